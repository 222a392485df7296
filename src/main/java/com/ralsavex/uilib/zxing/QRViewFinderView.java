/*
 * Draws the same overlay as ViewfinderView, but it uses its own copies of the sizes, paint, point
 * set and camera manager, and its mask covers all four sides of the frame. The frame comes from
 * the manager given to setCameraManger, which this class overrides to fill cameraManager2, so the
 * base class's cameraManager stays unset. Until that call, onDraw draws nothing. addResultPoint
 * likewise stores into resultPoints2 instead of the base set.
 */
package com.ralsavex.uilib.zxing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.color.res.ColorResources;
import app.ui.scan.res.camera.CameraManager2;
import app.log.Logger2;
import app.analytics.AppUtils;

import java.util.Collection;
import java.util.HashSet;

public class QRViewFinderView extends ViewfinderView {
	/**
	 * Computed from density with the same dp values as the base class, whose constructor has
	 * already run and filled its own copies; at density 3 these are 3, 45, 45 and 111 px.
	 */
	public final int strokeWidth3;
	public final int cornerInset2;
	public final int cornerLength3;
	public final int laserInset2;
	/**
	 * A separate paint from the inherited one, so colour and stroke changes here leave the base
	 * paint untouched.
	 */
	public final Paint paint2;
	public Collection<ResultPoint> resultPoints2;
	public CameraManager2 cameraManager2;

	public QRViewFinderView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// 初始化
		float density = getResources().getDisplayMetrics().density;
		// 边框宽度
		strokeWidth3 = (int) (1.f * density + 0.5);
		// 边距
		cornerInset2 = (int) (15.f * density + 0.5);
		// 边长
		cornerLength3 = (int) (15.f * density + 0.5);
		// 激光线边距
		laserInset2 = (int) (37 * density + 0.5);
		// 初始化paint
		paint2 = new Paint();
		// 获取资源
		Resources resources = getResources();
		// 读取颜色资源，结果未使用
		resources.getColor(ColorResources.viewfinder_mask);
		resources.getColor(ColorResources.result_view);
		resources.getColor(ColorResources.viewfinder_frame);
		resources.getColor(ColorResources.viewfinder_laser);
		resources.getColor(ColorResources.possible_result_points);
		// 可能的点集合
		resultPoints2 = new HashSet<>(5);
	}

	/**
	 * 添加二维码解析中可能的点
	 *
	 * @param point 可能的点
	 */
	@Override
	public void addResultPoint(ResultPoint point) {
		if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 31733, new Class[]{ResultPoint.class}, Void.TYPE).isSupported) {
			return;
		}
		// Backed by a HashSet sized for 5, so equal points are stored once and no order is kept.
		resultPoints2.add(point);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31730, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		// Nothing is drawn until setCameraManger has supplied a manager and that manager reports a
		// frame; each draw without a manager is logged.
		if (cameraManager2 == null) {
			Logger2.log(30, "CameraManager is not null");
			return;
		}
		Rect rect = cameraManager2.getFramingRect(); // 取景器可视区域
		if (rect == null) {
			return;
		}
		// The top and bottom strips span the full width, while the side pieces span only the
		// frame's rows, so the four rectangles meet without overlapping.
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// 绘制背景
		paint2.setColor(0xc8000000);
		// 上半部处理
		canvas.drawRect(0, 0, width, rect.top, paint2);
		// 下半部处理
		canvas.drawRect(0, rect.bottom, width, height, paint2);
		// 中部左边处理
		canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint2);
		// 中部右边处理
		canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint2);

		// 绘制清晰区域和边框
		paint2.setColor(Color.TRANSPARENT);
		canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint2);

		paint2.setColor(Color.WHITE);
		// Every corner stroke starts cornerInset2 inside the frame and runs cornerLength3 along
		// one edge, with both ends pulled in by strokeWidth3 / 2; at density 3 the top-left
		// vertical runs from (left + 46, top + 46) to (left + 46, top + 89).
		paint2.setStrokeWidth(strokeWidth3);
		// 左上角竖线
		canvas.drawLine(rect.left + cornerInset2 + strokeWidth3 / 2, rect.top + cornerInset2 + strokeWidth3 / 2, rect.left + cornerInset2 + strokeWidth3 / 2, rect.top
				+ cornerInset2 + cornerLength3 - strokeWidth3 / 2, paint2);
		// 左上角横线
		canvas.drawLine(rect.left + cornerInset2 + strokeWidth3 / 2, rect.top + cornerInset2 + strokeWidth3 / 2, rect.left + cornerInset2 + cornerLength3 - strokeWidth3
				/ 2, rect.top + cornerInset2 + strokeWidth3 / 2, paint2);
		// 右上角竖线
		canvas.drawLine(rect.right - cornerInset2 - strokeWidth3 / 2, rect.top + cornerInset2 + strokeWidth3 / 2, rect.right - cornerInset2 - strokeWidth3 / 2, rect.top
				+ cornerInset2 + cornerLength3 - strokeWidth3 / 2, paint2);
		// 右上角横线
		canvas.drawLine(rect.right - cornerInset2 - strokeWidth3 / 2, rect.top + cornerInset2 + strokeWidth3 / 2, rect.right - cornerInset2 - cornerLength3 + strokeWidth3 / 2, rect.top
				+ cornerInset2 + strokeWidth3 / 2, paint2);
		// 左下角竖线
		canvas.drawLine(rect.left + cornerInset2 + strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				rect.left + cornerInset2 + strokeWidth3 / 2,
				rect.bottom - cornerInset2 - cornerLength3 + strokeWidth3 / 2, paint2);
		// 左下角横线
		canvas.drawLine(rect.left + cornerInset2 + strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				rect.left + cornerInset2 + cornerLength3
						- strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				paint2);
		// 右下角横线
		canvas.drawLine(rect.right - cornerInset2 - strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				rect.right - cornerInset2 - cornerLength3
						+ strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				paint2);
		// 右下角竖线
		canvas.drawLine(rect.right - cornerInset2 - strokeWidth3 / 2,
				rect.bottom - cornerInset2 - strokeWidth3 / 2,
				rect.right - cornerInset2 - strokeWidth3 / 2,
				rect.bottom - cornerInset2 - cornerLength3
						+ strokeWidth3 / 2, paint2);

		// 绘制激光线
		paint2.setColor(Color.WHITE);
		paint2.setStrokeWidth(strokeWidth3);
		// Both endpoints use the same y, so the line is horizontal; each end sits laserInset2 plus
		// half a stroke in from the frame's sides, which is 112 px at density 3.
		canvas.drawLine(rect.left + laserInset2 + strokeWidth3 / 2, AppUtils.divideOffset(rect.bottom, rect.top, 2, rect.top) - strokeWidth3 / 2,
				rect.right - laserInset2 - strokeWidth3 / 2, AppUtils.divideOffset(rect.bottom, rect.top, 2, rect.top) - strokeWidth3 / 2, paint2);
	}

	@Override
	public void setCameraManger(CameraManager2 cameraManager2) {
		// Overrides the base setter so the manager lands in cameraManager2, the field this onDraw
		// reads.
		this.cameraManager2 = cameraManager2;
	}

	/**
	 * Passed to each PatchProxy.proxy call; when that call reports isSupported, the method returns
	 * without running its body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
