/*
 * Draws the overlay around a frame rectangle that it asks the camera manager for again on every
 * onDraw, so changes in the manager show on the next invalidate. setCameraManger must be called
 * before anything is drawn. Sizes are fixed in the constructor from display density, and one
 * shared paint is recoloured step by step for the mask, corners and line. addResultPoint collects
 * points into a set. Subclasses replace the drawing with their own onDraw and fields.
 */
package com.ralsavex.uilib.zxing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.color.res.ColorResources;
import app.ui.scan.res.camera.CameraManager2;
import app.log.Logger2;
import app.analytics.AppUtils;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It draws a mask above
 * and below the viewfinder rectangle, its corners and a horizontal laser line.
 */
public class ViewfinderView extends View {
	/**
	 * 画笔
	 */
	public final Paint paint;
	/**
	 * 边角长度
	 */
	public final int cornerLength;
	/**
	 * 边框宽度
	 */
	public final int strokeWidth;
	/**
	 * 边角距离
	 */
	public final int cornerInset;
	/**
	 * 激光线边距
	 */
	public final int laserInset;
	/**
	 * 可能的点集合
	 */
	public Collection<ResultPoint> resultPoints;
	/**
	 * 用于获取可视区域Rect
	 */
	public CameraManager2 cameraManager;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attributeSet) {
		// Dp sizes are rounded by adding 0.5 and truncating: at density 3 the stroke is 3 px, the
		// inset and corner length are 45 px, and the laser inset is 111 px.
		super(context, attributeSet);
		// 初始化
		float density = getResources().getDisplayMetrics().density;
		// 边框宽度
		strokeWidth = (int) (1.f * density + 0.5);
		// 边距
		cornerInset = (int) (15.f * density + 0.5);
		// 边长
		cornerLength = (int) (15.f * density + 0.5);
		// 激光线边距
		laserInset = (int) (37 * density + 0.5);
		// 初始化paint
		paint = new Paint();
		// 获取资源
		Resources resources = getResources();
		// 读取颜色资源，结果未使用
		resources.getColor(ColorResources.viewfinder_mask);
		resources.getColor(ColorResources.result_view);
		resources.getColor(ColorResources.viewfinder_frame);
		resources.getColor(ColorResources.viewfinder_laser);
		resources.getColor(ColorResources.possible_result_points);
		// 可能的点集合
		resultPoints = new HashSet<>(5);
	}

	/**
	 * 添加二维码解析中可能的点
	 *
	 * @param point 可能的点
	 */
	public void addResultPoint(ResultPoint point) {
		if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 31738, new Class[]{ResultPoint.class}, Void.TYPE).isSupported) {
			return;
		}
		// The set holds each equal point once, in no order.
		resultPoints.add(point);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31735, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		// Nothing is drawn until setCameraManger has supplied a manager and that manager returns a
		// frame; each draw without a manager is logged.
		if (cameraManager == null) {
			Logger2.log(30, "CameraManager is not null");
			return;
		}
		Rect rect = cameraManager.getFramingRect(); // 取景器可视区域
		if (rect == null) {
			return;
		}
		// The mask uses the whole canvas width but only the rows above and below the frame, so the
		// areas beside the frame stay unmasked.
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// 绘制背景
		paint.setColor(0xc8000000);
		// 上半部处理
		canvas.drawRect(0, 0, width, rect.top, paint);

		// 下半部处理
		canvas.drawRect(0, rect.bottom, width, height, paint);

		// 绘制清晰区域和边框
		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);

		paint.setColor(Color.WHITE);
		// Corner strokes start cornerInset in from each frame corner and run cornerLength along
		// the edges, with both ends pulled in by half a stroke; at density 3 the top-right
		// horizontal runs from (right - 46, top + 46) to (right - 89, top + 46).
		paint.setStrokeWidth(strokeWidth);
		// 左上角竖线
		canvas.drawLine(rect.left + cornerInset + strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, rect.left + cornerInset + strokeWidth / 2, rect.top + cornerInset + cornerLength - strokeWidth / 2, paint);
		// 左上角横线
		canvas.drawLine(rect.left + cornerInset + strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, rect.left + cornerInset + cornerLength - strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, paint);
		// 右上角竖线
		canvas.drawLine(rect.right - cornerInset - strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, rect.right - cornerInset - strokeWidth / 2, rect.top + cornerInset + cornerLength - strokeWidth / 2, paint);
		// 右上角横线
		canvas.drawLine(rect.right - cornerInset - strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, rect.right - cornerInset - cornerLength + strokeWidth / 2, rect.top + cornerInset + strokeWidth / 2, paint);
		// 左下角竖线
		canvas.drawLine(
				rect.left + cornerInset + strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				rect.left + cornerInset + strokeWidth / 2,
				rect.bottom - cornerInset - cornerLength + strokeWidth / 2, paint);
		// 左下角横线
		canvas.drawLine(
				rect.left + cornerInset + strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				rect.left + cornerInset + cornerLength
						- strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				paint);
		// 右下角横线
		canvas.drawLine(rect.right - cornerInset - strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				rect.right - cornerInset - cornerLength
						+ strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				paint);
		// 右下角竖线
		canvas.drawLine(rect.right - cornerInset - strokeWidth / 2,
				rect.bottom - cornerInset - strokeWidth / 2,
				rect.right - cornerInset - strokeWidth / 2,
				rect.bottom - cornerInset - cornerLength
						+ strokeWidth / 2, paint);

		// 绘制激光线
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(strokeWidth);
		// One y serves both ends, so the line is level; its ends sit laserInset plus half a stroke
		// inside the frame, which is 112 px at density 3.
		canvas.drawLine(rect.left + laserInset + strokeWidth / 2, AppUtils.divideOffset(rect.bottom, rect.top, 2, rect.top) - strokeWidth / 2,
				rect.right - laserInset - strokeWidth / 2, AppUtils.divideOffset(rect.bottom, rect.top, 2, rect.top) - strokeWidth / 2, paint);
	}

	public void setCameraManger(CameraManager2 cameraManager) {
		// Only stored here; onDraw asks it for the frame on each draw.
		this.cameraManager = cameraManager;
	}

	/**
	 * Passed to each PatchProxy.proxy call; when that call reports isSupported, the method returns
	 * without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
