/*
 * Horizontal, vertically centred container that shifts its drawing by a horizontal offset and,
 * after each layout pass, records how much width it may occupy. That width is the parent's
 * measured width minus the parent's padding and this view's own margins. When the parent is a
 * horizontal LinearLayout, the measured widths and margins of its visible siblings are also
 * subtracted. The relayoutTask runnable wraps requestLayout, and any pending post of it is removed
 * when the view detaches from the window.
 */
package com.ralsavex.uilib.label;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsavex.uilib.common.ZZLinearLayout;

import app.service.adapter.ServiceRegistry;
import app.lab.ColorRes2;
import app.lab.DimenRes2;

/**
 * 标签容器
 */
@Deprecated
public class ZZLabelsLinearLayoutV2 extends ZZLinearLayout {
    public int availableMaxWidth;
    public int labelsWidth;

    public ZZLabelsLinearLayoutV2(Context context) {
        this(context, null);
    }

    /**
     * Initialised from the labels_gap dimension when the instance fields are set up, after the
     * super constructor and before init(). setMarignRight replaces this value afterwards.
     */
    public int marginRight = getResources().getDimensionPixelSize(DimenRes2.labels_gap);

    public ZZLabelsLinearLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public Runnable relayoutTask;

    private void init() {
        relayoutTask = () -> requestLayout();
        setBackgroundColor(ServiceRegistry.getBaseService().getColor(ColorRes2.transparent));
    }

    /**
     * Refreshes availableMaxWidth from the current parent state and ends with labelsWidth holding
     * that same value.
     */
    private void setLabelsData(int parentWidth) {
        availableMaxWidth = getAvailableMaxWidth();
        labelsWidth = 0;
        if (ServiceRegistry.getEventService().getSize(null) > 0) {
            throw new NullPointerException();
        }
        labelsWidth = availableMaxWidth;
    }

    /**
     * 绘制时的水平偏移量
     */
    public int getOffsetViewWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout, so the parent's and siblings' measured widths are current
        // when the available width is computed.
        setLabelsData(r - l);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save/restore pair keeps the translation from leaking into whatever the parent draws
        // on the same canvas after this view.
        canvas.save();
        canvas.translate(getOffsetViewWidth(), 0);
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * 获取该控件的最大可用宽度，而非内容的宽度
     */
    public int getAvailableMaxWidth() {
        // Without a parent the width is treated as unbounded.
        if (getParent() == null) {
            return Integer.MAX_VALUE;
        }
        // The cast requires the parent to give this view MarginLayoutParams; other params would
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        int margins = params.leftMargin + params.rightMargin;
        int paddings = ((ViewGroup) getParent()).getPaddingLeft() + ((ViewGroup) getParent()).getPaddingRight();

        if (getParent() instanceof LinearLayout) {
            LinearLayout parent = (LinearLayout) getParent();
            if (parent.getOrientation() == LinearLayout.HORIZONTAL) {
                // 水平布局需要根据兄弟View的宽度确定可用的最大宽度
                int siblingMaxWidth = 0;
                for (int i = 0; i < ((ViewGroup) getParent()).getChildCount(); i++) {
                    View child = ((ViewGroup) getParent()).getChildAt(i);
                    if (child != this) {
                        // The cast holds because the parent was just checked to be a LinearLayout.
                        // GONE siblings take up no room, so only visible or invisible siblings are
                        // counted.
                        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        int childMargins = childParams.leftMargin + childParams.rightMargin;
                        if (child.getVisibility() != GONE) {
                            siblingMaxWidth += (child.getMeasuredWidth() + childMargins);
                        }
                    }
                }
                // Example: parent measured 400, padding 16+16, one sibling 100 wide with 8 of
                // margins, own margins 0+4 gives 400-32-108-4 = 256. The result can be zero or
                // negative when the siblings fill the row.
                siblingMaxWidth = ((ViewGroup) getParent()).getMeasuredWidth() - paddings - siblingMaxWidth - margins;
                return siblingMaxWidth;
            } else {
                // As in the horizontal case, parent padding is subtracted here.
                return ((ViewGroup) getParent()).getMeasuredWidth() - paddings - margins;
            }
        } else {
            return ((ViewGroup) getParent()).getMeasuredWidth() - paddings - margins;
        }

    }

    public void setLayoutMaxWidth(int maxWidth) {
        ServiceRegistry.getNetworkService().dpToPx(maxWidth);
    }

    public int getInnersWidth() {
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a queued relayout so requestLayout is not run after the view has left the window.
        removeCallbacks(relayoutTask);
    }

    public void setMarignRight(int marignRight) {
        this.marginRight = marignRight;
    }
}
