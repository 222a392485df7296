/*
 * Paints inner shadows as linear gradient bands along the four edges of a view, optionally inside
 * a rounded clip. The colors, band lengths and corner radius come from XML attributes in
 * initAttributes, or later from the public setters. Each edge has its own GradientDrawable,
 * created lazily. At draw time, onDraw sizes each band as a fraction of the measured width or
 * height and paints only the edges that have been given colors.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.uilib.res.StyleableAttrs;
import app.log.Logger2;

/**
 * Presents the shadow in inner
 */
public class InnerShadowView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each stays null until its setter receives a non-null color array, and onDraw skips edges
     * that are null.
     */
    public GradientDrawable leftShadowDrawable;
    public GradientDrawable topShadowDrawable;
    public GradientDrawable rightShadowDrawable;
    public GradientDrawable bottomShadowDrawable;

    /**
     * Radius in pixels. Zero or less turns off clipping in onDraw.
     */
    public int cornerRadius;

    /**
     * Fraction of the width (left, right) or of the height (top, bottom) that each band covers.
     * The setters keep it between 0 and 1.
     */
    public float leftLengthPercent = 0.1f;
    public float topLengthPercent = 0.1f;
    public float rightLengthPercent = 0.1f;
    public float bottomLengthPercent = 0.1f;

    /**
     * Reused on every draw so that onDraw does not allocate a new path and rect each frame.
     */
    public Path clipPath;
    public RectF clipRect;

    public InnerShadowView(Context context) {
        super(context);
        initAttributes(null);
    }

    public InnerShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public InnerShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 28985, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // A plain View skips onDraw by default. Clearing this flag lets the shadows be painted.
        setWillNotDraw(false);
        clipPath = new Path();
        clipRect = new RectF();

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.InnerShadowView);
        // The radius is read as a pixel offset, so a fractional dimension is truncated; for
        // example, 7.6px becomes 7.
        cornerRadius = attributes.getDimensionPixelOffset(StyleableAttrs.InnerShadowView_cornerRadius, 0);
        // A missing color attribute yields null, which the setter ignores, so that edge gets no
        // drawable.
        setLeftShadow(parseColors(attributes.getString(StyleableAttrs.InnerShadowView_leftShadowColors)));
        setTopShadow(parseColors(attributes.getString(StyleableAttrs.InnerShadowView_topShadowColors)));
        setRightShadow(parseColors(attributes.getString(StyleableAttrs.InnerShadowView_rightShadowColors)));
        setBottomShadow(parseColors(attributes.getString(StyleableAttrs.InnerShadowView_bottomShadowColors)));
        // With a base of 1, a value of 30% yields 0.3. A missing attribute yields 0, which
        // replaces the 0.1 field default, so that edge's band has no length.
        setLeftLengthPercent(attributes.getFraction(StyleableAttrs.InnerShadowView_leftShadowLengthPercent, 1, 1, 0f));
        setTopLengthPercent(attributes.getFraction(StyleableAttrs.InnerShadowView_topShadowLengthPercent, 1, 1, 0f));
        setRightLengthPercent(attributes.getFraction(StyleableAttrs.InnerShadowView_rightShadowLengthPercent, 1, 1, 0f));
        setBottomLengthPercent(attributes.getFraction(StyleableAttrs.InnerShadowView_bottomShadowLengthPercent, 1, 1, 0f));

        attributes.recycle();
    }

    /**
     * Parses the [colors] to colors array
     * @param colors color format by string，split by '|'
     * @return colors
     */
    public final int[] parseColors(String colors) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 28986, new Class[]{String.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        if (colors == null) {
            return null;
        }
        // Splits on a literal pipe. For example, "#80000000|#00000000" gives two colors, and the
        // first is the start of the gradient.
        String[] colorStrings = colors.split("\\|");
        int[] colorInts = new int[colorStrings.length];
        for (int i = 0; i < colorStrings.length; i++) {
            try {
                // An entry that Color.parseColor rejects is logged and left as 0 in the array, so
                // the array length always equals the number of pieces.
                colorInts[i] = Color.parseColor(colorStrings[i]);
            } catch (Exception e) {
                Logger2.logThrowable(30, "parseColorsFromString " + colorStrings[i], e);
            }
        }
        return colorInts;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28996, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cornerRadius > 0) {
            // The clip uses the measured size and is recomputed on every draw, so it follows size
            // changes.
            clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipping before painting keeps both the base drawing and all four bands inside the
            // rounded corners.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        if (leftShadowDrawable != null) {
            // The left band starts at x 0. With a width of 200 and a fraction of 0.1, it spans 0
            // to 20.
            leftShadowDrawable.setBounds(0, 0, (int) (getMeasuredWidth() * leftLengthPercent), getMeasuredHeight());
            leftShadowDrawable.draw(canvas);
        }
        if (topShadowDrawable != null) {
            // The top band spans the full width and the top fraction of the height.
            topShadowDrawable.setBounds(0, 0, getMeasuredWidth(), (int) (getMeasuredHeight() * topLengthPercent));
            topShadowDrawable.draw(canvas);
        }
        if (rightShadowDrawable!= null) {
            // The right band is anchored at the right edge: a width of 200 and a fraction of 0.1
            // give 180 to 200.
            rightShadowDrawable.setBounds((int) (getMeasuredWidth() * (1 - rightLengthPercent)), 0, getMeasuredWidth(), getMeasuredHeight());
            rightShadowDrawable.draw(canvas);
        }
        if (bottomShadowDrawable != null) {
            // The bottom band mirrors the top one and ends at the bottom edge.
            bottomShadowDrawable.setBounds(0, (int) (getMeasuredHeight() * (1 - bottomLengthPercent)), getMeasuredWidth(), getMeasuredHeight());
            bottomShadowDrawable.draw(canvas);
        }
    }

    /**
     * Sets the left shadow shape from left to right
     * @param colors colors
     */
    public void setLeftShadow(@ColorInt int... colors) {
        // A null array leaves the current drawable and its colors unchanged.
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 28987, new Class[]{int[].class}, Void.TYPE).isSupported || colors == null) {
            return;
        }
        if (leftShadowDrawable == null) {
            // Created once and reused; later calls only replace the colors. The gradient runs left
            // to right, so the first color lies at the edge.
            leftShadowDrawable = new GradientDrawable();
            leftShadowDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            leftShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        leftShadowDrawable.setColors(colors);
    }

    /**
     * Sets the top shadow shape from top to bottom
     * @param colors colors
     */
    public void setTopShadow(@ColorInt int... colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 28988, new Class[]{int[].class}, Void.TYPE).isSupported || colors == null) {
            return;
        }
        if (topShadowDrawable == null) {
            topShadowDrawable = new GradientDrawable();
            // No orientation is set, so GradientDrawable's default of top to bottom applies, with
            // the first color at the top edge.
            topShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        topShadowDrawable.setColors(colors);
    }

    /**
     * Sets the right shadow shape from right to left
     * @param colors colors
     */
    public void setRightShadow(@ColorInt int... colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 28989, new Class[]{int[].class}, Void.TYPE).isSupported || colors == null) {
            return;
        }
        if (rightShadowDrawable == null) {
            rightShadowDrawable = new GradientDrawable();
            // The gradient runs right to left, so the first color sits at the right edge.
            rightShadowDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            rightShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        rightShadowDrawable.setColors(colors);
    }

    /**
     * Sets the bottom shadow shape from bottom to top
     * @param colors colors
     */
    public void setBottomShadow(@ColorInt int... colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 28990, new Class[]{int[].class}, Void.TYPE).isSupported || colors == null) {
            return;
        }
        if (bottomShadowDrawable == null) {
            bottomShadowDrawable = new GradientDrawable();
            // The gradient runs bottom to top, so the first color sits at the bottom edge.
            bottomShadowDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            bottomShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        bottomShadowDrawable.setColors(colors);
    }

    public void setLeftLengthPercent(float leftLengthPercent) {
        if (PatchProxy.proxy(new Object[]{new Float(leftLengthPercent)}, this, changeQuickRedirect, false, 28991, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clamps the value into 0 to 1; for example, 1.5 becomes 1 and -0.2 becomes 0. The new
        // value is used at the next onDraw.
        this.leftLengthPercent = Math.max(0, Math.min(1, leftLengthPercent));
    }

    public void setTopLengthPercent(float topLengthPercent) {
        if (PatchProxy.proxy(new Object[]{new Float(topLengthPercent)}, this, changeQuickRedirect, false, 28992, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same clamp as the left fraction.
        this.topLengthPercent = Math.max(0, Math.min(1, topLengthPercent));;
    }

    public void setRightLengthPercent(float rightLengthPercent) {
        if (PatchProxy.proxy(new Object[]{new Float(rightLengthPercent)}, this, changeQuickRedirect, false, 28993, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rightLengthPercent = Math.max(0, Math.min(1, rightLengthPercent));;
    }

    public void setBottomLengthPercent(float bottomLengthPercent) {
        if (PatchProxy.proxy(new Object[]{new Float(bottomLengthPercent)}, this, changeQuickRedirect, false, 28994, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bottomLengthPercent = Math.max(0, Math.min(1, bottomLengthPercent));;
    }

    public void setCornerRadius(int cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius)}, this, changeQuickRedirect, false, 28995, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The clip path is rebuilt from this value during the redraw that invalidate schedules.
        this.cornerRadius = cornerRadius;
        invalidate();
    }

}
