/*
 * Shows a near-full-screen dialog that hosts a WebView, loads a URL with a fixed set of request
 * headers, and reports its closing to a listener as a JSON object. customView builds the layout:
 * the web view, a spinner, a close button, and a bottom bar with an intro checkbox and a back
 * arrow. The constructor's datasetting then picks which bottom controls show by TYPE, configures
 * the WebView and starts the load. Same-origin navigations are reloaded with the same headers,
 * other links go to an external browser, and pages can call into Java through the bridge
 * registered as LorreRelInterface. File-chooser requests store a callback that the host activity
 * completes by forwarding its result to onActivityResult.
 */
package io.lorrerel.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelWebViewDialog extends LorreRelCommonBaseDialog {
	/**
	 * Selects the bottom-bar controls and back-key behaviour: INTRO shows the checkbox and its
	 * label, NORMALWITHBACK shows the back arrow and makes the system back key walk web history,
	 * and NORMAL shows neither, so back closes the dialog.
	 */
	public enum TYPE {
		INTRO,
		NORMAL,			/** 뒤로가기가 닫기임 */
		NORMALWITHBACK	/** 뒤로가기 지원함 */
	};

	private WebView m_webview;
								
	private TYPE mWebViewType;                                  	                        
	    
    private String mURL;

	/**
	 * Side of the close button's touch area before getConvertDensity; the icon inside it is only
	 * 28.
	 */
	private final int EXIT_WIDTH						= 38;

	/**
	 * IDs set on the views built in customView so datasetting, onClick and the page callbacks can
	 * look them up with findViewById and switch on v.getId().
	 */
	private static final int WEBVIEW_ID 				= 100;
	private static final int CHECKBTN_ID				= 101;
	private static final int CLOSEBTN_ID 				= 102;
	private static final int CHECKBTN_TEXT_ID			= 103;
	private static final int BACKBTN_ID					= 104;
	private static final int SPINNER_ID					= 105;
	
	/**
	 * Set true once datasetting has started the load, and set false inside the runnable that Close
	 * or silentClose posts to the UI thread, so it can briefly lag a close call.
	 */
	private boolean mIsVisible							= false;
	
	private String projectid                            = "";
	private String store                                = "";
	private onWebListener mOnWebListener				= null;
	/**
	 * Static, so it is shared by all instances and rebuilt by each datasetting call;
	 * shouldOverrideUrlLoading reuses it so same-origin navigations carry the same headers as the
	 * first load.
	 */
	private static Map<String, String> m_mapHeader		= null;

	/**
	 * 소스 파일 업로드를 위한 request code
	 */
	public static final int REQUESTCODE_IMAGECHOOSER = 21594;

	private static final String TYPE_IMAGE = "*/*";

	/**
	 * 파일 선택화면에 전달되는 콜백
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * 파일 선택화면에 전달되는 콜백 21버전이상
	 */
	private ValueCallback<Uri[]> mFilePathCallback;

	/**
	 * Receives the object built in Close before the dismissal is posted; Close always passes a
	 * non-null object even though the parameter is marked nullable.
	 */
	public interface onWebListener {
		void onWebviewClose(@Nullable JSONObject obj);
	}
	
	/**
	 * projectid and store are assigned before datasetting runs because it copies them into the
	 * request headers; datasetting also finds views by ID, so the layout from customView must
	 * already exist.
	 */
	public LorreRelWebViewDialog(Activity _activity, String projectid, String store, TYPE _type, String _url, onWebListener _onWebListener) {
		super(_activity);
		LorreRelLog.v("LorreRelWebViewDialog - " + projectid + ", " + _type + ", " + _url + ", " + _onWebListener);
		mWebViewType = _type;
		mURL = _url;
		mOnWebListener = _onWebListener;
		this.projectid = projectid;
		this.store = store;
		datasetting();
	}
	
	public boolean isVisible() {
		return mIsVisible;
	}
	@Override
	public int getMargin(){return 0;}
	
	@Override
	public View customView(Activity activity) {
		// 화면 전체 사이즈를 동적으로 설정하기 위해 없에 준다
		Display display 	= activity.getWindowManager().getDefaultDisplay();
		
		// getSize fills the Point with the display's pixel width and height, used both to size the
		// window and to derive the WebView size.
		Point size 			= new Point();
		display.getSize(size);
		int nScreenWidth 	= size.x;
		int nScreenHeight 	= size.y;
		
		// Sizes the dialog window to the whole display.
		getWindow().setLayout(nScreenWidth, nScreenHeight);
		
		View viewMain = null;
		{
			// 전체
			RelativeLayout.LayoutParams rllpMain 	= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout rvMain					= new RelativeLayout(m_activity);
			rvMain.setLayoutParams(rllpMain);
			
			viewMain = rvMain;

			// webview
			{
				// The WebView is getConvertDensity(50) smaller than the screen in each dimension
				// and centred; for a 1080x1920 screen where that call returns 150, it is 930x1770,
				// leaving a border for the close button and bottom bar.
				RelativeLayout.LayoutParams rllpWebview 	= new RelativeLayout.LayoutParams(nScreenWidth - getConvertDensity(50), nScreenHeight - getConvertDensity(50));	// webview크기
				rllpWebview.addRule(RelativeLayout.CENTER_IN_PARENT);	// center in parent
				
				m_webview = new WebView(m_activity);
				m_webview.setLayoutParams(rllpWebview);
				m_webview.setId(WEBVIEW_ID);
				rvMain.addView(m_webview);
			}

			// spinner
			{
				int nSpinnerWidth						= getConvertDensity(40);
				RelativeLayout.LayoutParams rllpSpinner = new RelativeLayout.LayoutParams(nSpinnerWidth, nSpinnerWidth);
				rllpSpinner.addRule(RelativeLayout.CENTER_IN_PARENT);
				// The spinner shares the centre with the WebView and is added after it, so it
				// draws on top; it starts hidden and is toggled by onPageStarted and
				// onPageFinished.
				ProgressBar pbSpinner 					= new ProgressBar(m_activity);
				pbSpinner.setLayoutParams(rllpSpinner);
				pbSpinner.setId(SPINNER_ID);
				pbSpinner.setVisibility(View.INVISIBLE);
				rvMain.addView(pbSpinner);
			}

			// exit button
			{
				int closeLayoutWidth					= getConvertDensity(EXIT_WIDTH);
				RelativeLayout.LayoutParams rllpClose 	= new RelativeLayout.LayoutParams(closeLayoutWidth, closeLayoutWidth);
				rllpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				rllpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				rllpClose.setMargins(0, getConvertDensity(6), getConvertDensity(6), 0);

				// The tap target is this container of EXIT_WIDTH, larger than the 28-unit icon
				// inside it; taps reach onClick as CLOSEBTN_ID.
				RelativeLayout btnClose					= new RelativeLayout(m_activity);
				btnClose.setLayoutParams(rllpClose);
				btnClose.setId(CLOSEBTN_ID);
				btnClose.setOnClickListener(this);

				RelativeLayout.LayoutParams exitlp 	= new RelativeLayout.LayoutParams(getConvertDensity(28), getConvertDensity(28));
				exitlp.addRule(RelativeLayout.CENTER_IN_PARENT);										// center in parent

				ImageView ivExit 							= new ImageView(m_activity);
				ivExit.setLayoutParams(exitlp);
				ivExit.setImageResource(LorreRelUtils.getResourceId(m_activity, "@drawable/nwebview_exit", "drawable", m_activity.getPackageName()));
				btnClose.addView(ivExit);
				
				rvMain.addView(btnClose);
			}
			
			// layout bottom
			{
				// A 25-unit strip along the bottom that overlaps the border left around the
				// WebView; all its children are added here and later shown or hidden by
				// datasetting.
				RelativeLayout.LayoutParams rllpBottom 				= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(25));
				rllpBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				RelativeLayout rlBottom								= new RelativeLayout(m_activity);
				rlBottom.setLayoutParams(rllpBottom);
				rvMain.addView(rlBottom);
						
				// checkbox
				{
					RelativeLayout.LayoutParams rllpCheckBtn 		= new RelativeLayout.LayoutParams(getConvertDensity(30), getConvertDensity(30));
					rllpCheckBtn.leftMargin = getConvertDensity(22);
					rllpCheckBtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					rllpCheckBtn.addRule(RelativeLayout.CENTER_VERTICAL);
					
					CheckBox cbCheckBtn 							= new CheckBox(m_activity);
					cbCheckBtn.setId(CHECKBTN_ID);
					cbCheckBtn.setLayoutParams(rllpCheckBtn);
					cbCheckBtn.setClickable(true);
					cbCheckBtn.setOnClickListener(this);
					StateListDrawable states 						= new StateListDrawable();
					
					// If decoding or scaling throws, the exception is printed and the empty state
					// list is still set as the button drawable.
					try {
						Bitmap bmNormal = BitmapFactory.decodeResource(m_activity.getResources(), R.drawable.nwebview_checkbox);
						Drawable dNormal = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(bmNormal, getConvertDensity(28), getConvertDensity(28), true));
						Bitmap onBitmap = BitmapFactory.decodeResource(m_activity.getResources(), R.drawable.nwebview_checkbox_on);
						Drawable dChecked = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(onBitmap, getConvertDensity(28), getConvertDensity(28), true));
						// The minus sign means "not checked", so dNormal applies whenever
						// state_checked is absent.
						states.addState(new int[] { -android.R.attr.state_checked }, dNormal);
						states.addState(new int[] { android.R.attr.state_checked }, dChecked);
					} catch(Exception e) {
						e.printStackTrace();
					}
					
					cbCheckBtn.setButtonDrawable(states);
					rlBottom.addView(cbCheckBtn);
					
					// check button text
					{
						RelativeLayout.LayoutParams rllpCheckBtnText 	= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(30));
						// Both views align to the parent's left edge, so a margin of 50 puts the
						// label just past the 30-wide checkbox that starts at 22.
						rllpCheckBtnText.leftMargin = getConvertDensity(50);
						rllpCheckBtnText.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						rllpCheckBtnText.addRule(RelativeLayout.CENTER_VERTICAL);
						
						TextView tvCheckBtnText 				= new TextView(m_activity);
						tvCheckBtnText.setId(CHECKBTN_TEXT_ID);
						tvCheckBtnText.setLayoutParams(rllpCheckBtnText);
						tvCheckBtnText.setTextColor(Color.WHITE);
						tvCheckBtnText.setTextSize(15);
						tvCheckBtnText.setText(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.noticeui_donotwatchtoday));
						tvCheckBtnText.setGravity(Gravity.CENTER_VERTICAL);
						// Label taps reach onClick as CHECKBTN_TEXT_ID, which toggles the checkbox
						// in INTRO mode.
						tvCheckBtnText.setClickable(true);
						tvCheckBtnText.setOnClickListener(this);
						rlBottom.addView(tvCheckBtnText);
					}
				}
				
				// back btn
				{
					RelativeLayout.LayoutParams rllpBackBtn 		= new RelativeLayout.LayoutParams(getConvertDensity(20), getConvertDensity(20));
					// Sits in the same left area as the checkbox; datasetting never shows both,
					// since INTRO hides the arrow and NORMALWITHBACK hides the checkbox.
					rllpBackBtn.leftMargin = getConvertDensity(23);
					rllpBackBtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					rllpBackBtn.addRule(RelativeLayout.CENTER_VERTICAL);
					
					ImageView ivBackBtn 							= new ImageView(m_activity);
					ivBackBtn.setId(BACKBTN_ID);
					ivBackBtn.setImageResource(LorreRelUtils.getResourceId(m_activity, "@drawable/nwebview_back", "drawable", m_activity.getPackageName()));
					// LightingColorFilter multiplies each channel by black (zero) and adds white,
					// so the icon draws fully white while keeping its alpha.
					ColorFilter filter 							= new LightingColorFilter(Color.BLACK, Color.WHITE);
					ivBackBtn.setColorFilter(filter);
					ivBackBtn.setLayoutParams(rllpBackBtn);
					ivBackBtn.setClickable(true);
					ivBackBtn.setOnClickListener(this);
					rlBottom.addView(ivBackBtn);
				}
			}
		}
		
		return viewMain;
	}
	
	/**
	 * A null TYPE matches none of the branches below and leaves all three bottom controls visible
	 * as created.
	 */
	private void datasetting() {
		// 처리
		// 화면 타입에 따른 처리
		CheckBox cbCheckBtn						= findViewById(CHECKBTN_ID);
		TextView tvCheckBtnText					= findViewById(CHECKBTN_TEXT_ID);
		ImageView ivBackBtn						= findViewById(BACKBTN_ID);
		
		if(mWebViewType == TYPE.INTRO) {								// 인트로 화면초기 상태
			cbCheckBtn.setVisibility(View.VISIBLE);
			tvCheckBtnText.setVisibility(View.VISIBLE);
			ivBackBtn.setVisibility(View.INVISIBLE);
		} else if(mWebViewType == TYPE.NORMAL) {
			cbCheckBtn.setVisibility(View.INVISIBLE);
			tvCheckBtnText.setVisibility(View.INVISIBLE);
			ivBackBtn.setVisibility(View.INVISIBLE);
		} else if(mWebViewType == TYPE.NORMALWITHBACK) {
			cbCheckBtn.setVisibility(View.INVISIBLE);
			tvCheckBtnText.setVisibility(View.INVISIBLE);
			ivBackBtn.setVisibility(View.VISIBLE);
		}

		m_webview.getSettings().setDomStorageEnabled(true);
		m_webview.getSettings().setJavaScriptEnabled(true);
		m_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		m_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		m_webview.getSettings().setBuiltInZoomControls(true);
		m_webview.getSettings().setSupportZoom(false);
		// Together with automatic window opening, this routes window.open requests to
		// onCreateWindow in WebChromeClientClass.
		m_webview.getSettings().setSupportMultipleWindows(true);
		
		// Returning true consumes the long press, so no default long-press action such as text
		// selection starts.
		m_webview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		m_webview.setLongClickable(false);


		// Exposes only AndroidBridge's @JavascriptInterface methods to page scripts, under the
		// name LorreRelInterface.
		m_webview.addJavascriptInterface(new AndroidBridge(), "LorreRelInterface");

		// Mixed-content mode and third-party cookie settings exist only from Lollipop, so older
		// devices skip them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			m_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setAcceptThirdPartyCookies(m_webview, true);
		}

		// Header 값으로 API 호출 시 넘겨줄 Information 설정
		m_mapHeader = new HashMap<String, String>();

		m_mapHeader.put("projectid", projectid);
		m_mapHeader.put("memberid", LorreRel.getInstance().getMemberId());
		m_mapHeader.put("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
		m_mapHeader.put("device", "android");
        m_mapHeader.put("store", store);

		// A missing version string is logged and the sdkversion header is simply left out.
		try {
			m_mapHeader.put("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_common_version));
		} catch (Resources.NotFoundException e) {
			LorreRelLog.e("lorrerel_common_version is empty", e);
		}

		// debug하기 위해 설정
        LorreRelLog.i(m_mapHeader.toString());
		m_webview.setWebViewClient(new WebViewClientClass());
		m_webview.setWebChromeClient(new WebChromeClientClass());
		// Headers passed to loadUrl apply to this request only; later same-origin navigations get
		// them again through shouldOverrideUrlLoading.
		m_webview.loadUrl(mURL, m_mapHeader);

		mIsVisible = true;
	}

	/**
	 * WebViewClientClass
	 * 웹뷰 클라이언트
	 */
	private class WebViewClientClass extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
			// spinner control
			if(findViewById(SPINNER_ID) != null) {
				// The lookup is checked first so a call after the layout is gone does not throw.
				findViewById(SPINNER_ID).setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			// spinner control
			if(findViewById(SPINNER_ID) != null) {
				findViewById(SPINNER_ID).setVisibility(View.INVISIBLE);
			}
					
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView _webview, String _url) {
			// Compares the target with the initial mURL: same-origin URLs reload here with the
			// headers, others go to a new AndroidBridge's ACTION_VIEW intent so the bridge is not
			// exposed to them. Returning true in both branches stops the WebView loading the URL
			// itself.
			if (LorreRelUtils.isSameOrigin(mURL, _url)) {
				_webview.loadUrl(_url, m_mapHeader);
			} else {
				// 다른 곳의 페이지는 LorreRelInterface가 없는 브라우저에서 연다
				try {
					new AndroidBridge().OpenBrowser(_url);
				} catch (ActivityNotFoundException e) {
					LorreRelLog.e("OpenBrowser error", e);
				}
			}
			return true;
		}

		// SSL Error 발생시 Webview종료.
		@Override
		public void onReceivedSslError(WebView _webview, SslErrorHandler _handler, SslError _error){
			super.onReceivedSslError(_webview, _handler, _error);
			// Cancelling keeps the page from loading; Close then reports status -998 to the
			// listener and dismisses the dialog.
			_handler.cancel();
			Close("{status:-998, message:\"onReceivedSslError\"}");
		}
	}

	/**
	 * WebChromeClientClass
	 * 웹뷰 크롬 클라이언트
	 */
	private class WebChromeClientClass extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView _webview, String _url, String _strMessage, final JsResult _jsResult) {
			try {
				// A native dialog that cannot be cancelled, so the JsResult is confirmed only by
				// OK; if building or showing it throws, the message becomes a toast and the result
				// is confirmed at once so the page script is not left blocked.
				new AlertDialog.Builder(m_activity)
						.setTitle(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_notice))
						.setMessage(_strMessage)
						.setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (_jsResult != null)
									_jsResult.confirm();
							}
						})
						.setCancelable(false)
						.create()
						.show();
			} catch (Exception e) {
				LorreRel.getInstance().safetyToast(_strMessage);
				if (_jsResult != null)
					_jsResult.confirm();
			}
			return true;
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

			LorreRelLog.i("onCreateWindow - " + isDialog + ", " + isUserGesture + ", " + resultMsg.toString());
			WebView newWebView = new WebView(m_activity);
			WebSettings webSettings = newWebView.getSettings();
			webSettings.setDomStorageEnabled(true);
			webSettings.setJavaScriptEnabled(true);
			newWebView.setWebChromeClient(this);
			((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView);
			resultMsg.sendToTarget();
			return true;
		}
		
		/**
		 * Unlike the three-argument form, it replaces mUploadMessage without first completing a
		 * pending one and opens the content picker directly rather than through a chooser; the
		 * result returns through REQUESTCODE_IMAGECHOOSER.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			LorreRelLog.i("OS Version : " + Build.VERSION.SDK_INT);
			mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType(TYPE_IMAGE);
			m_activity.startActivityForResult(i, REQUESTCODE_IMAGECHOOSER);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			LorreRelLog.i("OS Version : " + Build.VERSION.SDK_INT + ", " + acceptType);
			// Delegates with an empty capture value.
			openFileChooser(uploadMsg, acceptType, "");
		}

		public void openFileChooser(android.webkit.ValueCallback<Uri> uploadFile, String acceptType, String capture){
			LorreRelLog.i("OS Version : " + Build.VERSION.SDK_INT + ", " + acceptType + ", " + capture);
			//If callback exists, finish it.
			if (mUploadMessage != null) {
				// A pending callback is answered with null before being replaced, so the page's
				// earlier request is not left waiting.
				mUploadMessage.onReceiveValue(null);
			}

			//Set up new one
			mUploadMessage = uploadFile;
			imageChooser();
		}

		/**
		 * Same pattern for the Uri[] callback; returning true commits to calling mFilePathCallback
		 * later, which onActivityResult does.
		 */
		public boolean onShowFileChooser(
				WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {
			LorreRelLog.i("OS Version : " + Build.VERSION.SDK_INT);
			if (mFilePathCallback != null) {
				mFilePathCallback.onReceiveValue(null);
			}
			mFilePathCallback = filePathCallback;
			imageChooser();
			return true;
		}

		//image pick
		private void imageChooser() {
			// Wraps the content intent in a chooser with a localized title; if starting it throws,
			// a toast is shown but the stored callback stays pending.
			try {
				Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
				contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
				contentSelectionIntent.setType(TYPE_IMAGE);

				Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
				chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
				chooserIntent.putExtra(Intent.EXTRA_TITLE, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.webview_select_image));
				m_activity.startActivityForResult(chooserIntent, REQUESTCODE_IMAGECHOOSER);
			} catch (Exception e) {
				Toast.makeText(m_activity, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.webview_device_not_support), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Switches on the IDs assigned in customView; the checkbox needs no case body because a
		// CheckBox toggles its own state.
		switch(v.getId()) {
			case CHECKBTN_ID:			// nothing
				break;
			case CHECKBTN_TEXT_ID:
				if(mWebViewType == TYPE.INTRO) {
					try {
						CheckBox cbCheckBtn = findViewById(CHECKBTN_ID);
						cbCheckBtn.setChecked(!cbCheckBtn.isChecked());
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case BACKBTN_ID:			// 뒤로가기
				if(m_webview.canGoBack()) { 
					m_webview.goBack(); 
				} else {
					Toast.makeText(m_activity, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.webview_first_page), Toast.LENGTH_SHORT).show();
				}
				break;
			
			case CLOSEBTN_ID:
				if(mWebViewType == TYPE.INTRO) {
					CheckBox checkBtn = findViewById(CHECKBTN_ID);
					if (checkBtn.isChecked()) {
						// Integer division turns epoch milliseconds into whole UTC days since
						// 1970, e.g. 172,800,000 ms gives 2, and that day number is stored under
						// key_intro_check_oneday.
						long currentDay = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
						LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice",
								"key_intro_check_oneday", currentDay);
						Close("{status:-999, message:\"User cancelled\"}");
					} else {
						// With the box unchecked the dialog stays open and calls the page's
						// onClose function, leaving the close to the page, for example via
						// LorreRelInterface.CloseWindow.
						m_webview.loadUrl("javascript:onClose()");
					}
				} else {
					Close("{status:-999, message:\"User cancelled\"}");
				}
				break;
			default:
				break;
		}
	}
	
	// 시스템 백키 눌렀을때 이벤트 처리
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in every branch; only NORMALWITHBACK with a WebView walks
		// history, every other case closes with status -999, and other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 이벤트 처리
			// 화면 타입별 처리
			if (mWebViewType == TYPE.NORMALWITHBACK) {
				if (m_webview != null) {
					if (m_webview.canGoBack()) {
						m_webview.goBack();
					} else {
						Toast.makeText(m_activity, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.webview_first_page), Toast.LENGTH_SHORT).show();
					}
				} else {
					Close("{status:-999, message:\"User cancelled\"}");
				}
			} else {
				Close("{status:-999, message:\"User cancelled\"}");
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Dismisses like Close but never notifies mOnWebListener.
	 */
	private void silentClose() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIsVisible = false;
				LorreRelWebViewDialog.this.dismiss();
			}
		});
	}

	// Close WebViewDialog
	public void Close(String data) {

		// The listener runs synchronously on the caller's thread, which for bridge calls is a
		// WebView background thread, before the dismissal is posted.
		if (mOnWebListener != null) {
			JSONObject obj;
			try {
				// org.json parses leniently, so unquoted keys such as {status:-999, ...} are
				// accepted; text that still fails is wrapped as status -997 with the raw text as
				// the message.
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
			mOnWebListener.onWebviewClose(obj);
		}
		
		// Dismissal is posted to the UI thread because Close can be reached from the JavaScript
		// bridge's thread.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIsVisible = false;
				LorreRelWebViewDialog.this.dismiss();
			}
		});
	}

	//파일 요청에 대한 결과값을 전달
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// The host activity must forward its results here; false means the request code is not
		// this dialog's, so the caller can handle it.
		LorreRelLog.v("requestCode : " + requestCode + ", resultCode : " + resultCode);
		if (requestCode != REQUESTCODE_IMAGECHOOSER) return false;
		// Any non-OK result, such as the user backing out, answers both pending callbacks with
		// null and clears them so the page can request a file again.
		if (resultCode != Activity.RESULT_OK) {
			if (mFilePathCallback != null) {
				mFilePathCallback.onReceiveValue(null);
			}
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			mFilePathCallback = null;
			mUploadMessage = null;
			return true;
		}

		// The SDK level decides which callback is answered, Uri[] from Lollipop and single Uri
		// below; if that callback is null nothing is sent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (mFilePathCallback == null) return true;
			Uri result = getResultUri(data);
			if (result == null) {
				mFilePathCallback.onReceiveValue(null);
				mFilePathCallback = null;
				return true;
			}
			Uri[] results = new Uri[]{result};
			if (results == null) return true;
			LorreRelLog.i("openFileChooser : " + result);
			mFilePathCallback.onReceiveValue(results);
			mFilePathCallback = null;
		} else {
			if (mUploadMessage == null) return true;
			Uri result = getResultUri(data);
			if (result == null) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
				return true;
			}
			LorreRelLog.i("openFileChooser : " + result);
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}

		return true;
	}
	/**
	 * Returns null for missing data or an empty data string; from Lollipop the data string is used
	 * as is, below it the path from LorreRelPathUtil gets a "file:" prefix, and any exception also
	 * yields null, which callers treat as a cancelled pick.
	 */
	private Uri getResultUri(Intent data) {
		Uri result = null;
		try {
			if (data != null && !TextUtils.isEmpty(data.getDataString())) {
				String filePath = "";
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					filePath = data.getDataString();
				} else {
					filePath = "file:" + LorreRelPathUtil.getRealPath(m_activity, data.getData());
				}
				result = Uri.parse(filePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	private class AndroidBridge {
		@JavascriptInterface
		public void CloseWindow(final String _strObj) {
			LorreRelLog.i("CloseWindow - " + _strObj);
			Close(_strObj);
		}

		@JavascriptInterface
		public void OpenBrowser(final String _strUrl) {
			LorreRelLog.i("OpenBrowser - " + _strUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_strUrl));
			m_activity.startActivity(intent);
		}

		@JavascriptInterface
		public void OpenAppStore() {
			LorreRelLog.i("OpenAppStore");
			LorreRel.getInstance().openAppStore(m_activity);
		}
	}

}
