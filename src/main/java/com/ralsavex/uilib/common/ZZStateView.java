/*
 * Round status indicator: draws a translucent black circle filling the smaller side of the view,
 * then either a completion drawable centered in it or, while not complete, the progress string
 * centered as white text. setComplete, setProgress and setTextSize store their value and
 * invalidate, and onDraw reads all three on each pass. The constructor reads the drawable and text
 * size from XML attributes and builds both paints, but in edit mode it stops after
 * setSelected(true).
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import lib.common.base.util.impl.UtilProvider;
import lib.common.ui.res.Styleable;

public class ZZStateView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Paint textPaint;
    public Paint circlePaint;

    /**
     * When true, onDraw shows completeDrawable and ignores progress.
     */
    public boolean complete;
    public Drawable completeDrawable;

    public Rect textBounds = new Rect();
    /**
     * Drawn exactly as given; null draws only the circle.
     */
    public String progress;
    /**
     * Pixel size; defaults to 13dp when the attribute is absent and is pushed into textPaint on
     * every draw.
     */
    public int textSize;

    /**
     * Intrinsic size of completeDrawable, cached once in the constructor; both stay 0 when no
     * drawable is set.
     */
    public int drawableWidth;
    public int drawableHeight;

    public ZZStateView(Context context) {
        this(context, null);
    }

    public ZZStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout preview no attributes or paints are set up, so drawing must not happen
        // there. The paints stay null, so onDraw skips drawing.
        if (isInEditMode()) {
            setSelected(true);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.ZZStateView, defStyleAttr, defStyleAttr);
        completeDrawable = typedArray.getDrawable(Styleable.ZZStateView_state_complete_drawable);
        textSize = typedArray.getDimensionPixelSize(Styleable.ZZStateView_progress_text_size, UtilProvider.dimenUtil.dp2px(13.0F));
        if (completeDrawable != null) {
            drawableWidth = completeDrawable.getIntrinsicWidth();
            drawableHeight = completeDrawable.getIntrinsicHeight();
        }
        typedArray.recycle();
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#80000000"));

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29175, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Radius is half the smaller side, so a 100 by 60 view gets a circle of radius 30 centered
        // at (50, 30).
        canvas.drawCircle(width / 2, height / 2f, Math.min(width, height) / 2, circlePaint);
        if (complete) {
            if (completeDrawable != null) {
                // Saving and then restoring to the earlier count keeps the translate from leaking
                // into later drawing on this canvas.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                // Centers the drawable: a 100 by 100 view with a 48 by 48 drawable is shifted by
                // 26 on each axis.
                canvas.translate((width - drawableWidth) / 2, (height - drawableHeight) / 2);
                completeDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                completeDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        } else if (progress != null) {
            textBounds.left = 0;
            textBounds.top = 0;
            textBounds.right = width;
            textBounds.bottom = height;
            // Re-applied here so a value from setTextSize, which only stores the field, takes
            // effect on this draw.
            textPaint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // top is negative and bottom positive, so subtracting their mean centers the glyphs
            // vertically: height 100 with top -12 and bottom 3 gives 50 + 6 - 1.5 = 54.5,
            // truncated to 54. Horizontal centering comes from Align.CENTER at centerX.
            int baseLineY = (int) (textBounds.centerY() - top / 2 - bottom / 2);
            canvas.drawText(progress, textBounds.centerX(), baseLineY, textPaint);
        }
    }

    /**
     * @param complete true 为完成状态，还是进度
     */
    public void setComplete(boolean complete) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29176, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.complete = complete;
        invalidate();
    }

    /**
     * 进度全文本填充，由外面控制好传入的进度格式
     */
    public void setProgress(String progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 29177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * @param textSize 字体大小
     */
    public void setTextSize(int textSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 29178, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textSize = textSize;
        invalidate();
    }
}
