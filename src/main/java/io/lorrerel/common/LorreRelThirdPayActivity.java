package io.lorrerel.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the third-party payment page of the "url" extra and finishes with the result that
 * LorreRel.onActivityResult reads for request 4275: -1 cancelled, 1 paid (the purchase extras),
 * 0 failed (errcode, message). The page reports through window.LorreRelInterface.
 */
public class LorreRelThirdPayActivity extends Activity {
    private static final int RESULT_CANCELLED = -1;
    private static final int RESULT_FAILED = 0;
    private static final int RESULT_PAID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closing the page in any other way counts as cancelled.
        setResult(RESULT_CANCELLED, new Intent());

        WebView webview = new WebView(this);
        setContentView(webview);
        // JavaScript and the bridge are set before loadUrl, so the first page already sees
        // window.LorreRelInterface.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new AndroidBridge(), "LorreRelInterface");
        // A plain WebViewClient keeps the page's own navigation inside this WebView.
        webview.setWebViewClient(new WebViewClient());

        // Header 값으로 API 호출 시 넘겨줄 Information 설정
        Map<String, String> header = new HashMap<>();
        // These headers go with this first request only; later navigations inside the page don't
        // carry them.
        header.put("projectid", getIntent().getStringExtra("projectid"));
        header.put("memberid", LorreRel.getInstance().getMemberId());
        header.put("language", LorreRelLocale.getServerLanguage(this));
        header.put("device", "android");
        header.put("store", getIntent().getStringExtra("store"));
        // If the version string is missing, the page still loads, just without the sdkversion
        // header.
        try {
            header.put("sdkversion", getResources().getString(R.string.lorrerel_common_version));
        } catch (Resources.NotFoundException e) {
            LorreRelLog.e("lorrerel_common_version is empty", e);
        }
        webview.loadUrl(getIntent().getStringExtra("url"), header);
    }

    @Override
    public void onBackPressed() {
        // Back always ends the flow as cancelled, whatever state the page is in.
        finishWith(RESULT_CANCELLED, new Intent());
    }

    private void finishWith(final int resultCode, final Intent data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first result wins: once finishing, later bridge calls are dropped, so a
                // CloseWindow right after Success can't turn paid into cancelled.
                if (!isFinishing()) {
                    setResult(resultCode, data);
                    finish();
                }
            }
        });
    }

    /** Bridge calls arrive on a background thread; the result is set on the UI thread. */
    class AndroidBridge {
        /** _strObj: JSON whose keys (uniqueid, signature, originaljson, orderid, ...) become string extras. */
        @JavascriptInterface
        public void Success(String _strObj) {
            LorreRelLog.i("Success - " + _strObj);
            Intent data = new Intent();
            try {
                JSONObject obj = new JSONObject(_strObj);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value becomes a string extra, numbers and nested objects included.
                    data.putExtra(key, obj.optString(key));
                }
            } catch (Exception e) {
                LorreRelLog.e("Success error", e);
                // A body that isn't JSON ends as failure 5000 rather than paid.
                Failure("{errcode:5000, message:\"payment result was wrong\"}");
                return;
            }
            finishWith(RESULT_PAID, data);
        }

        /** _strObj: JSON {errcode: int, message: string}. */
        @JavascriptInterface
        public void Failure(String _strObj) {
            LorreRelLog.i("Failure - " + _strObj);
            JSONObject obj;
            try {
                obj = new JSONObject(_strObj);
            } catch (Exception e) {
                // A body that isn't JSON still gives errcode 5000, with the raw text as message.
                obj = new JSONObject();
            }
            Intent data = new Intent();
            data.putExtra("errcode", obj.optInt("errcode", 5000));
            // String.valueOf turns a null body into the text "null".
            data.putExtra("message", obj.optString("message", String.valueOf(_strObj)));
            finishWith(RESULT_FAILED, data);
        }

        @JavascriptInterface
        public void CloseWindow(String _strObj) {
            LorreRelLog.i("CloseWindow - " + _strObj);
            finishWith(RESULT_CANCELLED, new Intent());
        }
    }
}
