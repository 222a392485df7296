/*
 * A FrameLayout clipped to a rounded rectangle with its own radius field for each corner, although
 * the XML constructor gives all four the single roundedCornerRadius value. setRoundCornerRadius
 * records the per-corner fields and their x/y pairs in radii. onLayout resizes rectF and rebuilds
 * roundPath, and draw clips to it when any corner radius is positive.
 */
package com.ralsavex.uilib.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.res.ui.attrs.Styleable;

public class RoundFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int radiusBottomLeft;
    public int radiusBottomRight;
    public int radiusTopLeft;
    public int radiusTopRight;
    /**
     * Eight floats in addRoundRect order: x,y pairs for top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final float[] radii;
    public RectF rectF;
    public Path roundPath;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before the patch check because a final field must be set on every constructor
        // path, including the early return.
        radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 31674, new Class[]{ AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.RoundFrameLayout);
        // getDimension gives a float in pixels and the cast truncates it, so 10.7 becomes 10.
        int dimension = (int) a.getDimension(Styleable.RoundFrameLayout_roundedCornerRadius, 0);
        a.recycle();
        // rectF is still empty at this point, so the path built now is replaced when onLayout
        // runs.
        setRoundCornerRadius(dimension, dimension, dimension, dimension);
    }

    private void setRoundCornerRadius(int radiusTopLeft, int radiusTopRight, int radiusBottomRight, int radiusBottomLeft) {
        if (PatchProxy.proxy(new Object[]{new Integer(radiusTopLeft), new Integer(radiusTopRight), new Integer(radiusBottomRight), new Integer(radiusBottomLeft)}, this, changeQuickRedirect, false, 31676, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Parameters come in radii order, not field order. Assigning the public radius fields
        // directly changes whether draw clips, but not the shape stored in radii.
        this.radiusTopLeft = radiusTopLeft;
        radii[0] = radiusTopLeft;
        radii[1] = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        radii[2] = radiusTopRight;
        radii[3] = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        // Bottom-left uses slots 6 and 7 and bottom-right 4 and 5, because addRoundRect goes
        // clockwise from top-left.
        radii[6] = radiusBottomLeft;
        radii[7] = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        radii[4] = radiusBottomRight;
        radii[5] = radiusBottomRight;
        setRoundPath();
        postInvalidate();
    }

    public final void setRoundPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        roundPath.reset();
        roundPath.addRoundRect(rectF, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31678, new Class[]{ Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // With all four radii at 0 the view draws unclipped; a single positive corner is enough to
        // turn on clipping.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 31677, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // The measured size replaces the empty rect from construction, and rebuilding the path
        // here keeps the clip matched to each new size.
        rectF.set(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }
}
