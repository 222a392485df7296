/*
 * Clips an image view to rounded corners by compositing. draw paints an opaque white rounded
 * rectangle into an offscreen layer. It then renders the image into a second layer whose paint
 * uses SRC_IN, so on restore only image pixels over the rectangle remain. onLayout sizes roundRect
 * to the view, and init prepares both paints and converts the default radius to pixels. Each
 * method first asks the patch proxy and skips its own body when that call is reported as handled.
 */
package com.ralsavex.base.share.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PosterShareRoundImageView extends AppCompatImageView {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 圆角矩形
	 */
	private final RectF roundRect = new RectF();
	/**
	 * 4个角的圆角半径
	 */
	private float rect_adius = 6;
	/**
	 * 遮罩
	 */
	private final Paint maskPaint = new Paint();
	/**
	 * 画区域
	 */
	private final Paint zonePaint = new Paint();

	public PosterShareRoundImageView(Context context) {
		this(context, null);
	}

	public PosterShareRoundImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosterShareRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2417, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 绘制圆角
		maskPaint.setAntiAlias(true);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		zonePaint.setAntiAlias(true);
		zonePaint.setColor(0xFFFFFFFF);
		// 设置圆角半径的px数
		float density = getResources().getDisplayMetrics().density;
		// Converts the default radius to pixels, e.g. 6 × density 3.0 gives an 18 px radius.
		rect_adius *= density;
	}

	public void setRectAdius(float rect_adius){
		if (PatchProxy.proxy(new Object[]{rect_adius}, this, changeQuickRedirect, false, 2418, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Used as pixels exactly as given; the density scaling done in init is not applied here.
		this.rect_adius = rect_adius;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 2420, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		// Until the first onLayout, roundRect is all zeros, so both layers have no area and
		// nothing shows.
		canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
		canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
		// Pops the masked layer, so the image is blended onto the white rounded rectangle with
		// SRC_IN and its pixels outside the corners are dropped.
		canvas.restore();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 2421, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		// An Exception thrown while drawing the image is caught and dropped, so that frame lacks
		// the image instead of crashing the view.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {

		}

	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 2419, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onLayout(changed, left, top, right, bottom);
		final int w = getWidth();
		final int h = getHeight();
		// Uses local coordinates from 0, since the canvas passed to draw is already translated to
		// this view.
		roundRect.set(0, 0, w, h);
	}
}
