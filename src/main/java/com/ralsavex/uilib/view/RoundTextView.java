/*
 * A text view that clips itself, background and text alike, to a rounded rectangle, using one
 * radius for whichever of the four corners are switched on. Corner flags default to true here, so
 * setting only the radius rounds every corner. The constructor fills radii from the XML
 * attributes, onLayout fits rectF to the measured size and rebuilds roundPath, and draw clips to
 * that path whenever the radius is positive. Both setters redo radii and the path, then ask for a
 * redraw.
 */
package com.ralsavex.uilib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.common.ZZTextView;

import app.res.ui.attrs.Styleable;

import java.util.Arrays;

public class RoundTextView extends ZZTextView    {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry i controls radii[2i] and radii[2i+1]. Because these fields are public, changing them
     * directly has no effect until resetRoundParams and setRoundPath run again.
     */
    public boolean[] roundCorners = new boolean[4];
    public float[] radii;
    public RectF rectF;
    public int roundLayoutRadius;
    public Path roundPath;

    public RoundTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RoundTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray tp = context.obtainStyledAttributes(attributeSet, Styleable.RoundTextView);
        roundLayoutRadius = tp.getDimensionPixelSize(Styleable.RoundTextView_tvRoundRadius, 0);
        roundCorners[0] = tp.getBoolean(Styleable.RoundTextView_tvRoundTopStart, true);
        roundCorners[1] = tp.getBoolean(Styleable.RoundTextView_tvRoundTopEnd, true);
        roundCorners[2] = tp.getBoolean(Styleable.RoundTextView_tvRoundBottomEnd, true);
        roundCorners[3] = tp.getBoolean(Styleable.RoundTextView_tvRoundBottomStart, true);
        tp.recycle();
        // roundPath, rectF and radii are created only inside this block, and every later method
        // reads them without null checks.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31667, new Class[0], Void.TYPE).isSupported) {
            setWillNotDraw(false);
            roundPath = new Path();
            rectF = new RectF();
            radii = new float[8];
            resetRoundParams();
        }
    }

    public final void resetRoundParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: radius 24 with only the bottom-start flag cleared. The fill sets all eight
        // values to 24, then i = 3 zeroes radii[6] and radii[7], leaving the bottom-left corner
        // square.
        Arrays.fill(radii, roundLayoutRadius);
        for (int i = 0; i < roundCorners.length; i++) {
            if (!roundCorners[i]) {
                radii[i * 2] = 0;
                radii[(i * 2) + 1] = 0;
            }
        }

    }

    public final void setRoundPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting first keeps each rebuild to a single rounded rectangle instead of adding
        // shapes on every layout.
        roundPath.reset();
        roundPath.addRoundRect(rectF, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31673, new Class[]{ Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // At a radius of 0 no clip is applied, whatever the corner flags say.
        if (roundLayoutRadius > 0.0f) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 31672, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Uses the measured size with an origin of 0,0, so the clip is in the view's own
        // coordinates.
        rectF.set(0.0f, 0.0f, (float) this.getMeasuredWidth(), (float) this.getMeasuredHeight());
        setRoundPath();
    }

    public void setRoundCorners(boolean[] roundCorners) {
        if (PatchProxy.proxy(new Object[]{roundCorners}, this, changeQuickRedirect, false, 31670, new Class[]{ boolean[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored by reference and read in pairs into the eight-slot radii, so at most four entries
        // fit.
        this.roundCorners = roundCorners;
        resetRoundParams();
        setRoundPath();
        invalidate();
    }

    public void setRoundLayoutRadius(int roundLayoutRadius) {
        if (PatchProxy.proxy(new Object[]{roundLayoutRadius}, this, changeQuickRedirect, false, 31671, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.roundLayoutRadius = roundLayoutRadius;
        // The new radius is written into every enabled corner; disabled corners stay at 0.
        resetRoundParams();
        setRoundPath();
        postInvalidate();
    }
}
