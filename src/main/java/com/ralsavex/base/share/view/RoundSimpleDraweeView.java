/*
 * Clips an image drawee view to a path whose four corners are rounded one by one. The constructor
 * reads the radius and corner flags, then init allocates the path and fills radii. Every setter
 * runs resetRadii, then updatePath, then a redraw, because the path is built from radii and rect.
 * onLayout refreshes rect with the measured size and rebuilds the path. draw clips the canvas to
 * that path before normal drawing whenever radius is positive.
 */
package com.ralsavex.base.share.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.ui.res.R;

import java.util.Arrays;

/**
 * 圆角图片控件，可分别指定四个角是否切圆角
 */
public class RoundSimpleDraweeView extends ZZSimpleDraweeView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 圆角半径
     */
    public int radius;
    /**
     * 可定制的几个角需要切圆角
     */
    public boolean[] roundCorners = new boolean[4];
    /**
     * 裁剪路径
     */
    public Path path;
    /**
     * 待圆角弧度的bounds
     */
    public RectF rect;
    /**
     * 记录圆角半径
     */
    public float[] radii;

    public RoundSimpleDraweeView(Context context) {
        this(context, null);
    }

    public RoundSimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read before init so that resetRadii sees the XML radius and flags; a
        // missing attribute gives 0 or false, which means no rounding.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundSimpleDraweeView);
        radius = a.getDimensionPixelSize(R.styleable.RoundSimpleDraweeView_radius, 0);
        roundCorners[0] = a.getBoolean(R.styleable.RoundSimpleDraweeView_roundTopStart, false);
        roundCorners[1] = a.getBoolean(R.styleable.RoundSimpleDraweeView_roundTopEnd, false);
        roundCorners[2] = a.getBoolean(R.styleable.RoundSimpleDraweeView_roundBottomEnd, false);
        roundCorners[3] = a.getBoolean(R.styleable.RoundSimpleDraweeView_roundBottomStart, false);
        a.recycle();

        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without this, a view marked willNotDraw can skip draw, and the clip there would never be
        // applied.
        setWillNotDraw(false);
        path = new Path();
        rect = new RectF();
        radii = new float[8];
        resetRadii();
    }

    /**
     * Builds eight values, an x and y radius per corner, in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left. The start flags therefore land on the left corners.
     * Example: radius 12 with flags {true, false, false, true} gives {12,12,0,0,0,0,12,12}.
     */
    public final void resetRadii() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2423, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //8个数字 对应四个角,
        Arrays.fill(radii, radius);
        // Loops over the flags array's own length, so fewer than four flags leave the remaining
        // corners at radius, and more than four would index past the eight radii entries.
        for (int i = 0; i < roundCorners.length; i++) {
            if (!roundCorners[i]) {
                //缺省非圆角的x轴 置为0
                radii[i * 2] = 0;
                //y值也为0
                radii[i * 2 + 1] = 0;
            }
        }
    }

    public void setRoundCorners(boolean[] roundCorners) {
        if (PatchProxy.proxy(new Object[]{roundCorners}, this, changeQuickRedirect, false, 2425, new Class[]{boolean[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept by reference; later edits to the caller's array only take effect at the next
        // resetRadii.
        this.roundCorners = roundCorners;
        resetRadii();
        updatePath();
        invalidate();
    }

    /**
     * 按顺序，设置四个角 是否圆角
     * @param topStart top first
     * @param topEnd top second
     * @param bottomEnd bottom second
     * @param bottomStart bottom first
     */
    public void setRoundCornersFlags(boolean topStart, boolean topEnd, boolean bottomEnd, boolean bottomStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(topStart ? (byte) 1 : (byte) 0), new Byte(topEnd ? (byte) 1 : (byte) 0), new Byte(bottomEnd ? (byte) 1 : (byte) 0), new Byte(bottomStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2426, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setRoundCorners(new boolean[]{topStart, topEnd, bottomEnd, bottomStart});
    }

    public final void updatePath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        path.reset();
        // Before the first layout, rect is empty, so this path is empty too.
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 2429, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (radius > 0) {
            // With radius 0 every radii entry is 0, so the clip is skipped. A positive radius
            // clips even when every flag is false, which simply leaves square corners.
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 2428, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Uses the measured size in local coordinates, so the path follows the view when it is
        // resized.
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updatePath();
    }

    /**
     * 设置圆角半径
     * 效果与xml中设置radius属性相同
     *
     * @param radius
     */
    public void setRoundLayoutRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 2427, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Pixels, the same unit as the XML value read with getDimensionPixelSize.
        this.radius = radius;
        resetRadii();
        updatePath();
        // postInvalidate schedules the redraw through the view's message queue instead of
        // invalidating at once.
        postInvalidate();
    }
}
