/*
 * Provides a base for full-screen, untitled dialogs with a transparent, dimmed window. Subclasses
 * supply their content through customView and an outer margin through getMargin. Both constructors
 * configure the window, build a RelativeLayout root as the content view, and add the subclass view
 * to it. Helpers convert dp to pixels and read the display size.
 */
package io.lorrerel.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

abstract public class LorreRelCommonBaseDialog extends Dialog implements View.OnClickListener
{
    final protected static int EXIT_BUTTON = 23232;

    /**
     * Static, so it is shared by all dialogs. getConvertDensity uses the activity of the most
     * recently constructed dialog.
     */
    protected static Activity m_activity = null;
    private RelativeLayout mMainLayout = null;
    private Button mBtnExit = null;
    private boolean mIsVisibleExitBtn = false;

    /**
     * Set only by the two-argument constructor and left null otherwise. Subclasses read it from
     * customView.
     */
    protected Object payload = null;

    public LorreRelCommonBaseDialog(Activity _activity, Object obj)
    {
        super(_activity);

        m_activity = _activity;
        this.payload = obj;

        // Android requires window features to be requested before content is set, and makeView
        // below sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // makeView and customView call abstract methods from inside this constructor, before
        // subclass field initializers run, so those methods must not depend on subclass fields.
        mMainLayout = makeView(_activity);

        View vCustom = customView(_activity);
        if (vCustom != null)
        {
            mMainLayout.addView(vCustom);

            // Re-raising an exit button keeps it above the view that was just added.
            if (mBtnExit != null) mBtnExit.bringToFront();
        }
    }
    /**
     * Same steps as the constructor above, except that payload stays null.
     */
    public LorreRelCommonBaseDialog(Activity _activity)
    {
        super(_activity);

        m_activity = _activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mMainLayout = makeView(_activity);

        View vCustom = customView(_activity);
        if (vCustom != null)
        {
            mMainLayout.addView(vCustom);

            if (mBtnExit != null) mBtnExit.bringToFront();
        }
    }

    abstract public View customView(Activity activity);
    abstract public int getMargin();

    /**
     * The root wraps its content. The margins, taken from getMargin, go on the content view's
     * params, which pad the root within the dialog window.
     */
    private RelativeLayout makeView(Activity activity)
    {
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout mainLayout = new RelativeLayout(activity);
        mainLayout.setLayoutParams(mainLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // getMargin is called four times, so it should return the same value on each call.
        layoutParams.setMargins(getMargin(), getMargin(), getMargin(), getMargin());

        setContentView(mainLayout, layoutParams);

        return mainLayout;
    }

    @SuppressLint("NewApi")
    protected void setCustomBackground(View _view, Drawable _drawable)
    {
        // Older API levels use the deprecated setter, because setBackground exists only from Jelly
        // Bean.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) _view.setBackgroundDrawable(_drawable);
        else _view.setBackground(_drawable);
    }

    protected int getConvertDensity(int nSize)
    {
        // Converts dp to px and rounds up. For example, 10 at density 2.75 gives 27.5, which
        // becomes 28.
        return (int) Math.ceil(nSize * m_activity.getResources().getDisplayMetrics().density);
    }

    public Point getScreenRealSize(Activity activity) throws Exception
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // Below HONEYCOMB_MR2, getSize is not available, so the deprecated width and height
        // getters are used.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        else
        {
            display.getSize(size);
        }

        return size;
    }
}
