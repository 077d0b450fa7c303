/*
 * Shows a non-cancelable dialog listing voided purchases and lets the user start handling one of
 * them. The base class gets its view tree from customView, which builds every view in code and
 * tags each with a fixed id. The constructors then call setData, which finds those views by id,
 * styles them from the builder, fills the shared voidedItemTitleArray through manufactureData, and
 * wires list clicks to LorreRel.purchaseVoided. Billing callbacks re-query the list through
 * graphQLRequest and rebuild the same array in place. The isBilling flag and the progress bar
 * track the busy state, and an empty list reports onSuccess and closes the dialog.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class LorreRelVoidDialog extends LorreRelCommonBaseDialog {

    /**
     * Sizes in dp that pass through getConvertDensity before use, except the TEXT_ values, which
     * go straight to setTextSize and so are read in sp.
     */
    private final int TITLE_HEIGHT = 42;
    private final int FOOTER_HEIGHT = 58;
    private final int FOOTER_BTN_HEIGHT = 32;
    private final int OUTER_GAP = 20;
    private final int ROUND_RADIUS = 4;
    private final int DIVIDER_SIZE = 1;
    private final int TEXT_BIG = 18;
    private final int TEXT_NORMAL = 15;

    /**
     * Ids given to views in customView and looked up later by setData, setLoading and
     * refreshVoidedData; the RelativeLayout BELOW rules also point at them, so each must stay
     * distinct within this dialog's view tree.
     */
    private final int HEADER_LAYOUT_ID = 0x01;
    private final int HEADER_TITLE_ID = 0x02;
    private final int HEADER_LINE_ID = 0x03;
    private final int CONTENT_LAYOUT_ID = 0x10;
    private final int CONTENT_DESC_ID = 0x11;
    private final int CONTENT_LIST_ID = 0x12;
    private final int CONTENT_LIST_HEADER_ID = 0x13;
    private final int CONTENT_LIST_PROGRESSBAR_ID = 0x14;
    private final int FOOTER_LAYOUT_ID = 0x100;
    private final int FOOTER_LINE_ID = 0x101;
    private final int FOOTER_BUTTON_ID = 0x102;


    /**
     * Defaults that customView overwrites from the screen size; customView also uses them to size
     * the two panes in landscape.
     */
    private int nPopupWidth = 250;
    private int nPopupHeight = 250;

    /**
     * The first constructor leaves graphQLRequest and billingInterface null; then no purchase
     * listener is registered, so refreshVoidedData is never reached and list clicks only toast.
     */
    private LorreRelGraphQLRequest graphQLRequest;
    private LorreRelBillingInterface billingInterface;
    private LorreRelCommonListener listener;
    /**
     * Busy flag set by this dialog; isLoading also counts the billing interface's own isBilling as
     * busy.
     */
    private boolean isBilling = false;
    /**
     * The adapter is built around this same list instance, so manufactureData clears and refills
     * it rather than replacing it; a new list would leave the adapter showing the old rows.
     */
    private ArrayList<VoidedItemData> voidedItemTitleArray;
    private VoidedItemAdapter voidedAdapter;


    /**
     * Without query data, manufactureData(null) fills placeholder rows. A missing builder or
     * listener is reported through the listener when one exists, shown as a toast, and the dialog
     * is dismissed before any data is set.
     */
    public LorreRelVoidDialog(Activity _activity, LorreRelVoidBuilder _builder, LorreRelCommonListener _listener) {
        super(_activity);
        setCancelable(false);

        if (_builder == null || _listener == null) {
            if (null != _listener)
                _listener.onFailure(new LorreRelError(-1, "builder or listener was not set."));

            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            dismiss(); return;
        }

        this.listener = _listener;

        setData(_builder, null);
    }

    /**
     * Same checks as the other constructor; a null data argument also produces placeholder rows.
     */
    public LorreRelVoidDialog(Activity _activity, LorreRelGraphQLRequest graphQLRequest, LorreRelBillingInterface billingInterface, LorreRelVoidBuilder _builder, VoidedsQuery.Data data, LorreRelCommonListener _listener) {
        super(_activity);
        setCancelable(false);

        if (_builder == null || _listener == null) {
            if (null != _listener)
                _listener.onFailure(new LorreRelError(-1, "builder or listener was not set."));

            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            dismiss(); return;
        }

        this.listener = _listener;
        this.graphQLRequest = graphQLRequest;
        this.billingInterface = billingInterface;

        setData(_builder, data);
    }

    @Override
    public int getMargin() {
        return 0;
    }

    public void onClick(View v) {
    }

    /**
     * manufactureData runs first so the list is filled before the adapter is created; it may
     * already dismiss the dialog when no usable items exist. Each styled view is skipped if its id
     * lookup fails.
     */
    private void setData(LorreRelVoidBuilder _builder, VoidedsQuery.Data data) {
        // 데이터 완성하기
        manufactureData(data);

        // header
        RelativeLayout headerLayout = findViewById(HEADER_LAYOUT_ID);
        if (null != headerLayout) {
            GradientDrawable gdTitle = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    _builder.getHeaderBackGradient());
            // Corner radii are x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the header's top corners are rounded.
            gdTitle.setCornerRadii(new float[]{
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS),
                    0f,0f,0f,0f});
            setCustomBackground(headerLayout, gdTitle);
        }

        TextView headertitletv = findViewById(HEADER_TITLE_ID);
        if (null != headertitletv) {
            headertitletv.setText(_builder.getHeaderTitle());
            headertitletv.setTextColor(_builder.getHeaderTitleColor());
        }

        // contents
        LinearLayout orientationlayout = findViewById(CONTENT_LAYOUT_ID);
        if (null != orientationlayout) {
            GradientDrawable gdorientation = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, _builder.getContentBackGradient());
            // Only the bottom corners are rounded here, so the header and content join into one
            // card with rounded corners.
            gdorientation.setCornerRadii(new float[]{
                    0f,0f,0f,0f,
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS),
                    getConvertDensity(ROUND_RADIUS)});
            setCustomBackground(orientationlayout, gdorientation);
        }
        TextView desctv = findViewById(CONTENT_DESC_ID);
        if (null != desctv) {
            desctv.setTextColor(_builder.getDescColor());
            // The description, list header and footer strings are parsed as HTML through fromHtml,
            // so markup in the builder text is rendered.
            desctv.setText(fromHtml(_builder.getDescHTML()));
        }
        TextView listheadertv = findViewById(CONTENT_LIST_HEADER_ID);
        if (null != listheadertv) {
            GradientDrawable gdlistheader = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, _builder.getListHeaderBackGradient());
            setCustomBackground(listheadertv,gdlistheader);

            listheadertv.setText(fromHtml(_builder.getListHeaderTitle()));
            listheadertv.setTextColor(_builder.getListHeaderTitleColor());
        }
        // footer
        RelativeLayout footerLayout = findViewById(FOOTER_LAYOUT_ID);
        if (null != footerLayout) {
            GradientDrawable gdfooter = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, _builder.getFooterBackGradient());
            setCustomBackground(footerLayout, gdfooter);

        }
        Button footerbtn = findViewById(FOOTER_BUTTON_ID);
        if (null != footerbtn) {
            footerbtn.setText(fromHtml(_builder.getFooterTitle()));

            GradientDrawable gdfooterbtn = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,_builder.getFooterButtonGradient());
            gdfooterbtn.setCornerRadius(getConvertDensity(ROUND_RADIUS));

            setCustomBackground(footerbtn,gdfooterbtn);

            footerbtn.setTextColor(_builder.getFooterTitleColor());

        }
        // list
        ListView voidedlv = findViewById(CONTENT_LIST_ID);
        voidedAdapter = new VoidedItemAdapter(m_activity, R.layout.void_item, voidedItemTitleArray, _builder );
        GradientDrawable gdlistcontent = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,_builder.getListContentBackGradient());
        setCustomBackground(voidedlv, gdlistcontent);
        voidedlv.setAdapter(voidedAdapter);
        // A tap passes four guards in order: list present, billing interface present, position in
        // range, not already busy. Only then is loading set and a purchase started with the item's
        // converted id and store product id. Checking isLoading before setLoading(true) stops a
        // second tap from starting a second purchase.
        voidedlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null == voidedItemTitleArray) {
                    LorreRel.getInstance().safetyToast("voidedItemTitleArray is empty.");
                    return;
                }
                if (null == billingInterface) {
                    LorreRel.getInstance().safetyToast("billingInterface is null.");
                    return;
                }
                if (position < 0 || position >= voidedItemTitleArray.size()) {
                    LorreRel.getInstance().safetyToast("voidedItemTitleArray index was wrong.");
                    return;
                }
                if (isLoading()) {
                    LorreRelLog.w("Already processing. ignored!!");
                    return;
                }

                setLoading(true);

                VoidedItemData selectedData = voidedItemTitleArray.get(position);
                LorreRel.getInstance().purchaseVoided(selectedData.getId(), selectedData.getProductid());
            }
        });
        if (null != billingInterface) {
            // Cancel just ends loading. Success re-queries the list and leaves loading on until
            // that query returns. Failure shows the message, then code 405 also re-queries, while
            // any other code ends loading at once.
            billingInterface.setPurchaseVoidedListener(new LorreRelPurchaseListener<LorreRelPurchaseInfo>() {
                @Override
                public void onCancel() {
                    setLoading(false);
                }

                @Override
                public void onSuccess(LorreRelPurchaseInfo data) {
                    refreshVoidedData();
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRel.getInstance().safetyToast(error.getMessage());

                    if (405 == error.getCode()) {
                        refreshVoidedData();
                    } else {
                        setLoading(false);
                    }
                }
            });
        } else {
            LorreRelLog.e("billingInterface is null. something wrong!");
        }
    }
    @Override
    public View customView(Activity activity) {
        // If getScreenRealSize throws, both sizes stay 0, so the layout takes the portrait branch
        // and every size derived from the screen becomes 0.
        Boolean isLandscape = false;
        int nScreenWidth = 0, nScreenHeight = 0;
        try
        {
            nScreenWidth = getScreenRealSize(activity).x;
            nScreenHeight = getScreenRealSize(activity).y;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        if(nScreenWidth > nScreenHeight)
            isLandscape = true;
        else
            isLandscape = false;

        // 전체 크기
        if (isLandscape) {
            nPopupWidth = (int) (nScreenWidth * 0.8);
        }
        else {
            nPopupWidth = (int) (nScreenWidth * 0.9);
        }
        if (nPopupWidth > getConvertDensity((600))) {
            LorreRelLog.d("reach maximum width. adjust width");
            nPopupWidth = getConvertDensity((600));
        }

        // The height is 80% of the screen, capped at getConvertDensity(250); it is used only as
        // the pane height in landscape.
        nPopupHeight = (int) (nScreenHeight * 0.8);

        if (nPopupHeight > getConvertDensity((250))) {
            LorreRelLog.d("reach maximum height. adjust height");
            nPopupHeight = getConvertDensity((250));
        }
        // These are the portrait pane heights: a quarter of the screen for the description and a
        // third for the list. A 2340 px tall screen gives 585 and 780.
        int contentHeight = nScreenHeight/4;
        int voidedHeight = nScreenHeight/3;

        // 크기 설정
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = nPopupWidth;
        getWindow().setAttributes(params);

        RelativeLayout.LayoutParams mainLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout mainlayout = new RelativeLayout(m_activity);
        mainlayout.setLayoutParams(mainLayoutParam);


        LinearLayout.LayoutParams contentslp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout contentlayout = new LinearLayout(m_activity);
        contentlayout.setLayoutParams(contentslp);
        contentlayout.setOrientation(LinearLayout.VERTICAL);
        contentlayout.setGravity(Gravity.CENTER);
        mainlayout.addView(contentlayout);

        // head
        RelativeLayout.LayoutParams headerlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_HEIGHT));
        RelativeLayout headerlayout = new RelativeLayout(m_activity);
        headerlayout.setId(HEADER_LAYOUT_ID);
        headerlayout.setLayoutParams(headerlp);
        contentlayout.addView(headerlayout);

        RelativeLayout.LayoutParams titletvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(TITLE_HEIGHT));
        titletvlp.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView titletv = new TextView(m_activity);
        titletv.setId(HEADER_TITLE_ID);
        titletv.setLayoutParams(titletvlp);
        titletv.setGravity(Gravity.CENTER_VERTICAL);
        titletv.setTextSize(TEXT_BIG);
        titletv.setTypeface(null,Typeface.BOLD);
        titletv.setTextColor(Color.WHITE);
        titletv.setPadding(getConvertDensity(OUTER_GAP), 0, getConvertDensity(OUTER_GAP), 0);
        headerlayout.addView(titletv);

        // orientationlayout
        LinearLayout.LayoutParams orientationlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout orientationlayout = new LinearLayout(m_activity);
        orientationlayout.setLayoutParams(orientationlp);
        orientationlayout.setId(CONTENT_LAYOUT_ID);
        // Landscape places the description and list side by side, each nPopupWidth / 2 wide, while
        // portrait stacks them. The divider is 1 by 1 in intrinsic size, so it draws as a line in
        // either orientation.
        orientationlayout.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        orientationlayout.setGravity(Gravity.CENTER);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(0xffe2e2e2);
        shapeDrawable.setIntrinsicWidth(getConvertDensity(DIVIDER_SIZE));
        shapeDrawable.setIntrinsicHeight(getConvertDensity(DIVIDER_SIZE));
        orientationlayout.setDividerDrawable(shapeDrawable);
        orientationlayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        contentlayout.addView(orientationlayout);

        // The description sits in a ScrollView inside a fixed-height pane, so long text scrolls
        // instead of growing the dialog.
        RelativeLayout.LayoutParams descbackgroundlp = new RelativeLayout.LayoutParams(isLandscape ? nPopupWidth / 2 : RelativeLayout.LayoutParams.MATCH_PARENT, isLandscape ? nPopupHeight : contentHeight);
        RelativeLayout descbackgroundlayout = new RelativeLayout(m_activity);
        descbackgroundlayout.setLayoutParams(descbackgroundlp);
        ScrollView descscv = new ScrollView(m_activity);
        descscv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        descbackgroundlayout.addView(descscv);
        RelativeLayout.LayoutParams desctvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        desctvlp.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView desctv = new TextView(m_activity);
        desctv.setId(CONTENT_DESC_ID);
        desctv.setLayoutParams(desctvlp);
        desctv.setGravity(Gravity.CENTER_VERTICAL);
        if (isLandscape)
            desctv.setPadding(getConvertDensity(OUTER_GAP), getConvertDensity(14), getConvertDensity(15), getConvertDensity(28));
        else
            desctv.setPadding(getConvertDensity(OUTER_GAP), getConvertDensity(14), getConvertDensity(OUTER_GAP), getConvertDensity(OUTER_GAP));
        descscv.addView(desctv);

        orientationlayout.addView(descbackgroundlayout);

        int voidedbackgroundlayoutHeight = isLandscape ? nPopupHeight : voidedHeight;
        RelativeLayout.LayoutParams voidedbackgroundlp = new RelativeLayout.LayoutParams(isLandscape ? nPopupWidth / 2 : RelativeLayout.LayoutParams.MATCH_PARENT, voidedbackgroundlayoutHeight);
        RelativeLayout voidedbackgroundlayout = new RelativeLayout(m_activity);
        voidedbackgroundlayout.setLayoutParams(voidedbackgroundlp);
        orientationlayout.addView(voidedbackgroundlayout);
        RelativeLayout.LayoutParams headertvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(TITLE_HEIGHT));
        TextView listheadertv = new TextView(m_activity);
        listheadertv.setId(CONTENT_LIST_HEADER_ID);
        listheadertv.setLayoutParams(headertvlp);
        listheadertv.setGravity(Gravity.CENTER_VERTICAL);
        listheadertv.setTypeface(null,Typeface.BOLD);
        listheadertv.setTextSize(TEXT_NORMAL);
        listheadertv.setPadding(getConvertDensity(OUTER_GAP), 0, getConvertDensity(OUTER_GAP), 0);
        voidedbackgroundlayout.addView(listheadertv);
        RelativeLayout.LayoutParams headerlinelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(DIVIDER_SIZE));
        headerlinelp.addRule(RelativeLayout.BELOW, CONTENT_LIST_HEADER_ID);
        View headerlinev = new View(m_activity);
        headerlinev.setId(HEADER_LINE_ID);
        headerlinev.setLayoutParams(headerlinelp);
        headerlinev.setBackgroundColor(0xffe2e2e2);
        voidedbackgroundlayout.addView(headerlinev);

        // The list gets what remains of the pane after the list header, the footer and the two
        // divider lines. With a 750 px pane and converted sizes of 126, 174 and 3, that is 750 -
        // 126 - 174 - 3 - 3 = 444 px.
        int listHeight = voidedbackgroundlayoutHeight - getConvertDensity(TITLE_HEIGHT) - getConvertDensity(FOOTER_HEIGHT) - getConvertDensity(DIVIDER_SIZE) - getConvertDensity(DIVIDER_SIZE);

        RelativeLayout.LayoutParams voidedlvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listHeight);
        voidedlvlp.addRule(RelativeLayout.BELOW, HEADER_LINE_ID);
        ListView voidedlv = new ListView(m_activity);
        voidedlv.setLayoutParams(voidedlvlp);
        voidedlv.setId(CONTENT_LIST_ID);
        // A two-stop gradient in one color serves as a solid divider. It has no intrinsic height,
        // and setDivider takes the divider height from the drawable, so setDividerHeight must come
        // after it.
        voidedlv.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,new int[]{0xffe2e2e2,0xffe2e2e2}));
        voidedlv.setDividerHeight(getConvertDensity(DIVIDER_SIZE));
        voidedbackgroundlayout.addView(voidedlv);

        RelativeLayout.LayoutParams progressbarlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressbarlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The progress bar is centered over the whole pane and padded by the header and footer
        // heights, so it sits over the list area. It stays hidden until setLoading(true).
        ProgressBar  progressBar = new ProgressBar(m_activity, null, android.R.attr.progressBarStyle);
        progressBar.setId(CONTENT_LIST_PROGRESSBAR_ID);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setPadding(0, getConvertDensity(TITLE_HEIGHT), 0, getConvertDensity(FOOTER_HEIGHT));
        progressBar.setLayoutParams(progressbarlp);
        voidedbackgroundlayout.addView(progressBar);

        RelativeLayout.LayoutParams footerlinelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(DIVIDER_SIZE));
        footerlinelp.addRule(RelativeLayout.BELOW, CONTENT_LIST_ID);
        View footerlinev = new View(m_activity);
        footerlinev.setId(FOOTER_LINE_ID);
        footerlinev.setLayoutParams(footerlinelp);
        footerlinev.setBackgroundColor(0xffe2e2e2);
        voidedbackgroundlayout.addView(footerlinev);

        RelativeLayout.LayoutParams footerbacklp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_HEIGHT));
        footerbacklp.addRule(RelativeLayout.BELOW, FOOTER_LINE_ID);
        RelativeLayout footerlayout = new RelativeLayout(m_activity);
        footerlayout.setId(FOOTER_LAYOUT_ID);
        footerlayout.setPadding(getConvertDensity(OUTER_GAP), getConvertDensity(13), getConvertDensity(OUTER_GAP), getConvertDensity(13));
        footerlayout.setLayoutParams(footerbacklp);
        Button footerbtn = new Button(m_activity);
        footerbtn.setId(FOOTER_BUTTON_ID);
        footerbtn.setPadding(0, 0, 0, 0);
        footerbtn.setTextSize(TEXT_NORMAL);
        footerbtn.setTypeface(null,Typeface.BOLD);
        footerbtn.setTextColor(Color.WHITE);
        // The footer button opens the support web view whatever the billing state is.
        footerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LorreRel.getInstance().showCSWebView(m_activity);
            }
        });
        // 13 px-dp of padding above and below plus the 32 button height fills the 58 footer
        // height: 13 + 32 + 13 = 58.
        footerlayout.addView(footerbtn, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getConvertDensity(FOOTER_BTN_HEIGHT)));
        voidedbackgroundlayout.addView(footerlayout);

        return mainlayout;
    }

    /**
     * From API 24 (N) onward, the flags overload is used in compact mode; older releases fall back
     * to the single-argument form.
     */
    private Spanned fromHtml(String source) {
        Spanned result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(source,Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(source);
        }

        return result;
    }

    private boolean isLoading() { return isBilling || (null != billingInterface && billingInterface.isBilling()); }

    /**
     * The progress bar is looked up without a null check, so this relies on the view tree from
     * customView.
     */
    private void setLoading(boolean isLoading) {
        isBilling = isLoading;

        ProgressBar pb = findViewById(CONTENT_LIST_PROGRESSBAR_ID);
        pb.setVisibility(isBilling ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Loading stays on for the whole query. On success the array is rebuilt in place, stale list
     * choices are cleared and the adapter is notified. If the rebuilt list is empty,
     * manufactureData closes the dialog, which is how the dialog ends after the last voided item
     * is handled. On failure the error goes to the caller's listener, but the dialog stays open.
     */
    private void refreshVoidedData() {
        setLoading(true);
        graphQLRequest.getVoideds(LorreRel.getInstance().getProjectId(), LorreRel.getInstance().getMemberId(),
                new LorreRelNetworkListener<VoidedsQuery.Data>() {
                    @Override
                    public void onSuccess(VoidedsQuery.Data result) {
                        manufactureData(result);

                        ListView voidedlv = findViewById(CONTENT_LIST_ID);
                        voidedlv.clearChoices();
                        voidedAdapter.notifyDataSetChanged();

                        setLoading(false);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        if (null != listener) listener.onFailure(error);
                        setLoading(false);
                    }
                });
    }
    /**
     * Edges without a node, purchase or item are skipped. Each row label is name, " - ", currency,
     * a space and price, so a node with name Gem, currency KRW and price 1200 shows "Gem - KRW
     * 1200".
     */
    private void manufactureData(VoidedsQuery.Data data) {
        if ( null == voidedItemTitleArray) {
            voidedItemTitleArray = new ArrayList<VoidedItemData>();
        } else {
            voidedItemTitleArray.clear();
        }

        if(null != data){
            // data.voideds() and its edges() are dereferenced without null checks once data itself
            // is non-null.
            for (VoidedsQuery.Edge item : data.voideds().edges()) {
                if (null == item.node()) continue;

                VoidedsQuery.Purchase_id purchaseData = item.node().purchase_id();
                VoidedsQuery.Item_id itemData = null != purchaseData ? purchaseData.item_id() : null;

                if (null != purchaseData && null != itemData) {
                    voidedItemTitleArray.add(new VoidedItemData(
                            item.node().id(),
                            itemData.name() + " - " + purchaseData.currency() + " " + purchaseData.price(),
                            itemData.store_item_id()));
                }
            }
        } else {
            // Without data, seven placeholder rows are built with id "dummy": labels run from
            // "itemname 0 - KRW 1000" to "itemname 6 - KRW 7000", and product ids run from
            // purchase_001 to purchase_007.
            for (int i = 0; i < 7; ++i) {
                voidedItemTitleArray.add(new VoidedItemData(
                        "dummy",
                        "itemname " + i + " - KRW " + (i + 1) * 1000,
                        "purchase_00" + (i + 1)));
            }
        }

        // An empty result, whether at construction or after a refresh, reports onSuccess to the
        // caller and closes the dialog.
        if (voidedItemTitleArray.isEmpty()) {
            if (null != listener) listener.onSuccess();
            dismiss();
        }
    }

    /**
     * One list row: the node id used for the purchase call, the label shown in the list, and the
     * store product id.
     */
    private class VoidedItemData {
        private String id;
        private String name;
        private String productid;

        public VoidedItemData(String id, String name, String productid) {
            this.id = id;
            this.name = name;
            this.productid = productid;
        }

        /**
         * An empty id yields an empty string, and anything else goes through
         * LorreRelUtils.getGraphQLId before use.
         */
        public String getId() {
            if (TextUtils.isEmpty(id)) {
                return "";
            }

            return LorreRelUtils.getGraphQLId(id);
        }

        public String getName() { return this.name; }

        public String getProductid() {return this.productid;}
    }

    private class VoidedItemAdapter extends ArrayAdapter<VoidedItemData> {

        /**
         * This holds the same list as the dialog's voidedItemTitleArray, so getView reads the
         * refilled contents after notifyDataSetChanged.
         */
        ArrayList<VoidedItemData> items;
        LorreRelVoidBuilder builder;
        public VoidedItemAdapter(Context context, int textViewResourceId, ArrayList<VoidedItemData> items, LorreRelVoidBuilder builder) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.builder = builder;
        }

        @Override
        public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                // New rows are inflated from the application context returned by LorreRel with no
                // parent, and recycled views are reused as they are.
                LayoutInflater vi = (LayoutInflater)LorreRel.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.void_item, null);
            }
            VoidedItemData itemData = items.get(position);
            if (itemData != null) {

                TextView tt = v.findViewById(R.id.voideditem);

                if (tt != null) {
                    // Padding, color, size and text are set again on every bind, so a recycled row
                    // never keeps another row's label or style.
                    tt.setPadding(getConvertDensity(OUTER_GAP), 0, getConvertDensity(OUTER_GAP), 0);
                    tt.setTextColor(builder.getListContentTitleColor());
                    tt.setTextSize(TEXT_NORMAL);
                    tt.setText(itemData.getName());

                }

            }
            return v;
        }

    }
}
