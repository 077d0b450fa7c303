/*
 * Shows a web page in a full-screen dialog and lets the page call back into the app through a
 * JavaScript bridge. The page is loaded with project, member, language, device, store and
 * SDK-version headers. The base constructor builds the layout through customView; the constructor
 * then stores its arguments, and datasetting configures the WebView, installs the clients and
 * starts the load. WebViewClientClass records loading state and the current URL for the back key,
 * keeps same-origin navigation inside the WebView with the headers, and sends other URLs to an
 * external browser. Page calls to Success or CloseWindow reach Close, which passes a JSON object
 * to onListener.onClose and dismisses the dialog.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelGDPRDialog extends LorreRelCommonBaseDialog {

    public enum TYPE {
        INTRO,
        NORMAL,
        NORMALWITHBACK
    }

    /**
     * Set by customView, which the base constructor calls, so it has no initializer.
     */
    private WebView m_webview;
    /**
     * The starting URL, and also the origin that shouldOverrideUrlLoading compares each navigation
     * against.
     */
    private String mURL;
    /**
     * The last URL reported by onPageStarted, read by onKeyDown.
     */
    private String mCurrentURL = null;
    /**
     * True from onPageStarted until onPageFinished. onKeyDown also sets it before goBack so that
     * extra back presses during that navigation are ignored.
     */
    private Boolean mLoading = false;
    /**
     * Static, so every instance shares it and each datasetting call replaces it.
     * shouldOverrideUrlLoading reuses it for same-origin navigations.
     */
    private static Map<String, String> m_mapHeader = null;     // WebView로 요청을 보낼 때 header

    private static final int WEBVIEW_ID = 100;
    private static final int SPINNER_ID = 105;

    /**
     * Webview를 열었는지 여부
     */
    private boolean mIsVisible = false;
    private String projectid = "";
    private String store = "";

    /**
     * True from the end of datasetting until Close or silentClose dismisses the dialog.
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    // region onListener

    public interface onListener {
        /**
         * Close in this class reports only through onClose, including when the page calls Success,
         * and always passes a non-null object.
         */
        void onSuccess(@Nullable JSONObject params);
        void onClose(@Nullable JSONObject params);
    }

    private onListener mOnListener = null;

    // endregion

    public LorreRelGDPRDialog(Activity _activity, String projectid, String store, String _url, onListener _onListener) {
        // The base constructor calls customView, which creates m_webview. datasetting uses
        // m_webview and reads projectid, store and mURL, so it must run after super and after
        // those fields are assigned.
        super(_activity);

        LorreRelLog.v("LorreRelGDPRDialog - "+projectid +", "+_url+", "+_onListener);

        this.mURL = _url;
        this.mOnListener = _onListener;
        this.projectid = projectid;
        this.store = store;

        datasetting();
    }
    @Override
    public int getMargin() {
        return 0;
    }
    @Override
    public View customView(Activity activity) {
        // mainLayout 생성
        Display display = activity.getWindowManager().getDefaultDisplay();  /*deprecated*/
        Point size = new Point();
        display.getSize(size);

        int nScreenWidth = size.x;
        int nScreenHeight = size.y;

        // The window is stretched to the display size from getSize, and the WebView is inset by
        // getConvertDensity(50) in each dimension. For example, a 1080 by 2340 display with
        // getConvertDensity(50) returning 150 gives a 930 by 2190 WebView centred in the window.
        getWindow().setLayout(nScreenWidth, nScreenHeight);

        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout mainLayout = new RelativeLayout(m_activity);
        mainLayout.setLayoutParams(mainLayoutParams);

        View viewMain = mainLayout;

        // Webview 생성
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(nScreenWidth - getConvertDensity(50), nScreenHeight - getConvertDensity(50));
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        m_webview = new WebView(m_activity);
        m_webview.setLayoutParams(webViewParams);
        m_webview.setId(WEBVIEW_ID);
        mainLayout.addView(m_webview);

        // 스피너 생성 (WebView가 이동 중 일 때 사용할 거)
        final int spinner_height = getConvertDensity(40);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinner_height, spinner_height);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ProgressBar spinner = new ProgressBar(m_activity);
        spinner.setLayoutParams(spinnerParams);
        spinner.setId(SPINNER_ID);
        // The spinner starts hidden and is shown or hidden by id in onPageStarted and
        // onPageFinished. It is added after the WebView, so it draws on top of it.
        spinner.setVisibility(View.INVISIBLE);

        mainLayout.addView(spinner);

        return viewMain;
    }

    private void datasetting() {
        m_webview.getSettings().setDomStorageEnabled(true);
        m_webview.getSettings().setJavaScriptEnabled(true); //자바스크립트 허용
        m_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //캐쉬 사용 안함
        m_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //자바스크립트에서 window.open 키워드 사용 (신규윈도우 허용)
        m_webview.getSettings().setBuiltInZoomControls(true);   // 줌 컨트롤 허용
        m_webview.getSettings().setSupportZoom(false);  // 줌 사용 안함
        m_webview.getSettings().setSupportMultipleWindows(true); //멀티윈도우 허용
        // Consuming long presses and disabling long-click keeps the WebView from showing its
        // selection and context menus.
        m_webview.setOnLongClickListener(new View.OnLongClickListener() {   //LongClick 방어코드
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        m_webview.setLongClickable(false);  //LongClick 방어코드

        // The page calls Success, CloseWindow, OpenBrowser and OpenAppStore through
        // window.LorreRelInterface.
        m_webview.addJavascriptInterface(new AndroidBridge(), "LorreRelInterface");

        // Mixed-content mode and third-party cookies are set only on Lollipop and above, where
        // these calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            m_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // 쿠키 설정 코드
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);    // 쿠키 사용허용
            cookieManager.setAcceptThirdPartyCookies(m_webview, true); // 서드파티 쿠키 허용
        }

        // Header 생성
        m_mapHeader = new HashMap<>();
        m_mapHeader.put("projectid", projectid);
        m_mapHeader.put("memberid", LorreRel.getInstance().getMemberId());
        m_mapHeader.put("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
        m_mapHeader.put("device", "android");
        m_mapHeader.put("store",store);

        // SDK 버전 추가
        try {
            // If the resource is missing, the sdkversion header is left out and loading continues
            // without it.
            m_mapHeader.put("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_common_version));
        } catch (Resources.NotFoundException e) {
            LorreRelLog.e("lorrerel_common_version is empty", e);
        }

        LorreRelLog.i(m_mapHeader.toString());

        m_webview.setWebViewClient(new WebViewClientClass());
        m_webview.setWebChromeClient(new WebChromeClientClass());

        // Only this first load gets the headers directly; later same-origin navigations get them
        // again through shouldOverrideUrlLoading.
        m_webview.loadUrl(mURL, m_mapHeader);

        mIsVisible = true;
    }

    private class WebViewClientClass extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            mLoading = true;
            mCurrentURL = url;

            // The spinner is looked up by id on each callback rather than kept in a field.
            if (LorreRelGDPRDialog.this.findViewById(SPINNER_ID) != null) {
                LorreRelGDPRDialog.this.findViewById(SPINNER_ID).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mLoading = false;

            if (LorreRelGDPRDialog.this.findViewById(SPINNER_ID) != null) {
                LorreRelGDPRDialog.this.findViewById(SPINNER_ID).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        //페이지 이동
        public boolean shouldOverrideUrlLoading(WebView _webview, String _url) {
            // Both branches return true, so the WebView never follows a link on its own.
            // Same-origin URLs are reloaded here with the shared headers, and every other URL
            // leaves the app.
            if (LorreRelUtils.isSameOrigin(mURL, _url)) {
                // url 새로 로드하면서 헤더 포함.
                _webview.loadUrl(_url, m_mapHeader);
            } else {
                // 다른 곳의 페이지는 헤더와 LorreRelInterface 없이 브라우저에서 연다
                try {
                    new AndroidBridge().OpenBrowser(_url);
                } catch (ActivityNotFoundException e) {
                    LorreRelLog.e("OpenBrowser error", e);
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView _webview, SslErrorHandler _handler, SslError _error) {
            super.onReceivedSslError(_webview, _handler, _error);
            // Any certificate error cancels that load.
            _handler.cancel();
        }
    }

    private class WebChromeClientClass extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView _webview, String _url, String _strMessage, JsResult _jsResult) {
            try {
                AlertDialog.Builder dialog = new AlertDialog.Builder(m_activity)
                        .setTitle(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_notice))
                        .setMessage(_strMessage)
                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (_jsResult != null) {
                                    _jsResult.confirm();
                                }
                            }
                        })
                        .setCancelable(false);

                dialog.create().show();
            } catch (Exception e) {
                LorreRel.getInstance().safetyToast(_strMessage);

                if (_jsResult != null) {
                    _jsResult.confirm();
                }
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so it never closes the dialog. It steps back in WebView
        // history only when the current URL contains "/gdpr/agreeDetail" and no load is in
        // progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // 인트로화면일 경우 백 액션 방어
                if ( mCurrentURL != null && mCurrentURL.contains("/gdpr/agreeDetail")) {
                    if (!mLoading) {
                        // Setting mLoading before goBack blocks repeated back presses until
                        // onPageFinished clears it.
                        mLoading = true;
                        m_webview.goBack();
                    }
                }

            } catch (Exception e) {
                LorreRelLog.e("backKey error",e);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses on the UI thread without notifying the listener.
     */
    private void silentClose() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            mIsVisible = false;
            LorreRelGDPRDialog.this.dismiss();
            }
        });
    }

    /**
     * Parses the page's string as JSON. If it is not valid JSON, the listener gets {"status":
     * -997, "message": data} instead. Without a listener the dialog still closes.
     */
    public void Close(String data) {
        if (mOnListener != null) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
            } catch (Exception e) {
                LorreRelLog.e("CloseWindow error 1", e);
                obj = new JSONObject();
                try {
                    obj.put("status", -997);
                    obj.put("message", data);
                } catch (JSONException ex) {
                    LorreRelLog.e("CloseWindow error 2", ex);
                }
            }
            mOnListener.onClose(obj);
        }

        // Bridge methods are invoked off the UI thread, so the dismissal is posted to it.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIsVisible = false;
                LorreRelGDPRDialog.this.dismiss();
            }
        });
    }

    // region JavascriptInterface

    private class AndroidBridge {
        /**
         * Success and CloseWindow behave the same: both pass the raw string to Close.
         */
        @JavascriptInterface
        public void Success(String _strObj) {
            LorreRelLog.i("Success - "+_strObj);
            LorreRelGDPRDialog.this.Close(_strObj);
        }

        @JavascriptInterface
        public void CloseWindow(String _strObj) {
            LorreRelLog.i("CloseWindow - "+_strObj );
            LorreRelGDPRDialog.this.Close(_strObj);
        }

        /**
         * Clearing component and selector leaves only the action, data and BROWSABLE category to
         * pick the handling app. startActivity throws ActivityNotFoundException when no app
         * handles the URL; shouldOverrideUrlLoading catches it, and any other caller must too.
         */
        @JavascriptInterface
        public void OpenBrowser(String _strUrl) {
            LorreRelLog.i("OpenBrowser - "+_strUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_strUrl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            m_activity.startActivity(intent);
        }

        /**
         * Delegates to LorreRel.openAppStore with the hosting activity.
         */
        @JavascriptInterface
        public void OpenAppStore() {
            LorreRelLog.i("OpenAppStore");

            LorreRel.getInstance().openAppStore(m_activity);
        }
    }

    // endregion
}
