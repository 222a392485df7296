/*
 * Draws a row of count rings, each a square as wide as the view's height with a gap of angle
 * degrees, spaced by itemSpace and centred in the width. One ring, chosen from currentPercent, is
 * split into a filled part and the rest in two colors, and setCurrentPercent redraws the view; the
 * other rings are drawn whole in bgColor. With fewer than two rings only the base View is drawn.
 */
package com.ralsavex.uilib.autoscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.service.adapter.ServiceRegistry;
import app.base.ui.listener.AutoScrollStyleable;

/**
 * 绘制圆环
 */
public class ZZPositionView extends View {
	public static ChangeQuickRedirect changeQuickRedirect;
	public Paint paint = new Paint();
	public RectF outerRect;
	public RectF innerRect;
	public float currentPercent;
	public float angle = 45;
	public int count = 0;
	public float itemSpace = ServiceRegistry.getNetworkService().dpToPx(20.0F);
	public float arcSpace = ServiceRegistry.getNetworkService().dpToPx(10.0F);
	public int bgColor = Color.GRAY;
	public int percentColor = Color.WHITE;
	public Path arcPath = new Path();
	public Path percentPath = new Path();

	public ZZPositionView(Context context) {
		super(context);
	}

	public ZZPositionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, AutoScrollStyleable.AutoScroll);
		setAngle(array.getFloat(AutoScrollStyleable.AutoScroll_angle, angle));
		setItemSpace(array.getDimension(AutoScrollStyleable.AutoScroll_itemSpace, itemSpace));
		setArcSpace(array.getDimension(AutoScrollStyleable.AutoScroll_arcSpace, arcSpace));
		setBgColor(array.getColor(AutoScrollStyleable.AutoScroll_bgColor, bgColor));
		setPercentColor(array.getColor(AutoScrollStyleable.AutoScroll_percentColor, percentColor));
		array.recycle();
	}

	public ZZPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
		// Reads no attributes, so every style value keeps its field default.
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void draw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28836, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		super.draw(canvas);
		// Also keeps count - 1, the divisor of the rotation step in drawItem, from being zero.
		if (count < 2) return;
		// Both rects are built once from the height at the first such draw, so later changes to
		// height or arcSpace do not resize them.
		if (outerRect == null) {
			outerRect = new RectF(0, 0, getMeasuredHeight(), getMeasuredHeight());
		}
		if (innerRect == null) {
			innerRect = new RectF(arcSpace, arcSpace, getMeasuredHeight() - arcSpace, getMeasuredHeight() - arcSpace);
		}
		for (int i = 0; i < count; i++) {
			drawItem(canvas, i);
		}
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setArcSpace(float arcSpace) {
		this.arcSpace = arcSpace;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * Unlike setCurrentPercent this does not invalidate, so a new count shows at the next redraw.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentPercent(float currentPercent) {
		if (PatchProxy.proxy(new Object[]{new Float(currentPercent)}, this, changeQuickRedirect, false, 28835, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.currentPercent = currentPercent;
		invalidate();
	}

	public void setItemSpace(float itemSpace) {
		this.itemSpace = itemSpace;
	}

	public void setPercentColor(int percentColor) {
		this.percentColor = percentColor;
	}

	private void drawItem(Canvas canvas, int pos) {
		if (PatchProxy.proxy(new Object[]{canvas, new Integer(pos)}, this, changeQuickRedirect, false, 28837, new Class[]{Canvas.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		float percent = 0;
		int bottomColor = 0;
		// The ring holding the progress is found by rounding: with count 3, currentPercent 1.3
		// rounds to 1 and selects ring 1, while 2.7 rounds to 3 and wraps to ring 0.
		boolean hasPercent = Math.floor(currentPercent + 0.5f) % count == pos;
		int lastColor = bgColor;
		if (hasPercent) {
			// Past the halfway point the value is shifted by half and wrapped, so 2.7 with count 3
			// gives 3.2 - 3 = 0.2 for ring 0, doubled to 0.4, with the filled part in
			// percentColor; below it, 1.3 gives 0.3 for ring 1, doubled to 0.6, with the rest in
			// percentColor.
			if (currentPercent - Math.floor(currentPercent) > 0.5) {
				double currentPercentTmp = currentPercent + 0.5;
				if (currentPercentTmp >= count) {
					currentPercentTmp -= count;
				}
				percent = (float) (currentPercentTmp - pos);
				lastColor = bgColor;
				bottomColor = percentColor;
			} else {
				percent = currentPercent - pos;
				lastColor = percentColor;
				bottomColor = bgColor;
			}
			percent *= 2;
		}
		arcPath.reset();
		canvas.save();
		// Centres the row: width 300, height 40, count 3 and itemSpace 20 give (300 - 120 - 40) /
		// 2 = 70, and ring pos is moved to 70 + 60 * pos; a negative result is pinned to 0.
		float toLeft = (getMeasuredWidth() - getMeasuredHeight() * count - itemSpace * (count - 1)) / 2;
		if (toLeft < 0) toLeft = 0;
		canvas.translate(toLeft + (itemSpace + getMeasuredHeight()) * pos, 0);
		// Each ring is turned about its centre by pos times the gap share of the circle plus
		// angle; with angle 45 and count 3 that is (360 - 135) / 2 + 45 = 157.5 degrees per ring.
		canvas.rotate(((360 - angle * count) / (count - 1) + angle) * pos, getMeasuredHeight() / 2, getMeasuredHeight() / 2);
		paint.setAntiAlias(true);
		arcPath.setFillType(Path.FillType.WINDING);
		// The unfilled part runs on the inner rect from the gap end at angle + 90 plus the filled
		// sweep round to 90, then back on the outer rect; with percent 0 and angle 45 this covers
		// 315 degrees from 135 to 90, leaving a 45 degree gap at the bottom.
		arcPath.arcTo(innerRect, (360 - angle) * percent + (angle + 90), (360 - angle) * (1 - percent));
		arcPath.arcTo(outerRect, 90, -((360 - angle) * (1 - percent)));
		arcPath.close();
		paint.setColor(lastColor);
		canvas.drawPath(arcPath, paint);
		if (hasPercent) {
			canvas.save();
			percentPath.reset();
			percentPath.setFillType(Path.FillType.WINDING);
			// The filled part covers (360 - angle) * percent degrees from the gap end at 90 +
			// angle, so percent 0.6 with angle 45 fills 189 degrees from 135 to 324 in
			// bottomColor.
			percentPath.arcTo(innerRect, (360 - angle) * percent + (angle + 90), (360 - angle) * (-percent));
			percentPath.arcTo(outerRect, 90 + angle, (360 - angle) * percent);
			percentPath.close();
			paint.setColor(bottomColor);
			canvas.drawPath(percentPath, paint);
			canvas.restore();
		}
		canvas.restore();
	}
}
