/*
 * A FrameLayout-based container that keeps a fixed width-to-height ratio. The ratio is read from
 * XML, and whichever dimension is WRAP_CONTENT is recomputed from the other during measurement.
 * The single-argument constructor skips initAttributes, so the ratio stays 1 in that case.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.res.values.StyleableResources;

/**
 * Class description：已知宽高比，可以动态影响宽高的布局（即width=-2或height=-2的时候，都能根据宽高比显示对应的宽高）
 * e.g.
 * 已知长宽比为16:9，宽度为-2，高度为100，则控件的实际宽度就是100/9*16；
 * 已知长宽比为9:16，宽度为100，高度为-2，则控件的实际高度就是100/9*16；
 * 已知长宽比为1:1，宽度为100，高度为-2，则控件的实际高度就是100；
 *
 * @see FrameLayout
 */
public class ZZDynamicWidthHeightLayout extends ZZFrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Width divided by height; onMeasure divides by it, so it must stay positive.
     */
    public float widthHeightRatio = 1;//宽高比

    public ZZDynamicWidthHeightLayout(@NonNull Context context) {
        super(context);
    }

    public ZZDynamicWidthHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ZZDynamicWidthHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Reads whRatio from the styled attributes. A missing value gives 1, and zero or negative
     * values are also replaced by 1, which keeps the division in onMeasure safe.
     */
    public final void initAttributes(@Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 29134, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableResources.ZZDynamicWidthHeightLayout);
            widthHeightRatio = ta.getFloat(StyleableResources.ZZDynamicWidthHeightLayout_whRatio, 1F);
            if (widthHeightRatio <= 0) {
                widthHeightRatio = 1F;
            }
            // Recycles the TypedArray only after the ratio has been read from it.
            ta.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 29135, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLayoutParams() != null) {
            // Width takes priority: if both dimensions are WRAP_CONTENT, the width is derived from
            // the height spec's size.
            if (LayoutParams.WRAP_CONTENT == getLayoutParams().width) {
                //width fitc
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // For example, a ratio of 16/9 with height 90 forces an exact width of 160; the 1F
                // keeps the product in float before rounding.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * 1F * widthHeightRatio), MeasureSpec.EXACTLY);
            } else if (LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
                //height fitc
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // For example, width 160 with a ratio of 16/9 forces an exact height of 90.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * 1F / widthHeightRatio), MeasureSpec.EXACTLY);
            }
        }
        // Measures again with the replaced spec so the recorded size and the children use the
        // ratio-derived dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
