/*
 * Builds a non-cancelable consent dialog entirely from code-made views and switches one container
 * between three screens: the consent checklist, an age question and a guardian-email verification
 * form. The constructor merges server GDPR story data, when present, into the builder's URLs, EU
 * flag, country and night-push flag, then opens the age screen or the checklist. Each screen
 * method clears the MAIN_VIEW_ID container created in customView and rebuilds it, sizing views
 * from the window width and styling them from the builder held in payload. Some state lives in
 * fields and survives these rebuilds: the age answer, the verified email, the guardian checkbox
 * state and the title-to-id checkbox map. The start handlers report one LorreRelAgreeInfo to the
 * listener and dismiss only once the required rows are checked.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

/**
 * Every screen reads its texts, colors, gradients and drawables from the builder, which is cast
 * back out of payload wherever it is needed.
 */
public class LorreRelAgreeDialog extends LorreRelCommonBaseDialog {

    /**
     * Size constants are in the units that getConvertDensity converts. TITLE_HEIGHT, FOOTER_HEIGHT
     * and LIST_HEIGHT also feed the list-height budget in setAgreeView.
     */
    private final int       TITLE_HEIGHT           = 42;
    private final int       OUTER_GAP              = 10;
    private final int       SHOW_BTN_WIDTH         = 43;
    private final int       SHOW_BTN_HEIGHT        = 22;
    private final int       LIST_HEIGHT            = 28;
    private final int       CONTENT_HEIGHT         = 177;

    private final int       ROUND_RADIUS           = 4;
    private final int       TEXT_BIG               = 18;
    private final int       TEXT_NORMAL            = 15;
    private final int       TEXT_MEDIUM_SMALL      = 14;
    private final int       TEXT_SMALL             = 13;
    private final int       TEXT_TINY              = 11;

    /**
     * Ids used with findViewById. MAIN_VIEW_ID marks the container that all three screens rebuild
     * into. The header ids are set only on the checklist screen.
     */
    private final int       MAIN_VIEW_ID           = 4096;
    private final int       HEADER_LAYOUT_ID       = 1;
    private final int       HEADER_ICON_ID         = 2;
    private final int       HEADER_TITLE_ID        = 3;
    private final int       HEADER_BOTTOM_LINE_ID  = 4;

    /**
     * CONTENT_CHECK_ID and CONTENT_SHOW_ID are bases to which the row index is added. The
     * checklist's checkboxes therefore take 64, 65, 66 and so on, and its show buttons take 80,
     * 81, 82. The remaining ids are fixed and spaced 16 apart.
     */
    private final int       CONTENT_LAYOUT_ID      = 16;
    private final int       CONTENT_ICON_ID        = 32;
    private final int       CONTENT_LIST_ID        = 48;
    private final int       CONTENT_CHECK_ID       = 64;
    private final int       CONTENT_SHOW_ID        = 80;
    private final int       CONTENT_BOTTOM_LINE_ID = 96;
    private final int       CONTENT_EDIT_EMAIL     = 112;
    private final int       CONTENT_PARENTS_CHECK_ID = 128;
    private final int       BTN_SEND_EMAIL_ID      = 144;

    private final int       FOOTER_LAYOUT_ID       = 256;
    private final int       FOOTER_BUTTON_ID       = 512;

    private final int       FOOTER_HEIGHT          = 58;
    /**
     * Alpha values for dimmed and normal controls. Only the email screen's send button, confirm
     * button and guardian checkbox use them.
     */
    private final float     DISABLED_DIMMED_RATE   = 0.5f;
    private final float     ENABLED_DIMMED_RATE    = 1.0f;

    /**
     * The country is compared case-insensitively against this code, both to set the builder's
     * night-push flag and to decide whether the GDPR night-push row is added.
     */
    private final String    COUNTRY_NIGHT_PUSH     = "KR";
    private final String    DATE_FORMAT            = "yyyy-MM-dd";

    /**
     * Only a starting value. customView overwrites it with the width computed from the screen.
     */
    private int             nPopupWidth            = 250;
    private String          projectId;
    private LorreRelStoreType store;
    /**
     * Index of the next checklist row. setAgreeView resets it to 0 and each makeAgreeList call
     * advances it. Index 0 is the select-all box, and the final value is the number of rows used
     * to size the scroll area.
     */
    private int             contentListCount       = 0;
    private LorreRelListener<LorreRelAgreeInfo> listener;
    private LorreRelGraphQLRequest request;
    private InitializeGDPRQuery.InitializeGDPR gdprInfo;
    private RequestGDPRMailMutation.RequestGDPRMail gdprRequestInfo;
    /**
     * The same server stories are indexed twice. The key map drives which rows and URLs exist. The
     * title map lets onClickStartButton go from a checkbox's title back to its story.
     */
    private Map<String, InitializeGDPRQuery.GdprStory> gdprStoryMapWithTitle;
    private Map<String, InitializeGDPRQuery.GdprStory> gdprStoryMapWithKey;
    /**
     * Maps each checklist row title to its checkbox id, excluding the select-all row. The start
     * handlers use it to find the boxes again.
     */
    private Map<String, Integer>   checkBtnList;
    /**
     * Holds 0 without GDPR data and -1 with it until the age question is answered. It then becomes
     * 3 for over age and 4 for under age, and is copied into the GDPR result.
     */
    private int             agreeGDPRStatus;
    /**
     * Guards against repeat taps while the send or verify request is pending. Each flag is cleared
     * in every callback and in the catch block.
     */
    private boolean         isClickedConfirmEmail, isClickedSendEmail;
    /**
     * Empty until a verification returns status 1, then holds the verified address. Every result
     * passed to the listener carries it.
     */
    private String          emailVerified;
    /**
     * Guardian checkbox state captured at a successful verification. That checkbox is gone once
     * the checklist is rebuilt, so the state has to be kept here.
     */
    private boolean         isCheckedParents;

    /**
     * Names the three screens that setView can build.
     */
    private enum            AgreeViewName {
                                AGREE,
                                AGE,
                                EMAIL
                            };

    /**
     * Stores the request, project id, store and listener, creates the empty maps, and, when GDPR
     * data exists, seeds builder defaults before picking the first screen. agreeGDPRStatus becomes
     * -1 only when GDPR info exists; otherwise it keeps the int default 0. Both values differ from
     * 3, so the checklist shows the single start button until the over-age button sets 3.
     */
    public LorreRelAgreeDialog(LorreRelGraphQLRequest request, Activity activity, String projectId, LorreRelStoreType store, LorreRelAgreeBuilder builder, LorreRelListener<LorreRelAgreeInfo> agreeListener) {
        super(activity, builder);

        // Back presses and outside touches do not close the dialog. It closes only through
        // dismiss() in the start handlers once consent is complete.
        setCancelable(false);

        // Without a builder or a listener the dialog cannot work. The listener, when present, gets
        // a failure with code -1 and a toast shows the same text. The constructor then returns
        // before any field is set or any screen is built.
        if( (null == builder) || (null == agreeListener) ) {
            if(null != agreeListener) {
                agreeListener.onFailure(new LorreRelError(-1, "builder or listener was not set."));
            }

            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            return;
        }

        this.request = request;
        this.projectId = projectId;
        this.store = store;
        this.listener = agreeListener;
        checkBtnList = new HashMap<String, Integer>();
        gdprStoryMapWithKey = new HashMap<>();
        gdprStoryMapWithTitle = new HashMap<>();
        isClickedConfirmEmail = false;
        isClickedSendEmail = false;
        emailVerified = "";

        // getGDPRInfo() is read twice here. When it is null the whole GDPR block is skipped,
        // gdprInfo stays null, and setAgreeView later takes the non-GDPR branch with its fixed
        // terms and privacy rows.
        if( LorreRel.getInstance().getGDPRInfo() != null ) {
            gdprInfo = LorreRel.getInstance().getGDPRInfo().initializeGDPR();
            agreeGDPRStatus = -1;

            // Only an enabled GDPR response fills the maps and the builder. Each story is indexed
            // by key and by title. A later story with the same key or the same title replaces the
            // earlier one in that map.
            if( gdprInfo.enable ) {
                for( InitializeGDPRQuery.GdprStory elem : gdprInfo.gdprStory ) {
                    gdprStoryMapWithKey.put( elem.key, elem );
                    gdprStoryMapWithTitle.put( elem.title, elem );
                }

                // The EU flag is true only when the eu field is exactly the string "1". Any other
                // value, including null, gives false, which later hides the GDPR and advertising
                // rows.
                builder.setEUCountry( TextUtils.equals(gdprInfo.eu, "1") );

                // URL 세팅
                if( gdprStoryMapWithKey.containsKey("gdpr_term") ) {
                    // Each URL block copies the matching story's detailUrl into the builder only
                    // when the builder's own value is empty. A URL set by the caller therefore
                    // wins over the server one, and a missing story leaves the builder value as it
                    // was.
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_term");
                    if( TextUtils.isEmpty( builder.getTermDetailUrl()) )
                        builder.setTermDetailUrl( _elem.detailUrl );
                }

                if( gdprStoryMapWithKey.containsKey("gdpr_privacy") ) {
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_privacy");
                    if( TextUtils.isEmpty( builder.getPrivacyDetailUrl()) )
                        builder.setPrivacyDetailUrl( _elem.detailUrl );
                }

                if( gdprStoryMapWithKey.containsKey("gdpr_gdpr") ) {
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_gdpr");
                    if( TextUtils.isEmpty( builder.getGDPRDetailURL()) )
                        builder.setGDPRDetailURL( _elem.detailUrl );
                }

                // The two advertising URLs are filled only for ad apps. This matches setAgreeView,
                // which adds those rows only when the app is an ad app and the EU flag is set.
                if( gdprInfo.isAdApp ) {
                    if (gdprStoryMapWithKey.containsKey("gdpr_adapp_custom")) {
                        InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_adapp_custom");
                        if (TextUtils.isEmpty(builder.getAdCustomDetailURL()))
                            builder.setAdCustomDetailURL(_elem.detailUrl);
                    }

                    if (gdprStoryMapWithKey.containsKey("gdpr_adapp_nocustom")) {
                        InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_adapp_nocustom");
                        if (TextUtils.isEmpty(builder.getAdNoCustomDetailURL()))
                            builder.setAdNoCustomDetailURL(_elem.detailUrl);
                    }
                }

                if( gdprStoryMapWithKey.containsKey("gdpr_push_normal") ) {
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_push_normal");
                    if( TextUtils.isEmpty( builder.getPushDetailURL()) )
                        builder.setPushDetailURL( _elem.detailUrl );
                }

                if( gdprStoryMapWithKey.containsKey("gdpr_push_night") ) {
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_push_night");
                    if( TextUtils.isEmpty( builder.getNightPushDetailURL()) )
                        builder.setNightPushDetailURL( _elem.detailUrl );
                }

                if( gdprStoryMapWithKey.containsKey("gdpr_parents") ) {
                    InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_parents");
                    if( TextUtils.isEmpty( builder.getParentsURL()) )
                        builder.setParentsURL( _elem.detailUrl );
                }

                // 국가 및 야간 푸시 노출 여부 결정
                if( TextUtils.isEmpty( builder.getCurrentCountry() ))
                    builder.setCurrentCountry( gdprInfo.country );
                // The caller's country takes precedence; the server country fills it only when it
                // is empty. Night push is then forced on or off by a case-insensitive match
                // against KR, overriding whatever the builder held. For example, "kr" turns it on
                // and "US" turns it off.
                builder.setShowNightPush( COUNTRY_NIGHT_PUSH.equalsIgnoreCase( builder.getCurrentCountry() ) );
            }
        }

        // The age question comes first when the builder asks for age certification. Otherwise the
        // checklist opens directly and agreeGDPRStatus is never set to 3 or 4. Both screens look
        // up MAIN_VIEW_ID, so the container from customView must already be findable at this
        // point.
        if( builder.isAgeCertificationShow() )
            setView( AgreeViewName.AGE );
        else
            setView( AgreeViewName.AGREE );
    }

    /**
     * Clicks on the dialog itself are ignored. Every button and checkbox here installs its own
     * listener.
     */
    @Override
    public void onClick(View view) {
        // do nothing
    }

    /**
     * Returns zero, so this dialog supplies no margin of its own to the base class.
     */
    @Override
    public int getMargin() {
        return 0;
    }

    /**
     * Single entry point for screen changes. Each branch discards and rebuilds the whole content
     * of the MAIN_VIEW_ID container. Views and listeners of the previous screen are lost, while
     * field state such as agreeGDPRStatus, emailVerified and gdprRequestInfo carries over.
     */
    private void setView( AgreeViewName name) {
        switch (name) {

            case AGREE: setAgreeView(); break;
            case AGE:   setAgeView(); break;
            case EMAIL: setEmailView(); break;
            default:
                break;
        }
    }

    /**
     * Sizes the dialog window and returns an empty, centered RelativeLayout with id MAIN_VIEW_ID
     * for the screen builders to fill. The width written to the window attributes is read back
     * later by makeAgreeList, makeCheckList and setAgeView to size rows and buttons.
     */
    @Override
    public View customView(Activity activity) {

        Boolean isLandscape = false;
        int nScreenWidth = 0, nScreenHeight = 0;

        // If reading the real screen size throws, both dimensions stay 0. The portrait branch then
        // runs and the popup width becomes 0 before the cap check.
        try {
            nScreenWidth = getScreenRealSize(activity).x;
            nScreenHeight = getScreenRealSize(activity).y;
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Landscape means strictly wider than tall, so a square screen counts as portrait. For
        // example, 1080x1920 gives 0.9*1080 = 972 and 2400x1080 gives 0.6*2400 = 1440; the int
        // cast truncates any fraction.
        if (nScreenWidth > nScreenHeight) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }

        if (isLandscape) {
            nPopupWidth = (int) (nScreenWidth * 0.6);
        } else {
            nPopupWidth = (int) (nScreenWidth * 0.9);
        }

        // The width never exceeds getConvertDensity(500). With a conversion factor of 3 that limit
        // is 1500, so neither example above is clipped, but a 3000-wide landscape screen giving
        // 1800 is cut to 1500.
        if (nPopupWidth > getConvertDensity(500)) {
            nPopupWidth = getConvertDensity(500);
        }

        // The window width is written here, before any screen exists. This order matters because
        // the row builders compute checkbox widths from getWindow().getAttributes().width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = nPopupWidth;
        getWindow().setAttributes(params);

        RelativeLayout.LayoutParams mainLayoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Built with m_activity and tagged MAIN_VIEW_ID so that setAgreeView, setAgeView and
        // setEmailView can find it and replace its children.
        RelativeLayout mainlayout = new RelativeLayout(m_activity);
        mainlayout.setId(MAIN_VIEW_ID);
        mainlayout.setLayoutParams(mainLayoutParam);

        return mainlayout;
    }

    /**
     * Appends one checklist row: a checkbox with id CONTENT_CHECK_ID plus the current row index
     * and, if showbutton is set, a show button with id CONTENT_SHOW_ID plus that index. depth
     * indents the checkbox by depth*OUTER_GAP. Row 0 is the select-all box and is kept out of
     * checkBtnList. Because each call advances contentListCount, callers must add rows in display
     * order after setAgreeView resets the counter.
     */
    private void makeAgreeList(LinearLayout layout, int depth, String title, boolean showbutton, @Nullable String url){

        // 리스트 백그라운드
        RelativeLayout.LayoutParams backgroundlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(LIST_HEIGHT));
        backgroundlp.bottomMargin = getConvertDensity(5);
        RelativeLayout backgroundlayout = new RelativeLayout(m_activity);
        backgroundlayout.setLayoutParams(backgroundlp);
        layout.addView(backgroundlayout);

        // 가로 px
        // Checkbox width is the window width minus indent (depth*10dp), 40dp of padding, and 53dp
        // for the show button when present. For example, at 972px and density 3 a depth-1 row with
        // a button gets 972-30-120-159 = 663px.
        int width = getWindow().getAttributes().width;
        width -= getConvertDensity(depth*OUTER_GAP);
        width -= getConvertDensity(40);
        if(showbutton){
            width -= getConvertDensity(SHOW_BTN_WIDTH);
            width -= getConvertDensity(10);
        }

        // 체크박스
        RelativeLayout.LayoutParams checkbtnlp = new RelativeLayout.LayoutParams(width, getConvertDensity(LIST_HEIGHT));
        checkbtnlp.leftMargin = getConvertDensity(depth * OUTER_GAP);
        checkbtnlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        checkbtnlp.addRule(RelativeLayout.CENTER_VERTICAL);
        CheckBox checkBtn = new CheckBox(m_activity);

        // 전체 동의(첫 항목)는 목록에 등록하지 않음
        int _id = CONTENT_CHECK_ID + contentListCount;
        checkBtn.setId( _id );
        checkBtn.setLayoutParams(checkbtnlp);
        // Titles are the map keys. Two rows with the same title leave only the later id in
        // checkBtnList, and the start handlers then see only that later checkbox.
        if( contentListCount > 0 )
            checkBtnList.put( title, _id );

        checkBtn.setClickable(true);
        checkBtn.setText(title);
        checkBtn.setMaxLines(1);
        checkBtn.setPadding(checkBtn.getPaddingLeft() + getConvertDensity(10), checkBtn.getPaddingTop(), checkBtn.getPaddingRight(), checkBtn.getPaddingBottom());
        checkBtn.setEllipsize(TextUtils.TruncateAt.END);
        checkBtn.setTextSize(TEXT_NORMAL);

        // 전체 동의 체크와 개별 항목 체크 상태 동기화
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener relies on row i having checkbox id CONTENT_CHECK_ID + i, and on
                // layout holding one child per row so that getChildCount() gives the row count.
                // Clicking the select-all box copies its state to every row, itself included.
                int listCount = layout.getChildCount();
                CheckBox cbAll = (CheckBox) findViewById(CONTENT_CHECK_ID);
                if (v.getId() == CONTENT_CHECK_ID) {
                    boolean isAllChecked = cbAll.isChecked();
                    for (int i = 0; i < listCount; i++) {
                        CheckBox check = (CheckBox) findViewById(CONTENT_CHECK_ID + i);
                        check.setChecked(isAllChecked);
                    }
                } else {
                    // Any other row recomputes select-all as true only when rows 1 through n-1 are
                    // all checked. With three rows, checking rows 1 and 2 sets select-all,
                    // unchecking row 2 clears it, and checking it again sets it once more.
                    boolean isAllChecked = true;
                    for (int i = 1; i < listCount; i++) {
                        CheckBox check = (CheckBox) findViewById(CONTENT_CHECK_ID + i);
                        if (!check.isChecked()) {
                            isAllChecked = false;
                        }
                    }
                    cbAll.setChecked(isAllChecked);
                }
            }
        });

        // The builder cast out of payload supplies the row's title color, check color, show color
        // and material flag.
        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        checkBtn.setTextColor(builder.getContentTitleColor());
        // Custom check images are applied only when the SDK is strictly above LOLLIPOP. On
        // LOLLIPOP and below the platform checkbox stays and only a log line is written. Any
        // exception while decoding or scaling the images is logged, and the row keeps the default
        // look.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            try {
                StateListDrawable states = new StateListDrawable();
                int checkDrawable = builder.isMaterial()? R.drawable.lorrerel_checkbox : R.drawable.nwebview_checkbox;
                int checkOnDrawable = builder.isMaterial()? R.drawable.lorrerel_checkbox_on : R.drawable.nwebview_checkbox_on;
                // Material images are scaled to 18 units and the other style to 20, both through
                // getConvertDensity with bitmap filtering on.
                int checkSize = builder.isMaterial()? 18 : 20;

                Bitmap normalBitmap = BitmapFactory.decodeResource(m_activity.getResources(), checkDrawable);
                Drawable resizedDrawNormal = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(normalBitmap, getConvertDensity(checkSize), getConvertDensity(checkSize), true));
                // LightingColorFilter multiplies each pixel's RGB by the first color and then adds
                // the second. Multiplying by black and adding the check color therefore paints
                // every visible pixel in that color while keeping alpha. The tint is applied only
                // in the non-material style; material images are drawn unchanged.
                ColorFilter filter = new LightingColorFilter( Color.BLACK, builder.getContentCheckColor() );
                if(!builder.isMaterial()) {
                    resizedDrawNormal.setColorFilter(filter);
                }

                Bitmap checkBitmap = BitmapFactory.decodeResource(m_activity.getResources(), checkOnDrawable);
                Drawable resizedDrawChecked = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(checkBitmap, getConvertDensity(checkSize), getConvertDensity(checkSize), true));
                if(!builder.isMaterial()) {
                    resizedDrawChecked.setColorFilter(filter);
                }

                // The unchecked entry uses the negated state_checked attribute, so exactly one of
                // the two entries matches either checkbox state.
                states.addState(new int[] {-android.R.attr.state_checked}, resizedDrawNormal);
                states.addState(new int[] {android.R.attr.state_checked}, resizedDrawChecked);

                checkBtn.setButtonDrawable(states);
            } catch(Exception e){
                LorreRelLog.e("check button error", e);
            }
        } else {
            LorreRelLog.i("I can not change the color of the checkbox because Google version is low. Handle the basic UI to work.");
        }
        backgroundlayout.addView(checkBtn);

        // The show button sits at the right edge of the row. Its 43-unit width plus a 10-unit gap
        // were already taken out of the checkbox width, so the ellipsized title ends before it.
        if(showbutton){
            RelativeLayout.LayoutParams showbtnlp = new RelativeLayout.LayoutParams(getConvertDensity(SHOW_BTN_WIDTH), getConvertDensity(SHOW_BTN_HEIGHT));
            showbtnlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            showbtnlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            showbtnlp.setMargins(0,getConvertDensity(0),getConvertDensity(0),getConvertDensity(0));
            Button showbtn = new Button(m_activity);
            showbtn.setLayoutParams(showbtnlp);
            showbtn.setId(CONTENT_SHOW_ID + contentListCount);
            showbtn.setPadding(0, 0, 0, 0);
            showbtn.setTextSize(TEXT_SMALL);
            // The handler reads the row index from the button id. Rows 1 and 2 with no URL open
            // the built-in terms and privacy screens. Row 1 with a URL falls through into the
            // second case, finds the URL set, and reaches the web view like any other row. The
            // non-GDPR checklist always puts terms and privacy at rows 1 and 2 with a null URL,
            // which sends them to the built-in screens.
            showbtn.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 기본 동작
                    switch( v.getId() ) {

                        // Terms of use 약관 사용 버튼 액션
                        case CONTENT_SHOW_ID + 1:
                            if( TextUtils.isEmpty(url)) {
                                LorreRel.getInstance().showTerms(m_activity);
                                return;
                            }

                            // Private Policy 약관 사용 버튼 액션
                        case CONTENT_SHOW_ID + 2:
                            if( TextUtils.isEmpty(url)) {
                                LorreRel.getInstance().showPrivacy(m_activity);
                                return;
                            }
                    }

                    // URL이 설정된 팝업은 웹 뷰를 실행
                    LorreRel.getInstance().showWebView( m_activity, url );
                }
            });

            // Both gradient colors are 0, a fully transparent fill, so only the 1-unit outline in
            // the show color and the rounded corners are visible.
            GradientDrawable gdshow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0,0} );
            gdshow.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
            gdshow.setStroke( getConvertDensity(1), builder.getContentShowColor());
            setCustomBackground( showbtn, gdshow );

            showbtn.setText(LorreRelUtils.getStringByRes(R.string.agreeui_show));
            showbtn.setTextColor(builder.getContentTitleColor());
            backgroundlayout.addView(showbtn);
        }
        // Incremented last, after the checkbox and show-button ids have used the current value, so
        // the next row gets the next index.
        contentListCount++;
    }

    /**
     * Variant of makeAgreeList for one standalone checkbox row, used by the email screen for
     * guardian consent. The caller chooses the checkbox id, and the show button gets id + 1. Click
     * behaviour comes only from the two optional listeners; the row is not tied to select-all,
     * contentListCount or checkBtnList.
     */
    private void makeCheckList(LinearLayout layout, String title, boolean showbutton, @Nullable String url, int id, View.OnClickListener checkboxClickListener, View.OnClickListener showBtnClickListener){
        // 리스트 백그라운드
        RelativeLayout.LayoutParams backgroundlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(LIST_HEIGHT));
        // The row carries its own 20-unit side margins and a 5-unit top margin, because its parent
        // list has no padding.
        backgroundlp.setMargins(getConvertDensity(OUTER_GAP*2),getConvertDensity(5),getConvertDensity(OUTER_GAP*2),getConvertDensity(0));
        RelativeLayout backgroundlayout = new RelativeLayout(m_activity);
        backgroundlayout.setLayoutParams(backgroundlp);
        layout.addView(backgroundlayout);

        // 가로 px
        int width = getWindow().getAttributes().width;
        // The width budget mirrors makeAgreeList but uses a fixed 20-unit inset instead of the
        // depth indent. It is the window width minus 20 and 40 units, minus another 53 when a show
        // button is present.
        width -= getConvertDensity(OUTER_GAP*2);
        width -= getConvertDensity(40);
        if(showbutton){
            width -= getConvertDensity(SHOW_BTN_WIDTH);
            width -= getConvertDensity(10);
        }

        // 체크박스
        RelativeLayout.LayoutParams checkbtnlp = new RelativeLayout.LayoutParams(width, getConvertDensity(LIST_HEIGHT));
        checkbtnlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        checkbtnlp.addRule(RelativeLayout.CENTER_VERTICAL);
        CheckBox checkBtn = new CheckBox(m_activity);
        checkBtn.setId( id );
        checkBtn.setLayoutParams(checkbtnlp);
        checkBtn.setClickable(true);
        checkBtn.setText(title);
        checkBtn.setMaxLines(1);
        checkBtn.setPadding(checkBtn.getPaddingLeft() + getConvertDensity(10), checkBtn.getPaddingTop(), checkBtn.getPaddingRight(), checkBtn.getPaddingBottom());
        checkBtn.setEllipsize(TextUtils.TruncateAt.END);
        checkBtn.setTextSize(TEXT_NORMAL);

        // Optional Click Listener
        if( checkboxClickListener != null )
            checkBtn.setOnClickListener( checkboxClickListener );

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        checkBtn.setTextColor(builder.getContentTitleColor());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            try {
                StateListDrawable states = new StateListDrawable();
                int checkDrawable = builder.isMaterial()? R.drawable.lorrerel_checkbox : R.drawable.nwebview_checkbox;
                int checkOnDrawable = builder.isMaterial()? R.drawable.lorrerel_checkbox_on : R.drawable.nwebview_checkbox_on;
                int checkSize = builder.isMaterial()? 18 : 20;

                Bitmap normalBitmap = BitmapFactory.decodeResource(m_activity.getResources(), checkDrawable);
                Drawable resizedDrawNormal = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(normalBitmap, getConvertDensity(checkSize), getConvertDensity(checkSize), true));
                ColorFilter filter = new LightingColorFilter( Color.BLACK, builder.getContentCheckColor() );
                if(!builder.isMaterial()) {
                    resizedDrawNormal.setColorFilter(filter);
                }

                Bitmap checkBitmap = BitmapFactory.decodeResource(m_activity.getResources(), checkOnDrawable);
                Drawable resizedDrawChecked = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(checkBitmap, getConvertDensity(checkSize), getConvertDensity(checkSize), true));
                if(!builder.isMaterial()) {
                    resizedDrawChecked.setColorFilter(filter);
                }

                states.addState(new int[] {-android.R.attr.state_checked}, resizedDrawNormal);
                states.addState(new int[] {android.R.attr.state_checked}, resizedDrawChecked);

                checkBtn.setButtonDrawable(states);
            } catch(Exception e){
                LorreRelLog.e("check button error", e);
            }
        } else {
            LorreRelLog.i("I can not change the color of the checkbox because Google version is low. Handle the basic UI to work.");
        }
        backgroundlayout.addView(checkBtn);

        if(showbutton){
            RelativeLayout.LayoutParams showbtnlp = new RelativeLayout.LayoutParams(getConvertDensity(SHOW_BTN_WIDTH), getConvertDensity(SHOW_BTN_HEIGHT));
            showbtnlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            showbtnlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            showbtnlp.setMargins(0,getConvertDensity(0),getConvertDensity(0),getConvertDensity(0));
            Button showbtn = new Button(m_activity);
            showbtn.setBackgroundColor(Color.RED);
            showbtn.setLayoutParams(showbtnlp);
            // The show button's id is the checkbox id plus one. For the guardian row, which uses
            // CONTENT_PARENTS_CHECK_ID, that gives 128 for the box and 129 for the button.
            showbtn.setId(id + 1);
            showbtn.setPadding(0, 0, 0, 0);
            showbtn.setTextSize(TEXT_SMALL);

            // Optional Click Listener
            if( showBtnClickListener != null )
                showbtn.setOnClickListener( showBtnClickListener );

            GradientDrawable gdshow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0,0} );
            gdshow.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
            gdshow.setStroke( getConvertDensity(1), builder.getContentShowColor());
            setCustomBackground( showbtn, gdshow );

            showbtn.setText(LorreRelUtils.getStringByRes(R.string.agreeui_show));
            showbtn.setTextColor(builder.getContentTitleColor());
            backgroundlayout.addView(showbtn);
        }
    }

    /**
     * Builds the consent checklist screen: header, scrollable list over a background with an
     * optional icon, optional bottom line, and footer. Without enabled GDPR data the rows are the
     * fixed terms and privacy rows plus optional push rows. With GDPR they come from the server
     * stories, filtered by the EU, ad-app and country flags. The footer is either a single start
     * button or, after an over-age answer in GDPR mode, a confirm and back pair.
     */
    private void setAgreeView() {

        // 배경
        RelativeLayout mainlayout = (RelativeLayout) findViewById(MAIN_VIEW_ID);
        // Clearing the container discards every view of the previous screen, including the
        // checkboxes the start handlers look up. The checklist is therefore always read from
        // freshly built rows, and earlier check states are not kept.
        mainlayout.removeAllViews();

        // Reset so that the select-all box gets index 0 and row ids restart at CONTENT_CHECK_ID on
        // every rebuild. The select-all listener's id arithmetic depends on this.
        contentListCount = 0;
        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams contentslp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout contentlayout = new LinearLayout(m_activity);
        contentlayout.setLayoutParams(contentslp);
        contentlayout.setOrientation(LinearLayout.VERTICAL);
        contentlayout.setGravity(Gravity.CENTER);
        mainlayout.addView(contentlayout);

        // 헤더
        RelativeLayout.LayoutParams headerlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_HEIGHT));
        RelativeLayout headerlayout = new RelativeLayout(m_activity);
        headerlayout.setId( HEADER_LAYOUT_ID );
        headerlayout.setLayoutParams(headerlp);

        GradientDrawable gdTitle = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient() );
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners are rounded. The footer uses the reverse pattern,
        // so header and footer together frame one rounded card.
        gdTitle.setCornerRadii( new float[]{ getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), 0, 0, 0, 0});
        setCustomBackground( headerlayout, gdTitle);

        contentlayout.addView(headerlayout);

        // 헤더 밑줄
        View headerbottomview = new View(m_activity);
        headerbottomview.setId( HEADER_BOTTOM_LINE_ID );
        // A header bottom color of 0 hides the 3-unit line with GONE, so it takes no space. The
        // content bottom line follows the same rule.
        if(builder.getHeaderBottomColor() != 0){
            headerbottomview.setBackgroundColor(builder.getHeaderBottomColor());
        }else{
            headerbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(headerbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(3)));

        // 헤더 아이콘
        RelativeLayout.LayoutParams iconivlp = new RelativeLayout.LayoutParams(getConvertDensity(20), getConvertDensity(20));
        iconivlp.addRule(RelativeLayout.CENTER_VERTICAL);
        iconivlp.setMargins(getConvertDensity(17),0,0,0);
        ImageView iconiv = new ImageView(m_activity);
        iconiv.setId( HEADER_ICON_ID );
        iconiv.setClickable(false);
        // A drawable resource of 0 hides the icon. Otherwise the layout width is rescaled from the
        // drawable's intrinsic size for a 25-unit target height, while the layout height stays 20
        // units. A failure while measuring is logged, and the 20-unit width stays.
        if(builder.getHeaderIconDrawable() != 0){
            iconiv.setImageResource( builder.getHeaderIconDrawable());
            try {
                int height = getConvertDensity(25);
                int drawableHeight = iconiv.getDrawable().getIntrinsicHeight();
                // Worked example: if getConvertDensity(25) is 75 and the drawable is 100 wide and
                // 50 high, the ratio is 75/50 = 1.5 and the width becomes round(100*1.5) = 150.
                float ratio = (float) height / (float) drawableHeight;
                iconivlp.width = Math.round(iconiv.getDrawable().getIntrinsicWidth() * ratio);
            } catch ( Exception e ) {
                LorreRelLog.e("resize of header icon was failed.", e );
            }
        }else{
            iconiv.setVisibility(View.GONE);
        }
        headerlayout.addView(iconiv, iconivlp);

        // 헤더 텍스트
        RelativeLayout.LayoutParams titletvlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titletvlp.setMargins(getConvertDensity(5),0,0,0);
        // Placed right of HEADER_ICON_ID, so the title sits to the right of the icon even when the
        // icon is GONE.
        titletvlp.addRule(RelativeLayout.RIGHT_OF, HEADER_ICON_ID);
        TextView titletv = new TextView(m_activity);
        titletv.setId( HEADER_TITLE_ID );
        titletv.setLayoutParams(titletvlp);
        titletv.setGravity(Gravity.CENTER_VERTICAL);
        titletv.setTextSize(TEXT_BIG);
        titletv.setTypeface(null, Typeface.BOLD);
        if( TextUtils.isEmpty( builder.getHeaderTitle() ) )
            titletv.setVisibility(View.GONE);
        else
            titletv.setText(builder.getHeaderTitle());
        titletv.setTextColor(builder.getHeaderTitleColor());
        headerlayout.addView(titletv);

        // 리스트 백그라운드
        ScrollView listScroll = new ScrollView(m_activity);
        contentlayout.addView(listScroll);

        RelativeLayout.LayoutParams listbackgroundlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout listbackgroundlayout = new RelativeLayout(m_activity);
        listbackgroundlayout.setId( CONTENT_LAYOUT_ID );
        listbackgroundlayout.setLayoutParams(listbackgroundlp);

        GradientDrawable gdContent = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient() );
        setCustomBackground( listbackgroundlayout, gdContent);

        listScroll.addView(listbackgroundlayout);

        ImageView backiv = new ImageView(m_activity);
        backiv.setId( CONTENT_ICON_ID );
        backiv.setClickable(false);
        RelativeLayout.LayoutParams backivlp = new RelativeLayout.LayoutParams(getConvertDensity(120),getConvertDensity(120));
        backiv.setLayoutParams(backivlp);

        // The decorative icon at the top right is added before the list, so the list draws over
        // it. It is set only in the non-material style, tinted with the content icon color by the
        // black-multiply filter, and enlarged from 120 to 160 units when night push is shown. In
        // material style the ImageView stays empty but keeps its place.
        if(!builder.isMaterial()){
            backiv.setImageResource(builder.getContentIconDrawable());
            ColorFilter contenticonfilter = new LightingColorFilter( Color.BLACK, builder.getContentIconColor());
            backiv.setColorFilter(contenticonfilter);

            if ( builder.isShowNightPush() ) {
                ViewGroup.LayoutParams lp = backiv.getLayoutParams();
                lp.width = getConvertDensity(160);
                lp.height = getConvertDensity(160);
            }
        }

        backivlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        backivlp.setMargins(0,0,getConvertDensity(10),0);
        listbackgroundlayout.addView(backiv);

        // 리스트 고정
        LinearLayout.LayoutParams listlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout listlayout = new LinearLayout(m_activity);
        listlayout.setId( CONTENT_LIST_ID );
        listlayout.setLayoutParams(listlp);
        listlayout.setOrientation(LinearLayout.VERTICAL);
        listlayout.setPadding(getConvertDensity(OUTER_GAP*2), getConvertDensity(14), getConvertDensity(OUTER_GAP*2-2), getConvertDensity(15));
        listbackgroundlayout.addView(listlayout);


        // 리스트
        checkBtnList.clear();
        // Row 0, the select-all box, has no show button. In the non-GDPR branch, terms and privacy
        // always take rows 1 and 2 with a show button and a null URL. Push and night-push rows
        // follow only when the builder enables them.
        makeAgreeList( listlayout, 0, builder.getAllMessage(), false, null);

        // Agree Base Dialog 분기
        if( gdprInfo == null || !gdprInfo.enable ) {
            // 약관 타입
            makeAgreeList(listlayout, 1, builder.getTermMessage(), true, null);

            // 개인정보 취급방침 타입
            makeAgreeList(listlayout, 1, builder.getPrivacyMessage(), true, null);

            // 푸시 타입
            if ( builder.isShowPush() ) {
                // A push row gets a show button only when its detail URL is non-empty. Otherwise
                // it is built with no button and a null URL.
                boolean existURL = !TextUtils.isEmpty(builder.getPushDetailURL());
                if (existURL) {
                    makeAgreeList(listlayout, 1, builder.getPushMessage(), true, builder.getPushDetailURL());
                } else {
                    makeAgreeList(listlayout, 1, builder.getPushMessage(), false, null);
                }
            }

            // 야간 푸시 타입
            if ( builder.isShowNightPush() ) {
                boolean existURL = !TextUtils.isEmpty(builder.getNightPushDetailURL());
                if (existURL) {
                    makeAgreeList(listlayout, 1, builder.getNightPushMessage(), true, builder.getNightPushDetailURL());
                } else {
                    makeAgreeList(listlayout, 1, builder.getNightPushMessage(), false, null);
                }
            }
        }
        else {

            // In GDPR mode each row's title comes from its server story. A show button appears
            // only when the matching builder URL, seeded in the constructor or set by the caller,
            // is non-empty, and an empty URL is passed as null. A missing story adds no row, so
            // the indices of the rows after it shift down.
            if( gdprStoryMapWithKey.containsKey("gdpr_term") ) {
                final String _url = builder.getTermDetailUrl();
                makeAgreeList( listlayout, 1, gdprStoryMapWithKey.get("gdpr_term").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url );
            }

            if( gdprStoryMapWithKey.containsKey("gdpr_privacy") ){
                final String _url = builder.getPrivacyDetailUrl();
                makeAgreeList( listlayout, 1, gdprStoryMapWithKey.get("gdpr_privacy").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url );
            }

            // GDPR 타입
            if ( builder.isEUCountry() && gdprStoryMapWithKey.containsKey("gdpr_gdpr") ) {
                // The GDPR row is added only for EU users, as decided from the eu field in the
                // constructor.
                final String _url = builder.getGDPRDetailURL();
                makeAgreeList(listlayout, 1, gdprStoryMapWithKey.get("gdpr_gdpr").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url );
            }

            if( gdprStoryMapWithKey.containsKey("gdpr_push_normal") ) {
                final String _url = builder.getPushDetailURL();
                makeAgreeList( listlayout, 1, gdprStoryMapWithKey.get("gdpr_push_normal").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url );
            }

            // Advertising 타입
            if ( builder.isEUCountry() && gdprInfo.isAdApp ) {
                // Advertising rows need both the EU flag and an ad app. Each of the two stories
                // then adds its own row when present.
                if ( gdprStoryMapWithKey.containsKey("gdpr_adapp_custom") ) {
                    final String _url = builder.getAdCustomDetailURL();
                    makeAgreeList(listlayout, 1, gdprStoryMapWithKey.get("gdpr_adapp_custom").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url);
                }

                if ( gdprStoryMapWithKey.containsKey("gdpr_adapp_nocustom") ) {
                    final String _url = builder.getAdNoCustomDetailURL();
                    makeAgreeList(listlayout, 1, gdprStoryMapWithKey.get("gdpr_adapp_nocustom").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url) ? null : _url);
                }
            }

            // 야간푸시 타입
            if( gdprStoryMapWithKey.containsKey("gdpr_push_night") &&
                    builder.getCurrentCountry().equalsIgnoreCase(COUNTRY_NIGHT_PUSH)) {
                // This row checks the country directly rather than isShowNightPush, using the same
                // case-insensitive KR comparison. getCurrentCountry() must be non-null at this
                // point.
                final String _url = builder.getNightPushDetailURL();
                makeAgreeList(listlayout, 1, gdprStoryMapWithKey.get("gdpr_push_night").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url);
            }
        }

        LinearLayout.LayoutParams lpListScroll = null;
        int _max_scroll_height = 0;
        // The largest list height is the real screen height minus the header and its 3-unit line,
        // the footer and its 1-unit line, and the list's 14- and 15-unit vertical padding. If the
        // screen size cannot be read, the subtraction is skipped and the budget stays 0.
        try {
            _max_scroll_height = getScreenRealSize(m_activity).y;
            _max_scroll_height -= getConvertDensity(TITLE_HEIGHT) + getConvertDensity(3);
            _max_scroll_height -= getConvertDensity(FOOTER_HEIGHT) + getConvertDensity(1);
            _max_scroll_height -= getConvertDensity(14) + getConvertDensity(15);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // (리스트 항목 높이 + 항목 마진) * 항목 수
        int _scroll_height = ((getConvertDensity(LIST_HEIGHT) + getConvertDensity(5)) * contentListCount);
        // The list gets a fixed height only when its rows would need more than 90 percent of the
        // budget. Example with a factor of 3 on a 1920-high screen: the budget is 1920 - 135 - 177
        // - 87 = 1521, the threshold 1368.9, and each row 99. Thirteen rows (1287) wrap their
        // content, while fourteen (1386) get a fixed 1521 and scroll.
        if( _scroll_height > (_max_scroll_height * 0.9f) ) {
            lpListScroll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _max_scroll_height);
        }
        else
            lpListScroll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        listScroll.setLayoutParams(lpListScroll);

        View contentbottomview = new View(m_activity);
        contentbottomview.setId( CONTENT_BOTTOM_LINE_ID );
        if(builder.getContentBottomColor() != 0){
            contentbottomview.setBackgroundColor(builder.getContentBottomColor());
        }else{
            contentbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(contentbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(1)));


        // 연령 확인을 통과한 경우에는 확인 & 뒤로 버튼, 그 외에는 기존 시작하기 버튼
        if( gdprInfo == null || !builder.isAgeCertificationShow() || agreeGDPRStatus != 3 ) {
            // 기존 버튼: 시작하기
            LinearLayout footerlayout = new LinearLayout(m_activity);
            // The single start button is used unless GDPR data exists, age certification is on,
            // and the user answered over age (status 3). After the under-age email path the status
            // stays 4, so returning from verification also lands here.
            footerlayout.setId( FOOTER_LAYOUT_ID );
            footerlayout.setPadding( getConvertDensity(OUTER_GAP*2),getConvertDensity(13),getConvertDensity(OUTER_GAP*2),getConvertDensity(13));
            LinearLayout.LayoutParams startbacklp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_HEIGHT));
            footerlayout.setLayoutParams(startbacklp);

            GradientDrawable gdStartback = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient() );
            gdStartback.setCornerRadii( new float[]{0,0,0,0,getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS)});
            setCustomBackground( footerlayout, gdStartback);
            contentlayout.addView(footerlayout);

            // 시작하기 버튼
            Button footerbtn = new Button(m_activity);
            footerbtn.setPadding(0, 0, 0, 0);
            footerbtn.setId( FOOTER_BUTTON_ID );
            footerbtn.setTextSize(TEXT_NORMAL);
            footerbtn.setTypeface(null, Typeface.BOLD);
            footerbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With GDPR enabled, the generic required-story check in onClickStartButton
                    // decides. Otherwise the fixed terms and privacy rows must both be checked.
                    if( gdprInfo != null && gdprInfo.enable ) {
                        onClickStartButton();
                    }
                    else {
                        // Both lookups assume the terms and privacy titles are keys of
                        // checkBtnList. The non-GDPR branch above ensures this by always adding
                        // those two rows. The stored Integer is unboxed into the view id.
                        CheckBox agreecb = (CheckBox) findViewById(checkBtnList.get(builder.getTermMessage()));                        // 이용약관
                        CheckBox privacycb = (CheckBox) findViewById(checkBtnList.get(builder.getPrivacyMessage()));    // 개인정보 취급방침

                        if (agreecb.isChecked() && privacycb.isChecked()) {

                            if (listener != null) {

                                boolean isAgreePush = false;
                                boolean isAgreeNight = false;

                                // The push flags depend on which rows were shown. A hidden push
                                // row counts as agreed and a hidden night row as not agreed. With
                                // only night push shown, push is true and night follows its box;
                                // with neither shown, push is true and night is false.
                                if (builder.isShowPush() && builder.isShowNightPush()) {
                                    CheckBox pushcb = (CheckBox) findViewById(checkBtnList.get(builder.getPushMessage())); // 베네핏
                                    if (pushcb != null) {
                                        isAgreePush = pushcb.isChecked();
                                    }

                                    CheckBox nightcb = (CheckBox) findViewById(checkBtnList.get(builder.getNightPushMessage())); // 야간 베네핏
                                    if (nightcb != null) {
                                        isAgreeNight = nightcb.isChecked();
                                    }
                                } else if (builder.isShowPush()) {
                                    CheckBox pushcb = (CheckBox) findViewById(checkBtnList.get(builder.getPushMessage())); // 베네핏
                                    if (pushcb != null) {
                                        isAgreePush = pushcb.isChecked();
                                    }
                                } else if (builder.isShowNightPush()) {
                                    isAgreePush = true;

                                    CheckBox nightcb = (CheckBox) findViewById(checkBtnList.get(builder.getNightPushMessage())); // 야간 베네핏
                                    if (nightcb != null) {
                                        isAgreeNight = nightcb.isChecked();
                                    }
                                } else {
                                    isAgreePush = true;
                                }

                                // 체크 유무를 확인하고 토스트 메시지 생성
                                ArrayList<String> pushToastMsgArr = new ArrayList<>();
                                String _date_str = "";
                                try {
                                    // The date prefix is the current day in yyyy-MM-dd form. If
                                    // formatting throws, the prefix is just "[] ".
                                    _date_str = new SimpleDateFormat(DATE_FORMAT).format(Calendar.getInstance().getTime());
                                } catch (Exception e) {
                                    LorreRelLog.e("onClickStartButton - SimpleDateFormat exception", e);
                                }

                                if (isAgreePush) {

                                    // A custom toast text replaces the row title when set, so each
                                    // agreed line reads as the bracketed date followed by that
                                    // text.
                                    if (!TextUtils.isEmpty(builder.getPushToastMsg()))
                                        pushToastMsgArr.add("[" + _date_str + "] " + builder.getPushToastMsg());
                                    else
                                        pushToastMsgArr.add("[" + _date_str + "] " + builder.getPushMessage());
                                }

                                if (isAgreeNight) {
                                    if (!TextUtils.isEmpty(builder.getNightPushToastMsg()))
                                        pushToastMsgArr.add("[" + _date_str + "] " + builder.getNightPushToastMsg());
                                    else
                                        pushToastMsgArr.add("[" + _date_str + "] " + builder.getNightPushMessage());
                                }

                                // The lines are joined with newlines into one toast. It is shown
                                // only when the builder enables push-status toasts and at least
                                // one push option was agreed.
                                if (builder.isShowToastPushStatus() && pushToastMsgArr.size() > 0) {
                                    LorreRel.getInstance().safetyToast(TextUtils.join("\n", pushToastMsgArr));
                                }

                                // Result Listener 응답
                                listener.onSuccess(new LorreRelAgreeInfo(true, isAgreePush, isAgreeNight, emailVerified));
                            }

                            // dismiss() runs even when the listener is null, so complete consent
                            // always closes the dialog. The null check only skips the callback.
                            dismiss();

                        } else {

                            // 공통
                            Animation shake = AnimationUtils.loadAnimation(m_activity, R.anim.shake);
                            // Only the unchecked required boxes shake. The dialog stays open and
                            // no callback is made.
                            if (!agreecb.isChecked()) { agreecb.startAnimation(shake);}                                                 // 이용약관
                            if (!privacycb.isChecked()) { privacycb.startAnimation(shake);}                                             // 개인정보 취급방침

                        }
                    }
                }
            });
            footerbtn.setText(builder.getFooterTitle());
            footerbtn.setTextColor(builder.getFooterTitleColor());

            GradientDrawable gdStart = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient() );
            gdStart.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
            // This stroke is 3 raw pixels wide and is not passed through getConvertDensity like
            // the other outlines.
            gdStart.setStroke( 3, builder.getFooterButtonOutlineColor());
            setCustomBackground( footerbtn, gdStart );
            footerlayout.addView(footerbtn,  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(32)));

        }
        else {
            // Footer: 확인 & 뒤로 버튼
            LinearLayout footerMainLayout = new LinearLayout(m_activity);

            // Confirm and back pair for the over-age GDPR path. The row is laid out right to left
            // with right gravity, so the confirm button, added first, sits at the right edge and
            // back sits to its left. Each button resets its own direction to left-to-right so its
            // icon still comes before its text.
            LinearLayout.LayoutParams footerMainLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_HEIGHT) );
            footerMainLayout.setPadding( getConvertDensity(0),getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));
            footerMainLayout.setLayoutParams( footerMainLp );
            footerMainLayout.setHorizontalGravity( Gravity.RIGHT );
            footerMainLayout.setVerticalGravity( Gravity.CENTER );
            footerMainLayout.setLayoutDirection( View.LAYOUT_DIRECTION_RTL );

            GradientDrawable footerMainGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient() );
            footerMainGd.setCornerRadii( new float[]{0,0,0,0,getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS)});
            setCustomBackground( footerMainLayout, footerMainGd);
            contentlayout.addView(footerMainLayout);

            // 확인 버튼
            LinearLayout layoutBtnConfirm = new LinearLayout( m_activity );
            LinearLayout.LayoutParams lpBtnConfirm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity( 32 ) );
            lpBtnConfirm.setMargins( 0, 0, getConvertDensity(OUTER_GAP), 0 );
            layoutBtnConfirm.setLayoutParams( lpBtnConfirm );
            layoutBtnConfirm.setGravity( Gravity.CENTER );
            layoutBtnConfirm.setLayoutDirection( View.LAYOUT_DIRECTION_LTR );
            layoutBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickStartButton();
                }
            });

            // Clearing the state list animator removes any state-driven animation, such as the
            // default press elevation, from these custom-drawn buttons. As with the checkbox
            // images, this is done only above LOLLIPOP.
            if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
                layoutBtnConfirm.setStateListAnimator(null);
            }

            GradientDrawable btnConfirmGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient() );
            btnConfirmGd.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
            btnConfirmGd.setStroke( getConvertDensity(1), builder.getFooterButtonOutlineColor());
            setCustomBackground( layoutBtnConfirm, btnConfirmGd );
            footerMainLayout.addView( layoutBtnConfirm );

            ImageView ivConfirm = new ImageView( m_activity );
            LinearLayout.LayoutParams lpIvConfirm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            lpIvConfirm.setMargins( getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0, 0, 0 );
            ivConfirm.setLayoutParams( lpIvConfirm );
            ivConfirm.setClickable(false);
            ivConfirm.setImageResource( builder.getEmailConfirmIconDrawable() );
            // The icons take the check and back colors through the black-multiply filter, but only
            // in the non-material style.
            ColorFilter _filter = new LightingColorFilter( Color.BLACK, builder.getCheckIconColor());
            if(!builder.isMaterial()) {
                ivConfirm.setColorFilter(_filter);
            }
            layoutBtnConfirm.addView( ivConfirm );

            TextView textBtnConfirm = new TextView( m_activity );
            LinearLayout.LayoutParams lpTextBtnConfirm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            lpTextBtnConfirm.setMargins( getConvertDensity(OUTER_GAP), getConvertDensity(0), getConvertDensity(OUTER_GAP + OUTER_GAP/2), getConvertDensity(0) );
            textBtnConfirm.setLayoutParams( lpTextBtnConfirm );
            textBtnConfirm.setText( builder.getFooterTitle() );
            textBtnConfirm.setTextColor( builder.getFooterTitleColor() );
            layoutBtnConfirm.addView( textBtnConfirm );

            // 뒤로 버튼
            LinearLayout layoutBtnCancel = new LinearLayout( m_activity );
            LinearLayout.LayoutParams lpBtnCancel = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity(32 ) );
            lpBtnCancel.setMargins( 0, 0, getConvertDensity(OUTER_GAP/2), 0 );
            layoutBtnCancel.setLayoutParams( lpBtnCancel );
            layoutBtnCancel.setGravity( Gravity.CENTER );
            layoutBtnCancel.setLayoutDirection( View.LAYOUT_DIRECTION_LTR );
            // Back returns to the age question. Answering it again overwrites agreeGDPRStatus
            // before the checklist is rebuilt.
            layoutBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setView( AgreeViewName.AGE );
                }
            });

            if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
                layoutBtnCancel.setStateListAnimator(null);
            }

            GradientDrawable gdBtnCancel = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient() );
            gdBtnCancel.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
            gdBtnCancel.setStroke( getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());
            setCustomBackground( layoutBtnCancel, gdBtnCancel );
            footerMainLayout.addView( layoutBtnCancel );

            ImageView ivCancel = new ImageView( m_activity );
            LinearLayout.LayoutParams lpIvCancel = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            lpIvCancel.setMargins( getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0, 0, 0 );
            ivCancel.setLayoutParams( lpIvCancel );
            ivCancel.setClickable(false);
            ivCancel.setImageResource( builder.getEmailCancelIconDrawable() );
            _filter = new LightingColorFilter( Color.BLACK, builder.getBackIconColor());
            if(!builder.isMaterial()) {
                ivCancel.setColorFilter(_filter);
            }
            layoutBtnCancel.addView( ivCancel );

            TextView textBtnCancel = new TextView( m_activity );
            LinearLayout.LayoutParams lpTextBtnCancel = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            lpTextBtnCancel.setMargins( getConvertDensity(OUTER_GAP), getConvertDensity(0), getConvertDensity(OUTER_GAP + OUTER_GAP/2), getConvertDensity(0) );
            textBtnCancel.setLayoutParams( lpTextBtnCancel );
            textBtnCancel.setText( builder.getEmailBack() );
            textBtnCancel.setTextColor( builder.getFooterOtherTitleColor() );
            layoutBtnCancel.addView( textBtnCancel );
        }
    }

    /**
     * Builds the age question screen: a header title, a fixed-height scrolling description, and
     * two half-width buttons. Over age sets agreeGDPRStatus to 3 and opens the checklist; under
     * age sets 4 and opens the email form. Except for the content bottom line, none of the views
     * here get ids.
     */
    private void setAgeView() {

        RelativeLayout mainlayout = (RelativeLayout) findViewById(MAIN_VIEW_ID);
        mainlayout.removeAllViews();
        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams contentslp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout contentlayout = new LinearLayout(m_activity);
        contentlayout.setLayoutParams(contentslp);
        contentlayout.setOrientation(LinearLayout.VERTICAL);
        contentlayout.setGravity(Gravity.CENTER);
        mainlayout.addView(contentlayout);

        // 헤더
        RelativeLayout.LayoutParams headerlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_HEIGHT));
        RelativeLayout headerlayout = new RelativeLayout(m_activity);
        headerlayout.setLayoutParams(headerlp);

        GradientDrawable headerGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient() );
        headerGd.setCornerRadii( new float[]{ getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), 0, 0, 0, 0});
        setCustomBackground( headerlayout, headerGd);

        contentlayout.addView(headerlayout);

        // 헤더 밑줄
        View headerbottomview = new View(m_activity);
        if(builder.getHeaderBottomColor() != 0){
            headerbottomview.setBackgroundColor(builder.getHeaderBottomColor());
        }else{
            headerbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(headerbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(3)));

        // 헤더 텍스트
        RelativeLayout.LayoutParams titleHeaderLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity(TITLE_HEIGHT));
        titleHeaderLp.setMargins(getConvertDensity(OUTER_GAP*2),0,0,0);
        TextView titleHeader = new TextView(m_activity);
        titleHeader.setLayoutParams(titleHeaderLp);
        titleHeader.setGravity(Gravity.CENTER_VERTICAL);
        titleHeader.setTextSize(TEXT_BIG);
        titleHeader.setTypeface(null, Typeface.BOLD);
        if( TextUtils.isEmpty( builder.getAgeTitle() ) )
            titleHeader.setVisibility(View.GONE);
        else
            titleHeader.setText(builder.getAgeTitle());
        titleHeader.setTextColor(builder.getHeaderTitleColor());
        headerlayout.addView(titleHeader);

        //본문 Content
        LinearLayout.LayoutParams contentsAgeLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(CONTENT_HEIGHT) );
        // The content area has the fixed CONTENT_HEIGHT, so a long age description scrolls inside
        // it instead of growing the dialog.
        LinearLayout contentsAgeLayout = new LinearLayout(m_activity);
        contentsAgeLayout.setPadding( getConvertDensity(OUTER_GAP*2),getConvertDensity(OUTER_GAP+1), getConvertDensity(OUTER_GAP*2), getConvertDensity(OUTER_GAP+1) );
        contentsAgeLayout.setLayoutParams(contentsAgeLp);

        GradientDrawable contentsAgeGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient() );
        setCustomBackground( contentsAgeLayout, contentsAgeGd);
        contentlayout.addView(contentsAgeLayout);

        ScrollView scroll = new ScrollView(m_activity);
        RelativeLayout.LayoutParams scrollLp = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        scroll.setLayoutParams( scrollLp );
        contentsAgeLayout.addView( scroll );

        TextView contentsAge = new TextView(m_activity);
        contentsAge.setGravity(Gravity.TOP);
        contentsAge.setTextSize(TEXT_NORMAL);
        contentsAge.setTypeface(null, Typeface.NORMAL);
        contentsAge.setLineSpacing(getConvertDensity(8), 1f);
        contentsAge.setText(builder.getAgeDescription());
        contentsAge.setTextColor(builder.getContentTitleColor());
        scroll.addView( contentsAge, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT) );

        // BottomLine
        View contentbottomview = new View(m_activity);
        contentbottomview.setId( CONTENT_BOTTOM_LINE_ID );
        if(builder.getContentBottomColor() != 0){
            contentbottomview.setBackgroundColor(builder.getContentBottomColor());
        }else{
            contentbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(contentbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(1)));

        // Footer
        LinearLayout.LayoutParams footerMainLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_HEIGHT) );
        LinearLayout footerMainLayout = new LinearLayout(m_activity);
        footerMainLayout.setPadding( getConvertDensity(0),getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));
        footerMainLayout.setLayoutParams( footerMainLp );

        GradientDrawable footerMainGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient() );
        footerMainGd.setCornerRadii( new float[]{0,0,0,0,getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS)});
        setCustomBackground( footerMainLayout, footerMainGd);
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Each button gets half of what is left after 45 units of margins: 20 on the left, 5
        // between the buttons, and 20 on the right. Example: a 972-wide window with a factor of 3
        // leaves 972 - 135 = 837, so each button is 418 after integer division.
        int btn_width = ( params.width - getConvertDensity( OUTER_GAP*4 + OUTER_GAP/2) ) / 2;

        // 기준 연령 이상 버튼
        LinearLayout.LayoutParams overagelp = new LinearLayout.LayoutParams(btn_width, getConvertDensity(32));
        overagelp.setMargins(getConvertDensity(OUTER_GAP*2), getConvertDensity(13), getConvertDensity(OUTER_GAP/2), getConvertDensity(0));
        Button btnOverAge = new Button(m_activity);
        btnOverAge.setLayoutParams(overagelp);
        btnOverAge.setPadding(0, 0, 0, 0);
        btnOverAge.setTextSize(TEXT_NORMAL);
        btnOverAge.setTypeface(null, Typeface.BOLD);
        btnOverAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status 3 marks an over-age answer. setAgreeView then shows the confirm and back
                // footer when GDPR data exists and age certification is on, and onClickStartButton
                // copies the status into the result.
                agreeGDPRStatus = 3;
                setView( AgreeViewName.AGREE );
            }
        });
        btnOverAge.setText( builder.getAgeOverMessage() );
        btnOverAge.setTextColor( builder.getFooterOtherTitleColor() );

        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            btnOverAge.setStateListAnimator( null );
        }

        GradientDrawable gdBtnOverAge = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient() );
        gdBtnOverAge.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        gdBtnOverAge.setStroke( getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());
        setCustomBackground( btnOverAge, gdBtnOverAge );

        footerMainLayout.addView( btnOverAge );

        // 기준 연령 미만 버튼
        Button btnUnderAge = new Button(m_activity);
        btnUnderAge.setTextSize(TEXT_NORMAL);
        btnUnderAge.setPadding(0, 0, 0, 0);
        btnUnderAge.setTypeface(null, Typeface.BOLD);
        btnUnderAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 4 marks an under-age answer and leads to guardian email verification. The
                // value stays 4 afterwards, including in the result passed to the listener.
                agreeGDPRStatus = 4;
                setView( AgreeViewName.EMAIL );
            }
        });
        btnUnderAge.setText( builder.getAgeUnderMessage() );
        btnUnderAge.setTextColor( builder.getFooterOtherTitleColor() );

        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            btnUnderAge.setStateListAnimator( null );
        }

        GradientDrawable gdBtnUnderAge = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient() );
        gdBtnUnderAge.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        gdBtnUnderAge.setStroke( getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());
        setCustomBackground( btnUnderAge, gdBtnUnderAge );

        LinearLayout.LayoutParams _underAgeParam = new LinearLayout.LayoutParams(btn_width, getConvertDensity(32));
        _underAgeParam.setMargins(getConvertDensity(0), getConvertDensity(13), getConvertDensity(0), getConvertDensity(0));
        footerMainLayout.addView( btnUnderAge, _underAgeParam );

        contentlayout.addView(footerMainLayout);

    }

    /**
     * Builds the guardian email screen: description, input row with send button, optional guardian
     * consent row, sub-description, and a confirm and back footer. Sending requests a mail for the
     * typed address. Confirming verifies the typed address with the key from the send response
     * and, on status 1, stores it in emailVerified and returns to the checklist.
     */
    private void setEmailView() {

        RelativeLayout mainlayout = (RelativeLayout) findViewById(MAIN_VIEW_ID);
        mainlayout.removeAllViews();
        final LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams contentslp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout contentlayout = new LinearLayout(m_activity);
        contentlayout.setLayoutParams(contentslp);
        contentlayout.setOrientation(LinearLayout.VERTICAL);
        contentlayout.setGravity(Gravity.CENTER);
        mainlayout.addView(contentlayout);

        // 헤더
        RelativeLayout.LayoutParams headerlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_HEIGHT));
        RelativeLayout headerlayout = new RelativeLayout(m_activity);
        headerlayout.setLayoutParams(headerlp);

        GradientDrawable headerGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient() );
        headerGd.setCornerRadii( new float[]{ getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), 0, 0, 0, 0});
        setCustomBackground( headerlayout, headerGd);

        contentlayout.addView(headerlayout);

        // 헤더 밑줄
        View headerbottomview = new View(m_activity);
        if(builder.getHeaderBottomColor() != 0){
            headerbottomview.setBackgroundColor(builder.getHeaderBottomColor());
        }else{
            headerbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(headerbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(3)));

        // 헤더 텍스트
        RelativeLayout.LayoutParams titleHeaderLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity(TITLE_HEIGHT));
        titleHeaderLp.setMargins(getConvertDensity(OUTER_GAP*2),0,0,0);
        TextView titleHeader = new TextView(m_activity);
        titleHeader.setLayoutParams(titleHeaderLp);
        titleHeader.setGravity(Gravity.CENTER_VERTICAL);
        titleHeader.setTextSize(TEXT_BIG);
        titleHeader.setTypeface(null, Typeface.BOLD);
        if( TextUtils.isEmpty( builder.getEmailTitle() ) )
            titleHeader.setVisibility(View.GONE);
        else
            titleHeader.setText(builder.getEmailTitle());
        titleHeader.setTextColor(builder.getHeaderTitleColor());
        headerlayout.addView(titleHeader);

        //본문 Content
        LinearLayout.LayoutParams emailMainLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(CONTENT_HEIGHT) );
        LinearLayout emailMainLayout = new LinearLayout(m_activity);
        emailMainLayout.setLayoutParams( emailMainLp );

        GradientDrawable emailMainGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient() );
        setCustomBackground( emailMainLayout, emailMainGd);
        contentlayout.addView(emailMainLayout);

        ScrollView emailMainScroll = new ScrollView(m_activity);
        emailMainScroll.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        emailMainLayout.addView( emailMainScroll );

        LinearLayout _layoutEmailScroll = new LinearLayout(m_activity);
        _layoutEmailScroll.setOrientation(LinearLayout.VERTICAL);
        emailMainScroll.addView( _layoutEmailScroll, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        //이메일 입력 필드 설명
        LinearLayout.LayoutParams emailDescriptionLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        emailDescriptionLp.setMargins(getConvertDensity(OUTER_GAP*2), getConvertDensity(OUTER_GAP), getConvertDensity(OUTER_GAP*2), 0);
        TextView emailDescription = new TextView(m_activity);
        emailDescription.setTextSize(TEXT_NORMAL);
        emailDescription.setTypeface(null, Typeface.BOLD);
        emailDescription.setText(builder.getEmailDescription());
        emailDescription.setTextColor(builder.getContentTitleColor());
        emailDescription.setLineSpacing(getConvertDensity(OUTER_GAP + OUTER_GAP/2),1f);
        _layoutEmailScroll.addView( emailDescription, emailDescriptionLp );

        // 이메일 입력 필드
        LinearLayout.LayoutParams lpEmailInput = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(LIST_HEIGHT) );
        lpEmailInput.setMargins(getConvertDensity(OUTER_GAP*2), getConvertDensity(OUTER_GAP), getConvertDensity(OUTER_GAP*2),0);
        LinearLayout layoutEmailInput = new LinearLayout( m_activity );
        layoutEmailInput.setLayoutParams( lpEmailInput );
        layoutEmailInput.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        layoutEmailInput.setOrientation(LinearLayout.HORIZONTAL);
        _layoutEmailScroll.addView( layoutEmailInput );
        // Created before the send button's listener so the send success callback can enable it.
        // Its layout, look and listener are set up in the footer section below.
        final LinearLayout layoutBtnConfirmEmail = new LinearLayout( m_activity );

        // 이메일 인증 요청 버튼
        final Button btnSendEmail = new Button(m_activity);
        btnSendEmail.setId( BTN_SEND_EMAIL_ID );
        btnSendEmail.setPadding(getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0, getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0 );
        LinearLayout.LayoutParams _lpBtnEmailInput = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT );
        _lpBtnEmailInput.setMargins(getConvertDensity( OUTER_GAP/2 ),0,0,0);
        btnSendEmail.setTypeface(null, Typeface.BOLD);

        // 부모 동의에 required=true 이면 부모 동의 전까지 이메일 인증 요청을 보낼 수 없음
        InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_parents");
        // When the guardian story is marked required, sending starts disabled and dimmed until the
        // guardian box is checked. A null required() counts as not required.
        if( null != _elem && _elem.required() != null && _elem.required() ) {
            btnSendEmail.setEnabled( false );
            btnSendEmail.setAlpha( DISABLED_DIMMED_RATE );
        }

        btnSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read from the field at click time and trimmed. An invalid address
                // only shows the format-error toast and sends nothing.
                final EditText _edit = (EditText) findViewById( CONTENT_EDIT_EMAIL );
                final String _email_str = _edit.getText().toString().trim();
                if( !LorreRelUtils.validateEmailWithString( _email_str ) ) {
                    LorreRel.getInstance().safetyToast( builder.getEmailValidateFormatError() );
                    return;
                }

                // isClickedSendEmail is set before the request and cleared in every outcome, so
                // taps while a request is in flight do nothing.
                if( !isClickedSendEmail ) {
                    isClickedSendEmail = true;
                    try {

                        // 요청 중에는 부모 동의 체크박스 비활성화
                        setParentsCheckEnabled( false );

                        // The guardian box and the send button are both disabled while the mail
                        // request is pending, so neither can change until a callback or the catch
                        // block restores them.
                        btnSendEmail.setEnabled( false );
                        btnSendEmail.setAlpha( DISABLED_DIMMED_RATE );

                        // The project id passed here comes from the LorreRel instance, not from
                        // the projectId field stored by the constructor.
                        request.requestGDPRMail(LorreRel.getInstance().getProjectId(), _email_str, new LorreRelNetworkListener<RequestGDPRMailMutation.Data>() {

                            @Override
                            public void onSuccess(RequestGDPRMailMutation.Data result) {
                                LorreRelLog.d("[LORREREL] requestGDPRMail Success : " + result.toString());
                                isClickedSendEmail = false;
                                setParentsCheckEnabled( true );
                                // Only a non-null response replaces gdprRequestInfo; its key is
                                // what the confirm button sends back later. The field outlives
                                // this screen, so it keeps the last successful response.
                                if ( result != null && result.requestGDPRMail() != null ) {
                                    gdprRequestInfo = result.requestGDPRMail();
                                }

                                // Confirm becomes usable only after a successful send.
                                layoutBtnConfirmEmail.setEnabled( true );
                                layoutBtnConfirmEmail.setAlpha( ENABLED_DIMMED_RATE );
                                LorreRel.getInstance().safetyToast( builder.getEmailSendSuccess() );

                                // After a successful send, the send button stays disabled for 5000
                                // ms. Timer(false) runs the task on a non-daemon background
                                // thread, and the task cancels the timer after its single run so
                                // that thread ends.
                                final Timer timer = new Timer( false );
                                TimerTask _disable_timer = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // View changes must happen on the UI thread, so the
                                        // re-enable is posted to the activity instead of running
                                        // on the timer thread.
                                        m_activity.runOnUiThread( new Runnable() {
                                            @Override
                                            public void run() {
                                                btnSendEmail.setAlpha( ENABLED_DIMMED_RATE );
                                                btnSendEmail.setEnabled( true );
                                            }
                                        });
                                        timer.cancel();
                                    }
                                };

                                // 5초 후 요청 버튼 복구 타이머 구동
                                timer.schedule( _disable_timer, 5000 );
                            }

                            @Override
                            public void onFailure(LorreRelError error) {
                                LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + error.toString());
                                // On failure the send button returns at once, with no 5-second
                                // delay, and a failure toast is shown.
                                isClickedSendEmail = false;
                                setParentsCheckEnabled( true );

                                btnSendEmail.setAlpha( ENABLED_DIMMED_RATE );
                                btnSendEmail.setEnabled( true );

                                LorreRel.getInstance().safetyToast( builder.getEmailSendFail() );
                            }
                        });
                    } catch (Exception e) {
                        // An exception thrown while starting the request restores the same state
                        // as a failure, but shows no toast.
                        LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + e.toString() );
                        isClickedSendEmail = false;
                        setParentsCheckEnabled( true );

                        btnSendEmail.setAlpha( ENABLED_DIMMED_RATE );
                        btnSendEmail.setEnabled( true );
                    }
                }
            }
        });
        btnSendEmail.setText( builder.getEmailSend() );
        btnSendEmail.setTextColor( builder.getFooterOtherTitleColor() );

        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            btnSendEmail.setStateListAnimator( null );
        }

        GradientDrawable gdEmailInput = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient() );
        gdEmailInput.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        gdEmailInput.setStroke( getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());
        setCustomBackground( btnSendEmail, gdEmailInput );
        layoutEmailInput.addView( btnSendEmail, _lpBtnEmailInput );

        final EditText editEmailInput = new EditText( m_activity );
        editEmailInput.setTextSize( TEXT_NORMAL );
        editEmailInput.setPadding( getConvertDensity(OUTER_GAP), 0, 0, 0 );
        editEmailInput.setHint( builder.getEmailPlaceHolder() );
        editEmailInput.setId( CONTENT_EDIT_EMAIL );

        GradientDrawable gdEmailInputEdit = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient() );
        gdEmailInputEdit.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        // The input border is a fixed light gray, not a builder color.
        gdEmailInputEdit.setStroke( getConvertDensity(1), Color.parseColor("#FFe2e2e2") );
        setCustomBackground( editEmailInput, gdEmailInputEdit);
        // The input row runs right to left. The send button, added first, sits at the right, and
        // the field, added second with MATCH_PARENT, takes the remaining width to its left.
        layoutEmailInput.addView( editEmailInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 부모 동의 체크박스
        if( gdprStoryMapWithKey.containsKey("gdpr_parents")) {
            final String _url = builder.getParentsURL();
            // The guardian row uses the fixed id CONTENT_PARENTS_CHECK_ID, which
            // setParentsCheckEnabled and the verify callback look up. Without the story no row is
            // built, and both of those null-check the lookup.
            makeCheckList(_layoutEmailScroll, gdprStoryMapWithKey.get("gdpr_parents").title, !TextUtils.isEmpty(_url), TextUtils.isEmpty(_url)? null : _url, CONTENT_PARENTS_CHECK_ID,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithKey.get("gdpr_parents");
                            // The story is re-read on every click. For a required story, the send
                            // button is enabled and fully opaque only while the box is checked,
                            // and dimmed otherwise. Optional stories leave the button alone.
                            if( null != _elem && _elem.required() != null && _elem.required() ) {
                                CheckBox cb = (CheckBox) v;
                                Button btnSendEmail = (Button) findViewById(BTN_SEND_EMAIL_ID);

                                if( cb != null && btnSendEmail != null ) {
                                    btnSendEmail.setEnabled( cb.isChecked() );
                                    btnSendEmail.setAlpha( cb.isChecked()? ENABLED_DIMMED_RATE : DISABLED_DIMMED_RATE );
                                }
                            }
                        }
                    },
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the guardian URL as read from the builder at click time.
                    LorreRel.getInstance().showWebView(m_activity, builder.getParentsURL());
                }
            });

        }

        // 이메일 동의 설명 텍스트
        LinearLayout.LayoutParams emailSubDescriptionLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        emailSubDescriptionLp.setMargins(getConvertDensity(OUTER_GAP*2), getConvertDensity(OUTER_GAP), getConvertDensity(OUTER_GAP*2), 0);
        TextView emailSubDescription = new TextView(m_activity);
        emailSubDescription.setLayoutParams( emailSubDescriptionLp );
        emailSubDescription.setTextSize( TEXT_MEDIUM_SMALL );
        emailSubDescription.setText(builder.getEmailSubDescription());
        emailSubDescription.setTextColor(builder.getContentTitleColor());
        emailSubDescription.setLineSpacing(getConvertDensity(OUTER_GAP),1f);
        _layoutEmailScroll.addView( emailSubDescription );

        View contentbottomview = new View(m_activity);
        contentbottomview.setId( CONTENT_BOTTOM_LINE_ID );
        if(builder.getContentBottomColor() != 0){
            contentbottomview.setBackgroundColor(builder.getContentBottomColor());
        }else{
            contentbottomview.setVisibility(View.GONE);
        }
        contentlayout.addView(contentbottomview,  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(1)));

        // Footer
        LinearLayout footerMainLayout = new LinearLayout(m_activity);

        LinearLayout.LayoutParams footerMainLp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_HEIGHT) );
        footerMainLayout.setPadding( getConvertDensity(0),getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));
        footerMainLayout.setLayoutParams( footerMainLp );
        footerMainLayout.setHorizontalGravity( Gravity.RIGHT );
        footerMainLayout.setVerticalGravity( Gravity.CENTER );
        // Same right-to-left footer as the checklist's confirm path: confirm at the right edge,
        // back to its left.
        footerMainLayout.setLayoutDirection( View.LAYOUT_DIRECTION_RTL );

        GradientDrawable footerMainGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient() );
        footerMainGd.setCornerRadii( new float[]{0,0,0,0,getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS), getConvertDensity(ROUND_RADIUS)});
        setCustomBackground( footerMainLayout, footerMainGd);
        contentlayout.addView(footerMainLayout);


        // 이메일 확인 버튼
        LinearLayout.LayoutParams lpBtnConfirmEmail = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity( 32 ) );
        lpBtnConfirmEmail.setMargins( 0, 0, getConvertDensity(OUTER_GAP), 0 );
        layoutBtnConfirmEmail.setLayoutParams( lpBtnConfirmEmail );
        layoutBtnConfirmEmail.setGravity( Gravity.CENTER );
        layoutBtnConfirmEmail.setLayoutDirection( View.LAYOUT_DIRECTION_LTR );
        // Starts disabled and half transparent. A disabled view does not deliver click events, so
        // confirming is possible only after a send has succeeded on this screen.
        layoutBtnConfirmEmail.setEnabled( false );
        layoutBtnConfirmEmail.setAlpha( DISABLED_DIMMED_RATE );

        layoutBtnConfirmEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final EditText _edit = (EditText) findViewById( CONTENT_EDIT_EMAIL );
                final String _email_str = _edit.getText().toString().trim();

                // Without a response key from a successful send, confirming only shows the
                // validation-failure toast.
                if( null == gdprRequestInfo || TextUtils.isEmpty( gdprRequestInfo.key ) ) {
                    LorreRel.getInstance().safetyToast( builder.getEmailValidateFail() );
                    return;
                }

                if( !isClickedConfirmEmail ) {
                    isClickedConfirmEmail = true;

                	try {
                        // Sends the field's current text together with the stored response key.
                        // The guard flag is cleared at the start of both callbacks.
                        request.verifyGDPRMail(LorreRel.getInstance().getProjectId(), _email_str, gdprRequestInfo.key, new LorreRelNetworkListener<VerifyGDPRMailMutation.Data>() {

                            @Override
                            public void onSuccess(VerifyGDPRMailMutation.Data result) {
                                LorreRelLog.d("[LORREREL] verifyGDPRMail Success : " + result.toString());
                                isClickedConfirmEmail = false;

                                if (result != null && result.verifyGDPRMail() != null ) {
                                    // Only status 1 counts as verified, and only then is the
                                    // address stored as emailVerified.
                                    if( result.verifyGDPRMail.status == 1 ) {
                                        emailVerified = _email_str;
                                        // The guardian box state is captured here because setView
                                        // is about to replace the email screen. onClickStartButton
                                        // later adds gdpr_parents from this flag. Without a
                                        // guardian row the flag stays false.
                                        isCheckedParents = false;

                                        // 부모 체크박스 선택 상태 저장
                                        if( findViewById(CONTENT_PARENTS_CHECK_ID) != null )
                                            isCheckedParents = ((CheckBox)findViewById(CONTENT_PARENTS_CHECK_ID)).isChecked();

                                        LorreRel.getInstance().safetyToast( builder.getEmailConfirm() );
                                        // Returns to the checklist with agreeGDPRStatus still 4,
                                        // so its footer is the single start button.
                                        setView( AgreeViewName.AGREE );
                                        return;
                                    } 
                                } 

                                // A missing result, or any status other than 1, shows the
                                // authentication-failure toast and leaves the screen open for
                                // another try.
                                LorreRel.getInstance().safetyToast( builder.getEmailAuthFail() );
                            }

                            @Override
                            public void onFailure(LorreRelError error) {
                                LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + error.toString() );
                                // A network failure only clears the guard flag so the user can tap
                                // confirm again.
                                isClickedConfirmEmail = false;
                            }
                        });
                	} catch(Exception e) {
                        LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + e.toString() );
                        isClickedConfirmEmail = false;
                    }
                }
            }
        });

        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            layoutBtnConfirmEmail.setStateListAnimator(null);
        }

        GradientDrawable btnConfirmEmailGd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient() );
        btnConfirmEmailGd.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        btnConfirmEmailGd.setStroke( getConvertDensity(1), builder.getFooterButtonOutlineColor());
        setCustomBackground( layoutBtnConfirmEmail, btnConfirmEmailGd );
        footerMainLayout.addView( layoutBtnConfirmEmail );

        ImageView ivEmailConfirm = new ImageView( m_activity );
        LinearLayout.LayoutParams lpIvEmailConfirm = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpIvEmailConfirm.setMargins( getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0, 0, 0 );
        ivEmailConfirm.setLayoutParams( lpIvEmailConfirm );
        ivEmailConfirm.setClickable(false);
        ivEmailConfirm.setImageResource( builder.getEmailConfirmIconDrawable() );
        ColorFilter _filter = new LightingColorFilter( Color.BLACK, builder.getCheckIconColor());
        if(!builder.isMaterial()) {
            ivEmailConfirm.setColorFilter(_filter);
        }

        layoutBtnConfirmEmail.addView( ivEmailConfirm );

        TextView textBtnConfirmEmail = new TextView( m_activity );
        LinearLayout.LayoutParams lpTextBtnConfirmEmail = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpTextBtnConfirmEmail.setMargins( getConvertDensity(OUTER_GAP), getConvertDensity(0), getConvertDensity(OUTER_GAP + OUTER_GAP/2), getConvertDensity(0) );
        textBtnConfirmEmail.setLayoutParams( lpTextBtnConfirmEmail );
        textBtnConfirmEmail.setText( builder.getEmailConfirm() );
        textBtnConfirmEmail.setTextColor( builder.getFooterTitleColor() );
        layoutBtnConfirmEmail.addView( textBtnConfirmEmail );


        // 이메일 취소 (연령 확인으로 돌아가기) 버튼
        LinearLayout layoutBtnCancelEmail = new LinearLayout( m_activity );
        LinearLayout.LayoutParams lpBtnCancelEmail = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, getConvertDensity(32 ) );
        lpBtnCancelEmail.setMargins( 0, 0, getConvertDensity(OUTER_GAP/2), 0 );
        layoutBtnCancelEmail.setLayoutParams( lpBtnCancelEmail );
        layoutBtnCancelEmail.setGravity( Gravity.CENTER );
        layoutBtnCancelEmail.setLayoutDirection( View.LAYOUT_DIRECTION_LTR );
        layoutBtnCancelEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to the age question leaves gdprRequestInfo and emailVerified as they
                // are.
                setView( AgreeViewName.AGE );
            }
        });

        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            layoutBtnCancelEmail.setStateListAnimator(null);
        }

        GradientDrawable gdBtnCancelEmail = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient() );
        gdBtnCancelEmail.setCornerRadius( getConvertDensity(ROUND_RADIUS) );
        gdBtnCancelEmail.setStroke( getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());
        setCustomBackground( layoutBtnCancelEmail, gdBtnCancelEmail );
        footerMainLayout.addView( layoutBtnCancelEmail );

        ImageView ivEmailCancel = new ImageView( m_activity );
        LinearLayout.LayoutParams lpIvEmailCancel = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpIvEmailCancel.setMargins( getConvertDensity(OUTER_GAP + OUTER_GAP/2), 0, 0, 0 );
        ivEmailCancel.setLayoutParams( lpIvEmailCancel );
        ivEmailCancel.setClickable(false);
        ivEmailCancel.setImageResource( builder.getEmailCancelIconDrawable() );
        _filter = new LightingColorFilter( Color.BLACK, builder.getBackIconColor());
        if(!builder.isMaterial()) {
            ivEmailCancel.setColorFilter(_filter);
        }
        layoutBtnCancelEmail.addView( ivEmailCancel );

        TextView textBtnCancelEmail = new TextView( m_activity );
        LinearLayout.LayoutParams lpTextBtnCancelEmail = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpTextBtnCancelEmail.setMargins( getConvertDensity(OUTER_GAP), getConvertDensity(0), getConvertDensity(OUTER_GAP + OUTER_GAP/2), getConvertDensity(0) );
        textBtnCancelEmail.setLayoutParams( lpTextBtnCancelEmail );
        textBtnCancelEmail.setText(builder.getEmailBack() );
        textBtnCancelEmail.setTextColor( builder.getFooterOtherTitleColor() );
        layoutBtnCancelEmail.addView( textBtnCancelEmail );
    }

    /**
     * Enables or dims the parents checkbox on the EMAIL screen while a guardian mail is sent.
     */
    private void setParentsCheckEnabled(boolean enabled) {
        // Looks up the box by its fixed id. When the email screen has no guardian row, the lookup
        // returns null and nothing changes.
        View parentsCheck = findViewById(CONTENT_PARENTS_CHECK_ID);
        if( parentsCheck != null ) {
            parentsCheck.setEnabled( enabled );
            parentsCheck.setAlpha( enabled ? ENABLED_DIMMED_RATE : DISABLED_DIMMED_RATE );
        }
    }

    /**
     * Validates the GDPR checklist and reports it. Each registered row is mapped back to its story
     * by title, unchecked required rows shake, and checked rows add their story key to the agreed
     * list. The terms and both push keys also set result flags, and the push keys queue toast
     * lines. Only when no required row is missing does it toast, call the listener and dismiss.
     */
    private void onClickStartButton(){

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;
        boolean isCompleted = true;
        // The result starts with all three flags false and the current emailVerified. It carries
        // agreeGDPRStatus, which is -1 when the age question was skipped in GDPR mode.
        LorreRelAgreeInfo _result = new LorreRelAgreeInfo(false, false, false, emailVerified);
        _result.setAgreeGDPRStatus( agreeGDPRStatus );
        List<String> _agree_gdpr = new ArrayList<String>();
        Animation shake = AnimationUtils.loadAnimation(m_activity, R.anim.shake);

        // 체크 유무를 확인하고 토스트 메시지 생성
        ArrayList<String> pushToastMsgArr = new ArrayList<>();
        String _date_str = "";
        try {
            _date_str = new SimpleDateFormat( DATE_FORMAT ).format(Calendar.getInstance().getTime());
        } catch( Exception e ) {
            LorreRelLog.e("onClickStartButton - SimpleDateFormat exception", e );
        }

        // checkBtnList is a HashMap, so rows are visited in no defined order. The order of keys in
        // the agreed list and of lines in the toast follows that iteration, not the order on
        // screen.
        for( String each_title : checkBtnList.keySet() ) {

            // 체크박스 제목으로 GdprStory를 찾아 검증
            if( (checkBtnList.get(each_title)) == null ) {
                // A title whose id is null is skipped without any check.
                continue;
            }

            InitializeGDPRQuery.GdprStory _elem = gdprStoryMapWithTitle.get( each_title );
            CheckBox _chk_box = (CheckBox) findViewById( checkBtnList.get(each_title).intValue() );

            // A missing required row does not stop the loop, so every unchecked required box
            // shakes in one pass. A null required value counts as optional.
            if( null != _elem && _elem.required != null && _elem.required == true && !_chk_box.isChecked() ) {
                _chk_box.startAnimation( shake );
                isCompleted = false;
                continue;
            }

            // 선택된 키 조합 array
            if( null != _elem && _elem.key != null && _chk_box.isChecked() ) {
                // Only the terms key and the two push keys set result flags. Privacy, GDPR,
                // advertising and any other key simply go into the agreed list.
                switch (_elem.key) {
                    case "gdpr_term":
                        _result.setAgree(true);
                        break;

                    case "gdpr_push_normal":
                        if (!TextUtils.isEmpty(builder.getPushToastMsg()))
                            pushToastMsgArr.add("[" + _date_str + "] " + builder.getPushToastMsg());
                        else
                            pushToastMsgArr.add("[" + _date_str + "] " + _elem.title );

                        _result.setAgreePush(true);
                        break;

                    case "gdpr_push_night":
                        if (!TextUtils.isEmpty(builder.getNightPushToastMsg()))
                            pushToastMsgArr.add("[" + _date_str + "] " + builder.getNightPushToastMsg());
                        else
                            pushToastMsgArr.add("[" + _date_str + "] " + _elem.title );

                        _result.setAgreeNight(true);
                        break;

                    default:
                        break;
                }
                // Every checked row with a key is listed, optional ones included. gdpr_parents is
                // appended after the loop from isCheckedParents, which was captured on the email
                // screen, because the guardian box is not part of this checklist.
                _agree_gdpr.add(_elem.key);
            }
        }

        // 부모 동의 별도 저장
        if( isCheckedParents )
            _agree_gdpr.add( "gdpr_parents" );

        // 선택된 GDPR List 삽입
        _result.setAgreeGDPR(_agree_gdpr);

        // 필수 입력 정보가 모두 선택된 경우 이용자에게 Toast Message 출력 후 넘김
        if( isCompleted ) {

            // Reached only when no required row was missing. Otherwise neither the toast nor the
            // callback happens, and the user can check the shaken rows and press again.
            if (builder.isShowToastPushStatus() && pushToastMsgArr.size() > 0) {
                LorreRel.getInstance().safetyToast(TextUtils.join("\n", pushToastMsgArr));
            }

            // 콜백 호출
            listener.onSuccess(_result);
            // The dialog closes right after the callback to the listener stored by the
            // constructor.
            dismiss();
        }
    }
}
