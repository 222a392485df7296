/*
 * Draws the round overlay placed over each filter thumbnail. It paints a half-transparent black
 * circle sized to the smaller side. On top of that it draws a centred icon when complete is set,
 * or otherwise a centred progress string if one is set. Icon and default text size come from
 * styled attributes read once in the constructor. setComplete, setProgress and setTextSize update
 * this state and call invalidate, so onDraw picks up the change.
 */
package com.ralsavex.uilib.videosettings.view2;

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

import app.core.beauty.ui.StyleableIds;
import app.service.adapter.ServiceRegistry;

public class ZZStateView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both paints are created in initPaint, which the constructor skips in edit mode; onDraw
     * returns before using them there.
     */
    public Paint circlePaint;
    /**
     * 百分比文字画笔
     */
    public Paint textPaint;

    /**
     * Reused on each draw to hold the view's full bounds instead of allocating a Rect per frame.
     */
    public Rect textBounds = new Rect();

    /**
     * 完成按钮图标
     */
    public Drawable completeDrawable;
    /**
     * Intrinsic icon size is cached at construction and stays 0 when no icon attribute is set.
     */
    public int drawableWidth;
    public int drawableHeight;
    /**
     * 进入完成状态
     */
    public boolean complete;
    /**
     * 百分比文字，完成后不显示
     */
    public String progressText;
    /**
     * 百分比文字大小
     */
    public int progressTextSize;

    public ZZStateView(Context context) {
        this(context, null);
    }

    public ZZStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZZStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout preview, no attributes are read and the view is only marked selected.
        if (isInEditMode()) {
            setSelected(true);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ZZStateView, defStyleAttr, defStyleAttr);
        completeDrawable = a.getDrawable(StyleableIds.ZZStateView_state_complete_drawable);
        // Defaults to 13dp when the attribute is absent.
        progressTextSize = a.getDimensionPixelSize(StyleableIds.ZZStateView_progress_text_size, ServiceRegistry.getNetworkService().dpToPx(13f));
        if (completeDrawable != null) {
            drawableWidth = completeDrawable.getIntrinsicWidth();
            drawableHeight = completeDrawable.getIntrinsicHeight();
        }
        a.recycle();

        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#80000000"));
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(progressTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31648, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // The radius is half the smaller side, so in a 120x100 view the circle is 100 across and
        // centred.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2f, Math.min(viewWidth, viewHeight) / 2, circlePaint);

        if (complete) {
            if (completeDrawable != null) {
                // Restoring to the saved count keeps the translate from affecting later drawing on
                // this canvas.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                int diffX = (viewWidth - drawableWidth) / 2;
                int diffY = (viewHeight - drawableHeight) / 2;
                canvas.translate(diffX, diffY);
                completeDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                completeDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        } else if (progressText != null) {
            textBounds.left = 0;
            textBounds.top = 0;
            textBounds.right = viewWidth;
            textBounds.bottom = viewHeight;
            // Re-applied on every draw so that a size given through setTextSize is used.
            textPaint.setTextSize(progressTextSize);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float fontTop = metrics.top;
            float fontBottom = metrics.bottom;
            // Font top is negative and bottom is positive, so subtracting their mean from centerY
            // centres the glyphs vertically. Example: height 100, top -30, bottom 8 gives 50 + 15
            // - 4 = 61.
            int baseLineY = (int) (textBounds.centerY() - fontTop / 2 - fontBottom / 2);
            canvas.drawText(progressText, textBounds.centerX(), baseLineY, textPaint);
        }
    }

    public void setComplete(boolean complete) {
        if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31649, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.complete = complete;
        invalidate();
    }

    public void setProgress(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 31650, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.progressText = text;
        invalidate();
    }

    public void setTextSize(int textSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 31651, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progressTextSize = textSize;
        invalidate();
    }
}
