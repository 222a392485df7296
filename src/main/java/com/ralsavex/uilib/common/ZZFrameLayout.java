/*
 * Frame layout that keeps a fixed width-to-height ratio: when one layout dimension is 0 and
 * widthVsHeight is positive, onMeasure derives that side from the measured other side and measures
 * again with exact specs.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import lib.common.ui.res.Styleable;

public class ZZFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the ViewRect_widthVsHeight attribute; 0, the default and the value left by the
     * one-argument constructor, turns the ratio off.
     */
    public float widthVsHeight;

    public ZZFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ZZFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.ViewRect);
        widthVsHeight = typedArray.getFloat(Styleable.ViewRect_widthVsHeight, 0);
        typedArray.recycle();
    }

    public ZZFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.ViewRect);
        widthVsHeight = typedArray.getFloat(Styleable.ViewRect_widthVsHeight, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec),
                new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 29142,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Goes on only when layout params exist and width or height is literally 0 pixels;
        // MATCH_PARENT and WRAP_CONTENT are negative and do not count.
        if (getLayoutParams() == null || (getLayoutParams().width != 0 && getLayoutParams().height != 0)) {
            return;
        }
        if (widthVsHeight <= 0) {
            return;
        }
        if (getLayoutParams().width == 0) {
            // Rounds to nearest: ratio 1.5 and measured height 200 give width (int)(300 + 0.5) =
            // 300. The second pass with exact specs lets children be measured at the final size,
            // and if both sides are 0 this branch wins.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (widthVsHeight * getMeasuredHeight() + 0.5f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / widthVsHeight + 0.5f), MeasureSpec.EXACTLY));
        }
    }
}
