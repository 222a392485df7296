/*
 * A FrameLayout that draws a translucent overlay, in the Paint's default black, behind its
 * children. It then erases a rounded rectangle from that overlay with a DST_OUT paint. All of this
 * happens inside an offscreen layer, so the erasing touches only this view's own drawing. setAlpha
 * sets the strength of the overlay as well as the view's alpha. When backgroundRect is null,
 * drawing falls back to a plain FrameLayout.
 */
package com.ralsavex.uilib.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.util.ServiceRegistry;

import java.util.Objects;

/**
 * 透明浮层布局
 *
 */
public class ZZDialogFrameLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZDialogFrameLayout(Context context) {
        super(context);
    }

    public ZZDialogFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZDialogFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float getNoBgRectLeft() {
        Objects.requireNonNull(backgroundRect);
        return 0;
    }

    private float getNoBgRectTop() {
        Objects.requireNonNull(backgroundRect);
        return 0;
    }

    private float getNoBgRectRight() {
        Objects.requireNonNull(backgroundRect);
        Objects.requireNonNull(backgroundRect);
        return 0;
    }

    private float getNoBgRectBottom() {
        Objects.requireNonNull(backgroundRect);
        Objects.requireNonNull(backgroundRect);
        return 0;
    }

    /**
     * Paint alpha for the overlay, from 0 to 200, written only by setAlpha; it stays 0 until
     * setAlpha is first called, so by default the overlay cannot be seen.
     */
    public int overlayAlpha;

    public Paint clearPaint = new Paint();
    public Paint overlayPaint = new Paint();
    public PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public BackgroundRect backgroundRect = new BackgroundRect();

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29385, new Class[]{Canvas.class}, Void.TYPE).isSupported) return;

        if (backgroundRect == null) {
            super.draw(canvas);
            return;
        }

        // The offscreen layer stops the DST_OUT shape from clearing pixels already drawn beneath
        // this view; restoreToCount composites the layer back onto the canvas.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
//绘制透明层
        overlayPaint.setAlpha(overlayAlpha);
        canvas.drawPaint(overlayPaint);
//绘制本身
        super.draw(canvas);
//绘制“橡皮”层
        clearPaint.setXfermode(clearMode);
        clearPaint.setAlpha(1);
        clearPaint.setColor(Color.RED);
        canvas.drawRoundRect(getNoBgRectLeft(), getNoBgRectTop(), getNoBgRectRight(), getNoBgRectBottom(), ServiceRegistry.platformHelper.toInt(2f), ServiceRegistry.platformHelper.toInt(2f), clearPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 29386, new Class[]{Float.TYPE}, Void.TYPE).isSupported) return;
        super.setAlpha(alpha);
        // Scales the view alpha into the overlay's paint alpha: 1.0 gives 200 and 0.5 gives 100,
        // so the overlay never becomes fully opaque.
        overlayAlpha = (int) (alpha * 200.0F);
        invalidate();
    }

    public static class BackgroundRect {
    }
}
