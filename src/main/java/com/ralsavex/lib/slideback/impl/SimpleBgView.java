/*
 * A FrameLayout that draws its children, then draws a separately supplied content view shifted
 * left by a fraction of its own width, then covers the whole area with a translucent black layer.
 * dispatchDraw runs that sequence: getContentView supplies the view, getInPercent supplies the
 * fraction from the static NetConfig default config, and drawBackGroundDim paints the overlay with
 * the shared paint. The draw methods and the two getters first hand the call to PatchProxy and use
 * its result when it reports the call as supported.
 */
package com.ralsavex.lib.slideback.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.net.config.NetConfig;

public class SimpleBgView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint;
    /**
     * Horizontal shift in pixels for the content view; it stays -1 until dispatchDraw computes it
     * from the width and the percent.
     */
    public float slideOffset = -1;

    public SimpleBgView(Context context) {
        super(context);
        paint = new Paint();
        // Opaque black with alpha then set to zero, so this paint draws nothing until
        // drawBackGroundDim raises its alpha.
        paint.setColor(0xff000000);
        paint.setAlpha(0);
        slideOffset = -1;
    }

    public SimpleBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(0xff000000);
        paint.setAlpha(0);
        slideOffset = -1;
    }

    public SimpleBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(0xff000000);
        paint.setAlpha(0);
        slideOffset = -1;
    }

    /**
     * Returns the view to draw shifted; without a supported patch result it returns null, and
     * dispatchDraw then stops right after drawing the children.
     */
    private View getContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19247, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 19249, new Class[]{Canvas.class},
                void.class).isSupported) {
            return;
        }
        super.dispatchDraw(canvas);
        // The children are already drawn at this point, so returning here leaves an ordinary
        // FrameLayout draw with no shift and no dim.
        if (getContentView() == null) {
            return;
        }

        // Example: a measured width of 1080 and a percent of 0.25 give an offset of 270, so the
        // content is drawn 270 px to the left.
        slideOffset =   getMeasuredWidth() * getInPercent() * 1.0f;

        {
            canvas.clipRect(0, 0, 0, getMeasuredHeight());
            // The save and restore around the translate keep the shift off the dim layer that is
            // drawn afterwards.
            canvas.save();
            canvas.translate(-slideOffset, 0);
            if (getContentView().getVisibility() != View.VISIBLE) {
                getContentView().setVisibility(View.VISIBLE);
            }
            getContentView().draw(canvas);
            canvas.restore();
        }

        // The dim is drawn last, so it lies over both the children and the shifted content.
        drawBackGroundDim(canvas);

        onDrawFinished();
    }

    private void drawBackGroundDim(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 19250, new Class[]{Canvas.class},
                void.class).isSupported) {
            return;
        }
        // Alpha is fixed at 130 of 255, roughly half opaque, whatever the value of slideOffset.
        paint.setAlpha(130 - 0 );
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    /**
     * Empty final hook, called at the end of each dispatchDraw that reaches the content view.
     */
    public final void onDrawFinished() {
    }


    /**
     * Gives the fraction of the width to shift by; without a patch result it reads scale from the
     * static NetConfig default config.
     */
    private float getInPercent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19252, new Class[0],
                float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return NetConfig.DefaultHolder.defaultConfig.scale;
    }

    /**
     * Adds only the patch check; otherwise this is plain FrameLayout drawing, which reaches
     * dispatchDraw for the children.
     */
    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 19248, new Class[]{Canvas.class},
                void.class).isSupported) {
            return;
        }
        super.draw(canvas);

    }
}
