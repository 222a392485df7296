/*
 * Draws its image clipped to a circle centred in the view, with the radius set by the shorter
 * side. The one- and two-argument constructors put the view on a hardware layer, and onDraw
 * rebuilds the circular path on each frame before letting the image view draw inside it.
 */
package com.ralsavex.zennolio.business.publish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Path and rectangle are reused across frames so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rectF = new RectF();

    /**
     * Clears no flags and adds anti-aliasing and bitmap filtering, smoothing the clipped edge and
     * the scaled image.
     */
    private final PaintFlagsDrawFilter aliasFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 9963, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9964, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is a reused field, so it must be emptied or each frame would add another
        // circle.
        path.reset();

        canvas.setDrawFilter(aliasFilter);
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // A 200 by 120 view gives centre (100, 60) and radius 60.
        path.addCircle(getMeasuredWidth() / 2F, getMeasuredHeight() / 2F, Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2F, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
