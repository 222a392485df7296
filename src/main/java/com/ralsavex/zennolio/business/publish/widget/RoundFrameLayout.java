/*
 * Clips the drawing of its children to a rounded rectangle the size of the view; with the radius
 * at zero every corner is square. The one- and two-argument constructors put the layout on a
 * hardware layer, and dispatchDraw rebuilds the clip path on each frame before drawing the
 * children.
 */
package com.ralsavex.zennolio.business.publish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(@NonNull Context context) {
        super(context);
        this.init(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Path and rectangle are reused on every dispatchDraw to avoid per-frame allocation.
     */
    public final Path path = new Path();
    public final RectF rectF = new RectF();
    /**
     * Adds anti-aliasing and bitmap filtering for drawing under the clip.
     */
    public final PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public final void init(Context context, @Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 10033, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        this.setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 10034, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emptied first because the reused path would otherwise collect a new shape on each frame.
        path.reset();

        canvas.setDrawFilter(paintFlagsDrawFilter);

        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        float radius = 0;
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners; all are zero here, so the shape matches rectF exactly.
        float[] radiusInfo = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        path.addRoundRect(rectF, radiusInfo, Path.Direction.CW);

        // Clipping in dispatchDraw rather than onDraw affects the children drawn by
        // super.dispatchDraw; the layout's own background is drawn earlier and is not clipped.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }
}
