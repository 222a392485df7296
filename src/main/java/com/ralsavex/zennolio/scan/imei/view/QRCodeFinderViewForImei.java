/*
 * Replaces QRCodeFinderView's drawing with the same framed-window look as ClipViewNew: a mask over
 * everything outside a rounded rectangle, plus a white outline. The rectangle is fixed in the
 * constructor from UtilHolder.platformHelper.toInt applied to 12, 176, 55, 4 and 1, and from the
 * screen width, the same constants ClipViewNew uses.
 */
package com.ralsavex.zennolio.scan.imei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.uilib.zxing.QRCodeFinderView;

import app.base.util.DeviceInfo;
import app.core.base.ui.util.UtilHolder;

public class QRCodeFinderViewForImei extends QRCodeFinderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, computed once when the class loads and shared by all instances.
     */
    public static final int sideMargin = UtilHolder.platformHelper.toInt(12.0F);
    public static final int topOffset = UtilHolder.platformHelper.toInt(176.0F);
    //可视矩形区域宽高
    public int clipWidth = ((DeviceInfo) UtilHolder.deviceInfo).getScreenWidth()
            - UtilHolder.platformHelper.toInt(12.0F) * 2;
    public int clipHeight = UtilHolder.platformHelper.toInt(55.0F);
    //可视矩形的左右上下边界
    public int clipLeft;
    public int clipTop;
    public int clipRight;
    public int clipBottom;

    public Paint maskPaint;
    public RectF clipRectF;
    public Path maskPath;
    public Paint borderPaint;

    public QRCodeFinderViewForImei(Context context, AttributeSet attr) {
        super(context, attr);

        // This guard follows super(), so the parent's constructor runs either way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 计算可视矩形的左右上下边界
        clipLeft = sideMargin;
        clipTop = topOffset;
        // Right and bottom are left and top plus the fixed width and height.
        clipRight = clipLeft + clipWidth;
        clipBottom = clipTop + clipHeight;

        // 蒙层画笔
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.parseColor("#B31C1D22"));
        // 可视矩形
        clipRectF = new RectF(clipLeft, clipTop, clipRight, clipBottom);
        // 挖空的圆角矩形区域路径
        maskPath = new Path();
        maskPath.addRoundRect(clipRectF,  UtilHolder.platformHelper.toInt(4.0F),  UtilHolder.platformHelper.toInt(4.0F), Path.Direction.CW);
        // The inverse fill paints only outside the rounded rectangle, leaving the window clear.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);

        borderPaint = new Paint();
        //抗锯齿处理
        borderPaint.setAntiAlias(true);
        // 线段宽度
        borderPaint.setStrokeWidth(UtilHolder.platformHelper.toInt(1.0F));
        //设置颜色
        borderPaint.setColor(Color.WHITE);
        //结束点，其实还有一个起始点
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        //空心
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17530, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onDraw is not called, so only the mask and outline appear, with the outline drawn
        // over the mask.
        canvas.drawPath(maskPath, maskPaint);
        //绘制一个圆角矩形
        canvas.drawRoundRect(clipRectF,  UtilHolder.platformHelper.toInt(4.0F),  UtilHolder.platformHelper.toInt(4.0F), borderPaint);
    }
}
