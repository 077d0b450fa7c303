// Stand-in for com.rd.PageIndicatorView (PageIndicatorView library), written from the SDK's callers.
// Draws one dot per page in a row, the selected one opaque; a tap on a dot reports its index.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.rd.draw.controller.DrawController;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int radiusPx;
    private int paddingPx;
    private DrawController.ClickListener clickListener;

    public PageIndicatorView(Context context) {
        super(context);
        radiusPx = dpToPx(6);
        paddingPx = dpToPx(8);
    }

    /** Follows the pager's selected page. */
    public void setViewPager(ViewPager pager) {
        // The library's setViewPager also takes the page count and current page from the pager's
        // adapter. This stub only follows later page selections, so setCount has to be called
        // separately.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selected >= this.count) selected = Math.max(0, this.count - 1);
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        if (position < 0 || position >= count) return;
        selected = position;
        invalidate();
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        radiusPx = dpToPx(radiusDp);
        requestLayout();
        invalidate();
    }

    /** Space between dots in dp. */
    public void setPadding(int paddingDp) {
        paddingPx = dpToPx(paddingDp);
        requestLayout();
        invalidate();
    }

    /** The stand-in draws no animation; the selection changes at once. */
    public void setAnimationType(AnimationType type) {
    }

    /** The stand-in draws no animation; the selection changes at once. */
    public void setInteractiveAnimation(boolean interactive) {
    }

    public void setClickListener(DrawController.ClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * 2 * radiusPx + (count - 1) * paddingPx;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radiusPx + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(dotCenterX(i), cy, radiusPx, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || count == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < count; i++) {
                if (Math.abs(event.getX() - dotCenterX(i)) <= radiusPx + paddingPx / 2f) {
                    clickListener.onIndicatorClicked(i);
                    break;
                }
            }
        }
        return true;
    }

    private float dotCenterX(int i) {
        return getPaddingLeft() + radiusPx + i * (2 * radiusPx + paddingPx);
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
