/*
 * Draws the crop frame: a mask painted over everything outside a rounded rectangle, plus a white
 * outline around it. The rectangle's position and size are fixed at construction from dp-based
 * margins and the screen width, not from this view's own size, and are not recalculated on layout.
 * getClipRect hands out a new Rect with those bounds. ClipViewLayout reads it to limit panning, to
 * set its minimum zoom and to crop.
 */
package com.ralsavex.zennolio.scan.imei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

public class ClipViewNew extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the margin and top offset are computed once when the class loads and shared by
     * every instance.
     */
    public static final int sideMargin = ServiceRegistry.getNetworkService().dpToPx(12.0F);
    public static final int topOffset = ServiceRegistry.getNetworkService().dpToPx(176.0F);
    /**
     * Screen width less 12 dp on each side; for example, a 1080 px screen with 36 px margins gives
     * 1008.
     */
    public int clipWidth = ServiceRegistry.getGroupService().getScreenWidth() - ServiceRegistry.getNetworkService().dpToPx(12.0F) * 2;
    public int clipHeight = ServiceRegistry.getNetworkService().dpToPx(55.0F);
    public int clipLeft; // 裁剪框左边界
    public int clipTop; // 上边界
    public int clipRight; // 右边界
    public int clipBottom;
    public Paint maskPaint;
    public RectF clipRectF;
    public Path maskPath;
    public Paint borderPaint;

    public ClipViewNew(Context context) {
        super(context);
        // Field initializers have run by this point, so initialize sees clipWidth and clipHeight
        // already set.
        initialize();
    }

    public ClipViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ClipViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * 计算裁剪框的位置，并初始化蒙层与边框的绘制工具。
     */
    public final void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clipLeft = sideMargin;
        clipTop = topOffset;
        // Right and bottom are offsets from left and top, for example 36 + 1008 = 1044.
        clipRight = clipLeft + clipWidth;
        clipBottom = clipTop + clipHeight;

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.parseColor("#B31C1D22"));
        clipRectF = new RectF(clipLeft, clipTop, clipRight, clipBottom);
        // 挖空圆角矩形区域的路径
        maskPath = new Path();
        // The 4 dp corner radius matches the one onDraw uses for the outline, so the hole and the
        // border line up.
        maskPath.addRoundRect(clipRectF, ServiceRegistry.getNetworkService().dpToPx(4.0F), ServiceRegistry.getNetworkService().dpToPx(4.0F), Path.Direction.CW);
        // The inverse fill paints everything outside the rounded rectangle, leaving the frame area
        // clear.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);//抗锯齿处理
        borderPaint.setStrokeWidth(ServiceRegistry.getNetworkService().dpToPx(1.0F));// 线的宽度
        borderPaint.setColor(Color.WHITE);//设置颜色
        borderPaint.setStrokeCap(Paint.Cap.ROUND);//结束点，其实还有一个起始点
        borderPaint.setStyle(Paint.Style.STROKE);//空心
    }

    public Rect getClipRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17528, new Class[0], Rect.class);
        if (result.isSupported) {
            return (Rect) result.result;
        }
        // A new Rect on each call, so callers can change their copy without moving the frame.
        Rect r = new Rect();
        r.left = clipLeft;
        r.right = clipRight;
        r.top = clipTop;
        r.bottom = clipBottom;
        return r;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17527, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The mask is drawn first so the outline sits on top of its edge.
        canvas.drawPath(maskPath, maskPaint);
        //绘制一个圆角矩形
        canvas.drawRoundRect(clipRectF, ServiceRegistry.getNetworkService().dpToPx(4.0F), ServiceRegistry.getNetworkService().dpToPx(4.0F), borderPaint);
    }
}
