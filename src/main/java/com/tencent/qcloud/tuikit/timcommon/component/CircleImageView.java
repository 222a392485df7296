/*
 * Image view that draws its content clipped to the largest circle centred in the view. On each
 * draw it rebuilds a circular path from the measured size and sets an anti-aliasing,
 * bitmap-filtering draw filter. It then clips the canvas to that circle and only afterwards lets
 * the base image view draw, so the bitmap appears round.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rectF = new RectF();
    /**
     * The filter clears no paint flags (the 0) and sets anti-aliasing and bitmap filtering on
     * every paint used while drawing, which smooths the curved edge.
     */
    private final PaintFlagsDrawFilter aliasFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CircleImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This constructor does not call init, so a view created through it keeps its default layer
     * type.
     */
    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {
        // Draws the view through a hardware layer. The null Paint means the layer is composited
        // with no extra paint effects.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path object is reused across frames, so it must be reset first. Otherwise circles
        // from earlier draws would pile up in the clip.
        path.reset();
        canvas.setDrawFilter(aliasFilter);
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The radius is half the smaller side. For a 200×120 view, the circle is centred at (100,
        // 60) with radius 60, so the left and right parts are cropped.
        path.addCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f,
                Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2f, Path.Direction.CW);
        // The clip must be applied before super.onDraw, so the image is painted only inside the
        // circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
