/*
 * Draws a horizontal row of dots centered in the view, where the selected dot can differ from the
 * rest in color and size. setNumbers fills the parallel colors and radii vectors with unselected
 * values. setChosePosition moves the selected values from the previous index to the new one.
 * onDraw walks the vectors left to right and spaces the dots by gap, and getOffset shifts the
 * whole row so that it sits centered in the width. Most methods first offer the call to PatchProxy
 * and return its outcome early when it reports isSupported.
 */
package com.ralsavex.uilib.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.strings.ColorResources;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.analytics.AppUtils;

import java.util.Vector;

public class ZZCirclesView extends View {

    /**
     * Shared by all instances and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index i holds the ARGB color of dot i and stays the same length as radii; setNumbers sizes
     * both to numbers.
     */
    public Vector<Integer> colors;
    /**
     * This is not the drawn radius: getCircleOffset subtracts the stored value from half the view
     * height to get it.
     */
    public Vector<Integer> radii;
    public Paint paint;
    public int defaultColor = Color.WHITE;
    public int outstandingColor = ((ContextResources) ServiceRegistry.resources).getColor2(ColorResources.colorMain);
    public int numbers;
    /**
     * Starts at 0, so the first setChosePosition call resets index 0 to the unselected look.
     */
    public int chosePosition;
    /**
     * The layout editor preview uses fixed pixel sizes; at runtime dp values are converted through
     * ServiceRegistry.platformHelper.
     */
    public int minRadius = isInEditMode() ? 6 : ServiceRegistry.platformHelper.dp2px(2.0F);
    public int gap = isInEditMode() ? 30 : ServiceRegistry.platformHelper.dp2px(10.0F);

    public ZZCirclesView(Context context) {
        super(context);
        colors = new Vector<>();
        radii = new Vector<>();
        paint = new Paint();
    }

    public ZZCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = new Vector<>();
        radii = new Vector<>();
        paint = new Paint();
    }

    public ZZCirclesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colors = new Vector<>();
        radii = new Vector<>();
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When a patch handles the call, the normal drawing below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29124, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // A single dot is never drawn; with zero dots the loop below simply does not run.
        if (numbers == 1) {
            return;
        }
        int offset = 0;

        for (int i = 0; i < numbers; i++) {
            int radius = getCircleOffset(i);

            int x = offset + radius;
            int y = getHeight() / 2;

            int color = colors.get(i);

            drawCircle(canvas, x, y, color, radius);

            // Steps past this dot's diameter plus the gap, so radius 6 and gap 30 move the next
            // dot's left edge 42 pixels right.
            offset += gap + radius * 2;
        }
    }


    /**
     * 获取小圆半径
     */
    public final int getCircleOffset(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 29125, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With a height of 40 and a stored value of 14, this gives a drawn radius of 20 - 14 = 6.
        return getHeight() / 2 - radii.get(i);
    }

    /**
     * 画小圆
     *
     * @param canvas canvas
     * @param x      x
     * @param y      y
     * @param color  color
     */
    private void drawCircle(Canvas canvas, int x, int y, int color, int radius) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(x), new Integer(y), new Integer(color), new Integer(radius)}, this, changeQuickRedirect, false, 29126, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        paint.setColor(color);
        paint.setAntiAlias(true);
        // getOffset is recomputed for every circle, so all dots shift right by the same centering
        // amount.
        canvas.drawCircle(x + getOffset(), y, radius, paint);
    }

    /**
     * 设置圆的个数
     */
    public void setNumbers(int numbers) {
        if (PatchProxy.proxy(new Object[]{new Integer(numbers)}, this, changeQuickRedirect, false, 29127, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.numbers = numbers;
        radii.clear();
        colors.clear();

        // Every dot starts unselected: default color and the radii value for showing 0.
        for (int i = 0; i < this.numbers; i++) {
            radii.add(interpolateRadius(0f));
            colors.add(blendColor(0f));
        }
        invalidate();
    }

    public final int interpolateRadius(float showing) {
        // The result of AppUtils.combine is truncated to int before it is stored in radii.
        return (int) AppUtils.combine(1.0F, showing, minRadius, 0.5F);
    }

    /**
     * 设置选中位置
     *
     * @param chosePosition 选中位置
     */
    public void setChosePosition(int chosePosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(chosePosition)}, this, changeQuickRedirect, false, 29128, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions at or past the end are ignored; the guard does not reject negative positions.
        if (colors == null
                || radii == null
                || colors.size() <= chosePosition
                || radii.size() <= chosePosition) {
            return;
        }
        // Restores the previously selected dot to the unselected color and radii value before the
        // new one is marked.
        if (this.chosePosition < colors.size()) {
            colors.set(this.chosePosition, blendColor(0f));
            radii.set(this.chosePosition, interpolateRadius(0f));
        }
        this.chosePosition = chosePosition;
        if (chosePosition < colors.size()) {
            colors.set(this.chosePosition, blendColor(1f));
            radii.set(this.chosePosition, interpolateRadius(1f));
        }
        invalidate();
    }

    public final int blendColor(float showing) {
        // Splits defaultColor into 8-bit ARGB channels so each can be blended on its own toward
        // outstandingColor.
        int inactiveA = (defaultColor >> 24) & 0xFF;
        int inactiveR = (defaultColor >> 16) & 0xFF;
        int inactiveG = (defaultColor >> 8) & 0xFF;
        int inactiveB = defaultColor & 0xFF;
        // Linear blend per channel: showing 0 gives the default channel and 1 gives the
        // outstanding one. For example, red 255 toward 0 at 0.5 gives 255 + (int)(-127.5) = 128.
        int a = inactiveA + (int) ((((outstandingColor >> 24) & 0xFF) - inactiveA) * showing);
        int r = inactiveR + (int) ((((outstandingColor >> 16) & 0xFF) - inactiveR) * showing);
        int g = inactiveG + (int) ((((outstandingColor >> 8) & 0xFF) - inactiveG) * showing);
        int b = inactiveB + (int) (((outstandingColor & 0xFF) - inactiveB) * showing);

        // Packs the four channels back into one ARGB int.
        return (a << 24)
                | (r << 16)
                | (g << 8)
                | b;
    }

    /**
     * 设置未选中颜色
     *
     * @param defaultColor defaultColor
     */
    public void setDefaultColor(int defaultColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(defaultColor)}, this, changeQuickRedirect, false, 29132, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the field changes here; entries already in colors keep their stored values until
        // setNumbers or setChosePosition blends them again.
        this.defaultColor = defaultColor;
        invalidate();
    }

    public void setOutstandingColor(int outstandingColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(outstandingColor)}, this, changeQuickRedirect, false, 29131, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.outstandingColor = outstandingColor;
        invalidate();
    }

    /**
     * 获取要偏移的距离
     *
     * @return float
     */
    private float getOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29130, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // With no dots there is nothing to center, so no shift is applied.
        if (radii == null || radii.size() == 0) return 0.0F;
        int frontWidth = 0;
        for (int i = 0; i < radii.size(); i++) {
            frontWidth += getCircleOffset(i);
        }
        // Row width is twice the sum of the drawn radii plus gap times (count - 1). For example,
        // width 200, three dots of radius 10 and gap 30 give (200 - 60 - 60) / 2 = 40, returned as
        // 40.5.
        int offset = getWidth() - (frontWidth * 2);
        offset = offset - gap * (radii.size() - 1);
        offset = offset / 2;
        return offset + 0.5F;
    }
}
