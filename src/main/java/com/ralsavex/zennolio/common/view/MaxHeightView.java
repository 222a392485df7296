/*
 * Caps a LinearLayout's measured height at a limit worked out once from XML attributes and the
 * screen height. The constructors read the attributes first and then call updateMaxHeight, which
 * turns maxHeight and maxHeightRatio into computedMaxHeight. onMeasure later clamps the parent's
 * height spec to that value and can force EXACTLY mode. Changing the public fields afterwards does
 * not affect measuring until updateMaxHeight runs again.
 */
package com.ralsavex.zennolio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.boot.MaxHeightStyleables;

public class MaxHeightView extends LinearLayout {
    /**
     * Consulted by the PatchProxy.proxy calls here; when a call reports isSupported, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public float maxHeightRatio = 0;
    public float maxHeight = 0;
    public float computedMaxHeight = 0;
    public boolean forceExactHeight = false;

    public MaxHeightView(Context context) {
        super(context);
        // No attributes are read, so both limits stay 0 and the cap falls back to 60% of the
        // screen height.
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before updateMaxHeight, because it derives the cap from the
        // fields they set.
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public final int getScreenHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14132, new Class[]{Context.class}, Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : context.getResources().getDisplayMetrics().heightPixels;
    }

    public final void updateMaxHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trace on a 2000 px screen: ratio 0.5 alone gives 1000; maxHeight 800 with ratio 0.5
        // gives min(800, 1000) = 800; maxHeight 800 alone gives 800. The middle branch is reached
        // only when both maxHeight and the ratio are above 0.
        if (maxHeight > 0 || maxHeightRatio > 0) {
            if (maxHeight <= 0 && maxHeightRatio > 0) {
                computedMaxHeight = getScreenHeight(getContext()) * maxHeightRatio;
            } else if (maxHeight <= 0 || maxHeightRatio > 0) {
                computedMaxHeight = Math.min(maxHeight, getScreenHeight(getContext()) * maxHeightRatio);
            } else {
                computedMaxHeight = maxHeight;
            }
        } else {
            // Neither limit is set: fall back to 60% of the screen height.
            computedMaxHeight = getScreenHeight(getContext()) * 0.6f;
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 14129, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        final TypedArray arr = context.obtainStyledAttributes(attrs, MaxHeightStyleables.MaxHeightView);
        final int indexCount = arr.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = arr.getIndex(i);
            // Styleable index 1 is read as a plain float ratio, index 0 as a dimension converted
            // to pixels, and index 2 as a boolean; any other index is ignored.
            if (attr == 1) {
                maxHeightRatio = arr.getFloat(attr, 0);
            } else if (attr == 0) {
                maxHeight = arr.getDimension(attr, 0);
            } else if (attr == 2) {
                forceExactHeight = arr.getBoolean(attr, false);
            }
        }
        arr.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 14131, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // All three modes clamp the same way, with the cap truncated to an int. AT_MOST 1500 with
        // a cap of 1200 becomes AT_MOST 1200, and a spec of 900 passes through unchanged.
        if ((mode == MeasureSpec.EXACTLY) && (!(height <= computedMaxHeight))) {
            height = (int) computedMaxHeight;
        }
        if ((mode == MeasureSpec.UNSPECIFIED) && (!(height <= computedMaxHeight))) {
            height = (int) computedMaxHeight;
        }
        if ((mode == MeasureSpec.AT_MOST) && ((!(height <= computedMaxHeight)))) {
            height = (int) computedMaxHeight;
        }
        // With forceExactHeight the layout is measured with EXACTLY, so it takes the clamped
        // height itself instead of treating it only as a limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, forceExactHeight ? MeasureSpec.EXACTLY : mode));
    }
}
