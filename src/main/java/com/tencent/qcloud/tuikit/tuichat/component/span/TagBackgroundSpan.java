/*
 * getSize reports only the text's measured width and leaves fm untouched, so the line height is
 * unchanged. The outline and the text share one colour: the TextView's current text colour when a
 * view was given, otherwise the paint's colour. The paint's style, stroke width and colour are put
 * back after drawing.
 */
package com.tencent.qcloud.tuikit.tuichat.component.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * Draws the spanned text as a tag: an outlined rounded box of the given height, in the text's own
 * colour, centred on the line.
 */
public class TagBackgroundSpan extends ReplacementSpan {
    private final float height;
    private final float strokeWidth;
    private final float radius;
    private final TextView textView;

    public TagBackgroundSpan(float height, float strokeWidth, float radius, TextView textView) {
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.textView = textView;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        float centerY = (top + bottom) / 2f;
        int color = textView != null ? textView.getCurrentTextColor() : paint.getColor();
        Paint.Style style = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();
        int oldColor = paint.getColor();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The box is inset by strokeWidth on each side so the outline stays within the measured
        // width; for example, height 40 centred at y 100 with stroke 2 spans 82 to 118.
        RectF box = new RectF(x + strokeWidth, centerY - height / 2 + strokeWidth, x + width - strokeWidth, centerY + height / 2 - strokeWidth);
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(oldStroke);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the glyphs vertically: ascent is negative, so ascent -30 and descent 10 on a
        // centre of 100 put the baseline at 110.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, start, end, x, baseline, paint);
        paint.setColor(oldColor);
    }
}
