/*
 * Describes a rounded rectangle with a border. updateSize recomputes its geometry for a new view
 * size: per-corner radius arrays and rectangles inset by the full border width and by half of it.
 * The radii arrays are written without a null check and need at least eight slots, while each
 * rectangle is updated only if present.
 */
package app.ui.shape;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能：带有描边及填充的Shape
 */
public class RoundedBorderShape implements OutlineShape {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View view;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public float borderWidth;
    public Paint paint;
    public Path outerPath;
    public Path innerPath;
    public RectF innerRect;
    public RectF outerRect;
    public RectF bounds;
    public float[] outerRadii;
    public float[] innerRadii;
    public Xfermode xfermode;
    public Context context;
    public int shapeType;
    public int width;
    public int height;

    public void updateSize(int w, int h) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 10087, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            this.width = w;
            this.height = h;
            // The arrays hold x,y pairs per corner in the order Path.addRoundRect uses: top-left,
            // top-right, bottom-right, bottom-left. Example: radius 12 with border 4 gives 8 here,
            // matching outerRect inset by 4.
            this.outerRadii[0] = this.outerRadii[1] = this.radiusTopLeft - this.borderWidth;
            this.outerRadii[2] = this.outerRadii[3] = this.radiusTopRight - this.borderWidth;
            this.outerRadii[4] = this.outerRadii[5] = this.radiusBottomRight - this.borderWidth;
            this.outerRadii[6] = this.outerRadii[7] = this.radiusBottomLeft - this.borderWidth;
            // Shrinking by half the border gives 10 in the example, which matches innerRect and
            // its half-border inset.
            this.innerRadii[0] = this.innerRadii[1] = this.radiusTopLeft - this.borderWidth / 2.0F;
            this.innerRadii[2] = this.innerRadii[3] = this.radiusTopRight - this.borderWidth / 2.0F;
            this.innerRadii[4] = this.innerRadii[5] = this.radiusBottomRight - this.borderWidth / 2.0F;
            this.innerRadii[6] = this.innerRadii[7] = this.radiusBottomLeft - this.borderWidth / 2.0F;
            if (this.outerRect != null) {
                // With w=200, h=100 and border 4, this gives (4, 4, 196, 96).
                this.outerRect.set(this.borderWidth, this.borderWidth, (float) w - this.borderWidth, (float) h - this.borderWidth);
            }

            if (this.innerRect != null) {
                // The same sizes give (2, 2, 198, 98).
                this.innerRect.set(this.borderWidth / 2.0F, this.borderWidth / 2.0F, (float) w - this.borderWidth / 2.0F, (float) h - this.borderWidth / 2.0F);
            }

            if (this.bounds != null) {
                // Covers the full view area from (0, 0) to (w, h), with no inset.
                this.bounds.set(0.0F, 0.0F, (float) w, (float) h);
            }

        }
    }



}
