/*
 * Builds and runs a full-screen notice popup: a pager of notice pages sized to the screen, a dot
 * indicator inside it, and a bottom bar with a "don't show today" check box and a close button.
 * The constructor keeps one of two notice query results. datasetting then wires the adapter, the
 * page listener and the indicator listener onto the views that customView creates and finds again
 * by fixed ids. Tapping a page opens its url or hands its scheme to the listener. Closing with the
 * box ticked stores the current day number in shared preferences, and Close posts the dismiss to
 * the UI thread.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.rd.draw.controller.DrawController;

public class LorreRelNoticeDialog extends LorreRelCommonBaseDialog {

    private boolean showTodayButton = true;
    /**
     * Holds either a NoticeTypeQuery.NoticeApp or a NoticeCountQuery.NoticeApp; every read checks
     * which one with instanceof and casts.
     */
    private Object noticeApp;
    private onSchemeListener schemeListener;
    private String noticeObjectType;

    /**
     * Both constructors differ only in the notice type they accept. datasetting runs last and
     * looks up the pager, indicator and check box by id, so those views must already be in the
     * dialog's view tree by then.
     */
    public LorreRelNoticeDialog(Activity _activity, NoticeTypeQuery.NoticeApp noticeApp, boolean showTodayButton, onSchemeListener schemeListener) {
        super(_activity);
        LorreRelLog.v("LorreRelNoticeDialog - " + showTodayButton + ", " + noticeApp.toString());

        this.noticeApp = noticeApp;
        this.schemeListener = schemeListener;
        this.showTodayButton = showTodayButton;

        datasetting();
    }

    public LorreRelNoticeDialog(Activity _activity, NoticeCountQuery.NoticeApp noticeApp, boolean showTodayButton, onSchemeListener schemeListener) {
        super(_activity);
        LorreRelLog.v("LorreRelNoticeDialog - " + showTodayButton + ", " + noticeApp.toString());

        this.noticeApp = noticeApp;
        this.schemeListener = schemeListener;
        this.showTodayButton = showTodayButton;

        datasetting();
    }

    @Override
    public int getMargin() {
        return 0;
    }

    //화면 크기에 따라 컨텐츠 자동 사이즈 계산하기 로직
    private final int SHADOW_PADDING = 22;
    /**
     * Width is the screen width less the converted startWidth, capped at 1100 in landscape or 700
     * in portrait. Height is half the width plus shadow in landscape, or the width divided by 0.6
     * in portrait. If the height leaves too little room on screen, the method recurses with
     * startWidth ten larger, so the box narrows until it fits. A square screen counts as portrait.
     */
    private Point adjustContentsSize(Point size, int startWidth) {
        LorreRelLog.d("adjustContentsSize - " + startWidth);
        int nScreenWidth = size.x - getConvertDensity(startWidth);
        float nScreenHeight = size.y;
        boolean isLandscape = false;
        if (size.x > size.y) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }

        int shadow_padding = getConvertDensity(SHADOW_PADDING);

        if (isLandscape == true) {  //가로화면일때
            nScreenWidth += shadow_padding; //여백없이 꽉차게 보일 수 있어서 여백추가
            if(nScreenWidth > getConvertDensity(1100)){
                nScreenWidth = getConvertDensity(1100);
            }
            nScreenHeight = nScreenWidth/2.0f;
            nScreenHeight += shadow_padding; //여백없이 꽉차게 보일 수 있어서 여백추가

            //화면 사이즈를 넘기지 않는지 계산 검증로직
            if(size.y - nScreenHeight < getConvertDensity(50)) {
                LorreRelLog.w("adjust again");
                return adjustContentsSize(size, startWidth + 10);
            }
        } else { //세로화면일때
            if(nScreenWidth > getConvertDensity(700)){
                nScreenWidth = getConvertDensity(700);
            }
            nScreenHeight = nScreenWidth/0.6f; //60%

            //화면 사이즈를 넘기지 않는지 계산 검증로직
            if(size.y - nScreenHeight < getConvertDensity(130)) {
                LorreRelLog.w("adjust again");
                return adjustContentsSize(size, startWidth + 10);
            }
        }
        LorreRelLog.v("end");
        return new Point(nScreenWidth, (int)nScreenHeight);
    }

    private ViewPager mViewPager;

    /**
     * Fixed ids let the RelativeLayout rules anchor views to one another and let datasetting and
     * onClick find views built in code; they must stay distinct within this dialog.
     */
    private static final int CONTENTS_ID = 100;
    private static final int VIEWPAGER_ID = 101;
    private static final int PAGERINDICATOR_ID = 102;
    private static final int CHECKBTN_ID = 103;
    private static final int CLOSEBTN_ID = 104;
    private static final int CHECKBTN_TEXT_ID = 105;
    private static final int BOTTOM_LAYOUT_ID = 106;

    @Override
    public View customView(Activity activity) {

        //다이얼로그 베이스레이아웃 크기 맞추기 위한 기기의 가로폭과 세로폭 추출
        Display display = m_activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        //화면 크기에 따라서 동적사이즈를 갖게 될 컨텐츠 크기측정
        Point contentSize = adjustContentsSize(screenSize, 50);
        LorreRelLog.v("contentSize - " + contentSize.x + ", " + contentSize.y);

        //윈도우 크기에 다이얼로그 크기 맞추기
        getWindow().setLayout(screenSize.x, screenSize.y);

        //다이얼로그 베이스레이아웃
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout mainLayout = new RelativeLayout(m_activity);
        mainLayout.setLayoutParams(mainLayoutParams);

        //다이얼로그 컨텐츠 레이아웃
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(contentSize.x, contentSize.y);
        // Centres the box on the screen height, then lifts it by c(25)/3, a third of the bottom
        // bar's height.
        contentLayoutParams.topMargin = screenSize.y / 2 - contentSize.y / 2 - getConvertDensity(25)/3;
        contentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout contentLayout = new RelativeLayout(m_activity);
        contentLayout.setId(CONTENTS_ID);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setBackgroundResource(R.drawable.lorrerel_dialog_shadow);//백그라운드 이미지(채워진 만큼 적용)

        //다이얼로그 컨텐츠 레이아웃 안에 있는 뷰페이저
        mViewPager = new ViewPager(m_activity);
        mViewPager.setId(VIEWPAGER_ID);
        contentLayout.addView(mViewPager);

        //다이얼로그 컨텐츠 레이아웃 안에 있는 페이지 인디케이터
        RelativeLayout.LayoutParams pageindicatorlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pageindicatorlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageindicatorlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageindicatorlp.setMargins(0, 0, 0, getConvertDensity(10));
        PageIndicatorView pageIndicatorView = new PageIndicatorView(m_activity);
        pageIndicatorView.setLayoutParams(pageindicatorlp);
        pageIndicatorView.setViewPager(mViewPager);
        pageIndicatorView.setId(PAGERINDICATOR_ID);
        pageIndicatorView.setInteractiveAnimation(true);
        pageIndicatorView.setAnimationType(AnimationType.WORM);
        pageIndicatorView.setPadding(10);
        pageIndicatorView.setRadius(5);
        contentLayout.addView(pageIndicatorView);
        mainLayout.addView(contentLayout);

        //하단 컨트롤박스
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(contentSize.x - getConvertDensity(48), getConvertDensity(25));
        bottomLayoutParams.topMargin = (getConvertDensity(SHADOW_PADDING)*-1)+getConvertDensity(5);
        bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, CONTENTS_ID);
        bottomLayoutParams.addRule(RelativeLayout.BELOW, CONTENTS_ID);
        RelativeLayout bottomLayout = new RelativeLayout(m_activity);
        bottomLayout.setId(BOTTOM_LAYOUT_ID);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        mainLayout.addView(bottomLayout);

        //오늘하루동안 보지않기 체크박스 버튼
        int checkBtnHeight = getConvertDensity(20);
        RelativeLayout.LayoutParams bottomCheckButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, checkBtnHeight);
        bottomCheckButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        CheckBox checkBtn = new CheckBox(m_activity);
        checkBtn.setId(CHECKBTN_ID);
        checkBtn.setLayoutParams(bottomCheckButtonLayoutParams);
        checkBtn.setClickable(true);
        checkBtn.setText(LorreRelUtils.getStringByRes(R.string.noticeui_donotwatchtoday));
        checkBtn.setTextColor(Color.WHITE);
        checkBtn.setTextSize(15);
        checkBtn.setPadding(getConvertDensity(5), 0, 0, 0);
        // onClick handles only CLOSEBTN_ID, so a tap here just toggles the box; its state is read
        // when close is pressed.
        checkBtn.setOnClickListener(this);

        StateListDrawable states = new StateListDrawable();
        // Both check images are scaled to a checkBtnHeight square to match the row height. States
        // are added only after both decodes succeed, so any exception is printed and leaves the
        // state list empty.
        try{
            Bitmap normalBitmap = BitmapFactory.decodeResource(m_activity.getResources(), R.drawable.lorrerel_checkbox);
            Drawable resizedDrawNormal = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(normalBitmap, checkBtnHeight, checkBtnHeight, true));
            Bitmap checkBitmap = BitmapFactory.decodeResource(m_activity.getResources(), R.drawable.lorrerel_checkbox_on);
            Drawable resizedDrawChecked = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(checkBitmap, checkBtnHeight, checkBtnHeight, true));

            // A negative attribute id matches when that state is absent, so the first entry draws
            // the unchecked box and the second the checked one.
            states.addState(new int[] { -android.R.attr.state_checked }, resizedDrawNormal);
            states.addState(new int[] { android.R.attr.state_checked }, resizedDrawChecked);
        }catch (Exception e){
            e.printStackTrace();
        }

        checkBtn.setButtonDrawable(states);

        bottomLayout.addView(checkBtn);

        //닫기 버튼
        RelativeLayout.LayoutParams bottomCloseButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomCloseButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView closeBtn = new TextView(m_activity);

        closeBtn.setPadding(getConvertDensity(10), getConvertDensity(2), getConvertDensity(10), getConvertDensity(2));
        closeBtn.setId(CLOSEBTN_ID);
        closeBtn.setLayoutParams(bottomCloseButtonLayoutParams);
        closeBtn.setText(LorreRelUtils.getStringByRes(R.string.noticeui_close));
        closeBtn.setTextColor(Color.parseColor("#FF222222"));
        closeBtn.setTextSize(15);
        closeBtn.setMaxWidth(getConvertDensity(100));
        closeBtn.setEllipsize(TextUtils.TruncateAt.END);
        closeBtn.setMaxLines(1);
        closeBtn.setOnClickListener(this);
        GradientDrawable gdshow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
        gdshow.setCornerRadius(getConvertDensity(4));
        setCustomBackground(closeBtn,gdshow);
        bottomLayout.addView(closeBtn);

        return mainLayout;
    }

    /**
     * Feeds data into the views customView made. It sets the adapter over noticeApp and the
     * page-click handling, syncs pager and indicator both ways, sets the indicator count from the
     * number of edges, and sets the check box's visibility.
     */
    private void datasetting() {
        LorreRelNoticeAdapter adapter = new LorreRelNoticeAdapter(m_activity, noticeApp);
        adapter.setOnImageClickListener(new LorreRelNoticeAdapter.ImageClickListener() {
            @Override
            public void onClick(View v, int position) {
                String url = "";
                String scheme = "";

                if(noticeApp instanceof NoticeCountQuery.NoticeApp){
                    url = ((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().url();
                    scheme = ((NoticeCountQuery.NoticeApp) noticeApp).edges().get(position).node().scheme();
                }else if(noticeApp instanceof NoticeTypeQuery.NoticeApp){
                    url = ((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().url();
                    scheme = ((NoticeTypeQuery.NoticeApp) noticeApp).edges().get(position).node().scheme();
                }else{
                    LorreRelLog.e("[datasetting] noticeApp incompatible");
                }

                LorreRelLog.d("url : " + url + ", scheme : " + scheme);

                try {
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        m_activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(scheme) && schemeListener != null) {
                        schemeListener.onReceive(scheme);
                        Close();
                    }
                } catch (Exception e) {
                    LorreRelLog.e("landing url was failed.", e);
                    LorreRel.getInstance().safetyToast("Data of Click Action was wrong. " + url + ", " + scheme);
                }
            }
        });

        final ViewPager viewPager = findViewById(VIEWPAGER_ID);
        viewPager.setAdapter(adapter);
        // A selected page moves the indicator here, and the indicator click listener below moves
        // the pager, keeping the two in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PageIndicatorView indicatorView = findViewById(PAGERINDICATOR_ID);
                indicatorView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        PageIndicatorView indicatorView = findViewById(PAGERINDICATOR_ID);
        // Stays 0 for an unrecognised noticeApp type, so the indicator count set below is then 0.
        int indicatorSize = 0;

        if(noticeApp instanceof NoticeCountQuery.NoticeApp){
            indicatorSize = ((NoticeCountQuery.NoticeApp) noticeApp).edges().size();
        }else if(noticeApp instanceof NoticeTypeQuery.NoticeApp){
            indicatorSize = ((NoticeTypeQuery.NoticeApp) noticeApp).edges().size();
        }else{
            LorreRelLog.e("[indicatorSize] noticeApp incompatible");
        }

        indicatorView.setCount(indicatorSize);
        indicatorView.setClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                ViewPager viewPager = findViewById(VIEWPAGER_ID);
                viewPager.setCurrentItem(position);
            }
        });

        CheckBox checkBox = findViewById(CHECKBTN_ID);
        // GONE frees the box's space in the bar. A hidden box stays unchecked, so closing never
        // stores a day.
        checkBox.setVisibility(showTodayButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case CLOSEBTN_ID:  //버튼 인덱스
            {
                CheckBox checkBtn = findViewById(CHECKBTN_ID);
                if (checkBtn.isChecked()) {
                    // 오늘하루동안 보지않기 체크 시 현재 날짜(일 단위)를 저장
                    long currentDay = (System.currentTimeMillis() / 1000 / 60 / 60 / 24);
                    LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_intro_check_oneday", currentDay);
                }

                // Closes whether or not the box was ticked.
                Close();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog and consumes the key, without storing the day even if the box is
        // ticked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Close();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts dismiss to the activity's UI thread, so it can be called from any thread.
     */
    public void Close() {
        m_activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LorreRelNoticeDialog.this.dismiss();
            }

        });
    }

    /**
     * Receives the scheme of a tapped page that has no url; the dialog closes right after the
     * call.
     */
    public interface onSchemeListener{
        void onReceive(String scheme);
    }
}
