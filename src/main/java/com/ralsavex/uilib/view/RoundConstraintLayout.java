/*
 * A ConstraintLayout that clips its own drawing, children included, to a rounded rectangle. Each
 * corner is either rounded with one shared radius or left square. The constructor reads the radius
 * and four corner flags from XML and builds radii. onLayout then sizes rectF to the measured size
 * and rebuilds roundPath, which draw clips to. Both setters rebuild radii and the path and request
 * a redraw; clipping happens only while the radius is above zero.
 */
package com.ralsavex.uilib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.res.ui.attrs.Styleable;

import java.util.Arrays;

public class RoundConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float[] radii;
    private RectF rectF;
    private Path roundPath;

    /**
     * Flags run top start, top end, bottom end, bottom start, and default to false. With only
     * roundRadius set, every corner stays square, yet draw still clips because the radius is
     * positive.
     */
    private boolean[] roundCorners = new boolean[4];
    private int roundLayoutRadius;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tp = context.obtainStyledAttributes(attrs, Styleable.RoundConstraintLayout);
        roundLayoutRadius = tp.getDimensionPixelSize(Styleable.RoundConstraintLayout_roundRadius, 0);
        roundCorners[0] = tp.getBoolean(Styleable.RoundConstraintLayout_roundTopStart,false);
        roundCorners[1] = tp.getBoolean(Styleable.RoundConstraintLayout_roundTopEnd,false);
        roundCorners[2] = tp.getBoolean(Styleable.RoundConstraintLayout_roundBottomEnd,false);
        roundCorners[3] = tp.getBoolean(Styleable.RoundConstraintLayout_roundBottomStart,false);
        tp.recycle();
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A ViewGroup marked will-not-draw can be drawn through dispatchDraw alone, which would
        // bypass the draw override and its clip.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();

        radii = new float[8];
        resetRoundParams();
    }

    private void resetRoundParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Entry i fills radii[2i] and radii[2i+1], the x and y radius that addRoundRect applies to
        // top-left, top-right, bottom-right and bottom-left in turn, so start maps to left here.
        // Example: radius 16 and flags {true, false, true, false} give {16,16,0,0,16,16,0,0}.
        Arrays.fill(radii, roundLayoutRadius);
        for (int i = 0; i < roundCorners.length; i++) {
            if (!roundCorners[i]) {
                radii[i * 2] = 0;
                radii[i * 2 + 1] = 0;
            }
        }

    }

    private void setRoundPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // reset() comes first so repeated layouts do not add more rectangles to the same path.
        roundPath.reset();
        roundPath.addRoundRect(rectF, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31666, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (roundLayoutRadius > 0.0f) {
            // roundPath matches the rect set by the most recent onLayout, or the setter calls
            // after it.
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 31665, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // The clip rect uses the measured size with its origin at the view's own top-left, not the
        // parent-relative bounds passed in.
        rectF.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    public void setRoundCorners(boolean[] roundCorners) {
        if (PatchProxy.proxy(new Object[]{roundCorners}, this, changeQuickRedirect, false, 31663, new Class[]{boolean[].class}, Void.TYPE).isSupported) {
            return;
        }
        // The array is kept by reference, not copied. resetRoundParams writes two radii per entry
        // into an eight-slot array, so it needs at most four entries.
        this.roundCorners = roundCorners;
        resetRoundParams();
        // This uses the current rectF, so the new shape applies at once if the view is already
        // laid out; otherwise the next onLayout rebuilds it.
        this.setRoundPath();
        this.invalidate();
    }

    public void setRoundLayoutRadius(int roundLayoutRadius) {
        if (PatchProxy.proxy(new Object[]{roundLayoutRadius}, this, changeQuickRedirect, false, 31664, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.roundLayoutRadius = roundLayoutRadius;
        resetRoundParams();
        this.setRoundPath();
        // postInvalidate queues the redraw through the view's message queue, while setRoundCorners
        // invalidates directly.
        this.postInvalidate();
    }

}
