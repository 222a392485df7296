/*
 * This ReplacementSpan draws its text as a tag: a rounded rectangle filled with a linear gradient,
 * an optional outline, and the text inset by the padding. getSize measures the text plus padding
 * on both sides and stores the result in textWidth. draw then uses textWidth for the width of both
 * the rectangle and the gradient, so getSize must run before draw. Vertical placement comes from
 * the tag height, the paint's font metrics and offsets converted by platformHelper.toInt.
 */
package app.findpeer.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.util.ServiceRegistry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GradientTagSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only getSize writes this value; until getSize runs it stays 0, and the rectangle and
     * gradient are then zero wide.
     */
    public int textWidth;
    /**
     * Paints the tag background; draw replaces its shader on every call.
     */
    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();
    public int padding;
    public int textColor;
    /**
     * Tag height, compared with the text height to shift the gradient start and to raise the text
     * baseline.
     */
    public int height;
    public int[] gradientColors;
    public int strokeColor;
    public boolean stroke;

    /**
     * @param textColor      字体颜色
     * @param padding        与上下文的间距
     * @param height         标签高度
     * @param gradientColors 背景渐变颜色数组
     * @param strokeColor    描边颜色
     * @param needStroke     是否需要描边
     */
    public GradientTagSpan(@ColorInt int textColor,
                           int padding,
                           int height,
                           @ColorInt int[] gradientColors,
                           @ColorInt int strokeColor,
                           boolean needStroke) {
        ServiceRegistry.platformHelper.toInt(6.0f);
        this.padding = padding;
        this.textColor = textColor;
        this.height = height;
        this.gradientColors = gradientColors;
        this.strokeColor = strokeColor;
        this.stroke = needStroke;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(this.strokeColor);
        // The outline is 1 pixel wide, in the outline colour given at construction.
        strokePaint.setStrokeWidth(1);
    }

    @Override
    public void draw(@NonNull final Canvas canvas,
                     final CharSequence text,
                     final int start,
                     final int end,
                     final float x,
                     final int top,
                     final int y,
                     final int bottom,
                     @NonNull final Paint paint) {

        // When a patch handles this call, nothing is drawn here.
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 7906, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is drawn with the span's incoming paint, recoloured to textColor; fillPaint is
        // used only for the background.
        paint.setColor(textColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // For example, with ascent -30, descent 8 and height 40, textHeight is 38 and difHeight is
        // 2.
        float textHeight = paint.descent() - paint.ascent();
        float difHeight = height - textHeight;
        // The gradient runs from x to x + textWidth, with null positions spreading the colours
        // evenly and CLAMP extending the edge colours. With y = 100 and the numbers above, it
        // starts at y 68 (-30 + 100 - 2) and ends at y 108, so it also changes slightly downward.
        fillPaint.setShader(new LinearGradient(x, paint.ascent() + y - difHeight, x + textWidth, paint.descent() + y, gradientColors, null, Shader.TileMode.CLAMP));
        // The rectangle spans textWidth horizontally. Vertically it runs from top plus toInt(2)
        // down to the descent line minus toInt(1).
        RectF rectF = new RectF(x, ServiceRegistry.platformHelper.toInt(2.0f) + top, textWidth + x, paint.descent() + y - ServiceRegistry.platformHelper.toInt(1.0f));

        float radius = ServiceRegistry.platformHelper.toInt(4.0f);
        canvas.drawRoundRect(rectF, radius, radius, fillPaint);

        // The outline is drawn only when needStroke was true, and it sits over the already filled
        // background.
        if (stroke) {
            // The translate applies only to the stroke. The text drawn afterwards is not shifted.
            canvas.save();
            canvas.translate(1, 1);
            canvas.drawRoundRect(rectF, radius, radius, strokePaint);
            canvas.restore();
        }

        fillPaint.setColor(textColor);
        // The text starts padding pixels in from the left, matching one of the two paddings added
        // in getSize. Its baseline is raised by half of difHeight plus toInt(2); with difHeight 2
        // it is drawn at y - 1 - toInt(2).
        canvas.drawText(text, start, end, x + padding, y - difHeight / 2 - ServiceRegistry.platformHelper.toInt(2.0f), paint);

    }


    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text, final int start, final int end, @Nullable final Paint.FontMetricsInt fm) {

        // The patched result arrives boxed and is unboxed as the span width.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 7905, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The cast truncates the width: text measuring 50.7 with padding 8 gives 66.7, so the
        // width is 66. fm is left unchanged, so line height follows the paint's own metrics.
        textWidth = (int) (paint.measureText(text, start, end) + padding * 2);
        return textWidth;
    }
}
