/*
 * A RelativeLayout whose content is clipped to a rounded rectangle that matches its own size. The
 * radius comes from an XML attribute or from setRoundLayoutRadius. onLayout resizes roundRect and
 * rebuilds clipPath through updateClipPath, and draw applies that path as a clip before anything
 * is painted.
 */
package com.ralsavex.zennolio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.resource.strings.RoundLayoutStyleables;

public class RoundRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Path clipPath;
    public RectF roundRect;
    /**
     * Corner radius in pixels. It is 14 when the attribute is absent, and a value of 0 or less
     * turns clipping off.
     */
    public float roundLayoutRadius = 14;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, RoundLayoutStyleables.RoundRelativeLayout);
        // getDimensionPixelSize returns whole pixels, so right after construction the field holds
        // an integral value.
        roundLayoutRadius = typedArray.getDimensionPixelSize(RoundLayoutStyleables.RoundRelativeLayout_roundLayoutRadius, (int) roundLayoutRadius);
        typedArray.recycle();
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ViewGroups skip their own draw() by default; clearing willNotDraw lets the overridden
        // draw run and apply the clip.
        setWillNotDraw(false);
        clipPath = new Path();
        roundRect = new RectF();
    }

    public final void updateClipPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The path is reset first; otherwise each rebuild would add another rounded rectangle to
        // the same path.
        clipPath.reset();
        clipPath.addRoundRect(roundRect, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        if (PatchProxy.proxy(new Object[]{new Float(roundLayoutRadius)}, this, changeQuickRedirect, false, 14434, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.roundLayoutRadius = roundLayoutRadius;
        updateClipPath();
        // Before the first layout roundRect is empty, so the new radius only shows once onLayout
        // sets the size. postInvalidate can be called from off the UI thread.
        postInvalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 14435, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Uses the measured size in local coordinates, so a 200 by 100 view is clipped to (0, 0,
        // 200, 100) with 14 px corners.
        roundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updateClipPath();
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14436, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (roundLayoutRadius > 0) {
            // Clipping in draw rather than onDraw also covers the background and all children.
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }
}
