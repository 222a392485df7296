/*
 * Draws a white rounded card with a small triangular arrow on one side, and hosts a single child
 * view inside its padding. init builds the arrow triangle and the paints once. On each draw,
 * getArrowMatrix rotates the triangle toward arrowOrientation and moves it to the edge point that
 * getArrowOffset decodes from arrowPosition; the blurred arrow shadow and the fill are then
 * painted before the child draws. Padding marks the card's edges, so it must leave room for the
 * arrow and shadow. setRootViewManual swaps the child and, for wrap-content children, sizes the
 * bubble to the child plus padding.
 */
package com.ralsavex.uilib.bubble;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;
import lib.shared.ui.res.UiResources;
import app.ui.binder.ItemBinder;

/**
 * 带箭头的气泡
 */
public class BubbleContent extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These sizes are computed once, when the class is first loaded, so ServiceRegistry.ctx has to
	 * be ready before then.
	 */
	public static final int arrowWidth = ServiceRegistry.ctx.toInt(12.0f);
	public static final int arrowHeight = ServiceRegistry.ctx.toInt(5.0f);
	/**
	 * 阴影模糊半径
	 */
	public static float shadowRadius = ServiceRegistry.ctx.toInt(5.0f);

	static {
		// 结果未使用
		ServiceRegistry.ctx.toInt(21.0f);
	}

	/**
	 * 圆角大小
	 */
	public static float cornerRadius = ServiceRegistry.ctx.toInt(8.0f);
	/**
	 * Colour of the blur drawn around the arrow by shadowPaint.
	 */
	public static int shadowColor = Color.parseColor("#19000000");
	/**
	 * 箭头位置，编码方式见 getArrowOffset
	 */
	public int arrowPosition = 50;
	/**
	 * Selects the edge the arrow sits on; both getArrowOffset and getArrowMatrix switch on it at
	 * draw time.
	 */
	public BubbleArrowOrientation arrowOrientation = BubbleArrowOrientation.LEFT;
	public enum BubbleArrowOrientation {
		TOP,
		LEFT,
		RIGHT,
		BOTTOM;

		public static ChangeQuickRedirect changeQuickRedirect;
	}

	/**
	 * Reused on every draw: it is rewound, then filled with a transformed copy of arrowPath.
	 */
	public Path combinedPath = new Path();

	/**
	 * 箭头形状，尖端在原点
	 */
	public Path arrowPath = new Path();

	/**
	 * 填充画笔，用于箭头和圆角矩形
	 */
	public Paint fillPaint = new Paint(Paint.DITHER_FLAG);
	public Paint shadowPaint = new Paint(Paint.DITHER_FLAG);
	/**
	 * Built from cornerRadius when the instance is created, so changing the static cornerRadius
	 * afterwards alters the arrow's offset range but not the corners of existing bubbles.
	 */
	public PathEffect cornerEffect = new CornerPathEffect(cornerRadius);

	public BubbleContent(Context context) {
		this(context, null);
	}

	public BubbleContent(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BubbleContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public BubbleArrowOrientation getArrowOrientation() {
		return arrowOrientation;
	}

	/**
	 * 根据箭头方向和 arrowPosition 计算箭头在边上的位置
	 * arrowPosition 低16位为偏移量；第16位为1时偏移量是像素值，否则是可用范围的百分比；
	 * 第24位为1时从起始端计算，否则从末端计算
	 */
	public float getArrowOffset(BubbleArrowOrientation arrowOrientation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{arrowOrientation}, this, changeQuickRedirect, false, 28849, new Class[]{BubbleArrowOrientation.class}, Float.TYPE);
		if (result.isSupported) {
			return (Float) result.result;
		}
		if (arrowOrientation == null) {
			return 0;
		}
		int rangeMin = 0;
		int rangeMax = 0;
		int totalSpace = 0;
		switch (arrowOrientation) {
			case TOP:
				totalSpace = getMeasuredWidth();
				rangeMin = (int) (getPaddingLeft() + arrowWidth / 2 + cornerRadius);
				rangeMax = (int) (getPaddingRight() + arrowWidth / 2 + cornerRadius);
				break;
			case BOTTOM:
				totalSpace = getMeasuredWidth();
				rangeMin = (int) (getPaddingLeft() + arrowWidth / 2 + cornerRadius);
				rangeMax = (int) (getPaddingRight() + arrowWidth / 2 + cornerRadius);
				break;
			case LEFT:
				totalSpace = getMeasuredHeight();
				rangeMin = (int) (getPaddingTop() + arrowWidth / 2 + cornerRadius);
				rangeMax = (int) (getPaddingBottom() + arrowWidth / 2 + cornerRadius);
				break;
			case RIGHT:
				totalSpace = getMeasuredHeight();
				rangeMin = (int) (getPaddingTop() + arrowWidth / 2 + cornerRadius);
				rangeMax = (int) (getPaddingBottom() + arrowWidth / 2 + cornerRadius);
				break;
		}
		// Bit 24 picks the start-based branch and bit 16 picks the pixel form; the other bits
		// above the low 16 are ignored.
		boolean bigThanPercent = (((arrowPosition >> 24) & 1) == 1);
		boolean useRelativeMax = (((arrowPosition >> 16) & 1) == 1);
		int offset = (arrowPosition & 0x0000ffff);
		// Worked example with the default 50 (both flags clear) on LEFT, with measured height 100,
		// top and bottom padding 10, arrowWidth 12 and cornerRadius 8: rangeMin = rangeMax =
		// 10+6+8 = 24, the usable length is 52, 50% of it is 26, and the result is 100-26-24 = 50,
		// the middle of the edge. The value is the tip's coordinate along the edge and is used
		// directly as a translation.
		return Math.max(0, Math.min(bigThanPercent ? (useRelativeMax ? offset + rangeMin : rangeMin + (int) (offset * 1f * (totalSpace - rangeMin - rangeMax) / 100)) : (useRelativeMax ? (totalSpace - offset) : (totalSpace - (int) (offset * 1f * (totalSpace - rangeMin - rangeMax) / 100))) - rangeMax, totalSpace));
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (PatchProxy.proxy(new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28843, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onWindowFocusChanged(hasWindowFocus);
	}

	/**
	 * The card area inside the padding, reset on every draw; the arrow lies outside it, in the
	 * padding band.
	 */
	public RectF contentRect = new RectF();
	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28844, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		float canvasWidth = canvas.getWidth();
		float canvasHeight = canvas.getHeight();
		contentRect.set(
				getPaddingLeft(),
				getPaddingTop(),
				canvasWidth - getPaddingRight(),
				canvasHeight - getPaddingBottom()
		);

		combinedPath.rewind();
		combinedPath.addPath(arrowPath, getArrowMatrix(canvasWidth, canvasHeight));

		// The arrow is drawn with no path effect so the triangle keeps sharp points, and only the
		// card rectangle gets cornerEffect. shadowPaint is applied to the arrow path alone; the
		// card gets no shadowPaint pass.
		shadowPaint.setPathEffect(null);
		canvas.drawPath(combinedPath, shadowPaint);
		fillPaint.setPathEffect(null);
		canvas.drawPath(combinedPath, fillPaint);
		fillPaint.setPathEffect(cornerEffect);
		canvas.drawRect(contentRect, fillPaint);
		// Children are drawn after onDraw, so they sit on top of the bubble shape.
		super.onDraw(canvas);
	}

	/**
	 * Rotation is applied before translation, so the triangle turns about its tip at the origin
	 * and the tip then lands on the edge point. With no rotation the base lies arrowHeight to the
	 * right of the tip, so the arrow points left; 90, 180 and 270 degrees point it up, right and
	 * down. In each case the tip is placed arrowHeight outside the padding line, so the base rests
	 * on the card edge.
	 */
	private Matrix getArrowMatrix(float canvasWidth, float canvasHeight) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{canvasWidth, canvasHeight}, this, changeQuickRedirect, false, 28848, new Class[]{Float.TYPE, Float.TYPE}, Matrix.class);
		if (result.isSupported) {
			return (Matrix) result.result;
		}
		Matrix matrix = new Matrix();
		matrix.reset();
		float translateX = 0f;
		float translateY = 0f;
		switch (arrowOrientation) {
			case TOP:
				translateX = getArrowOffset(arrowOrientation);
				translateY = getPaddingTop() - arrowHeight;
				matrix.postRotate(90f);
				break;
			case LEFT:
				translateX = getPaddingLeft() - arrowHeight;
				translateY = getArrowOffset(arrowOrientation);
				break;
			case RIGHT:
				translateX = canvasWidth - getPaddingRight() + arrowHeight;
				translateY = getArrowOffset(arrowOrientation);
				matrix.postRotate(180f);
				break;
			case BOTTOM:
				translateX = getArrowOffset(arrowOrientation);
				translateY = canvasHeight - getPaddingBottom() + arrowHeight;
				matrix.postRotate(270f);
				break;
		}
		matrix.postTranslate(translateX, translateY);
		return matrix;
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28842, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Default WRAP_CONTENT params; setRootViewManual later edits this same object to fit the
		// child.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setBackgroundResource(UiResources.bubble_shadow);
		// Tip at the origin, base corners arrowHeight along +x and arrowWidth apart, symmetric
		// about the x axis.
		arrowPath.moveTo(0, 0);
		arrowPath.lineTo(arrowHeight, -arrowWidth * 0.5f);
		arrowPath.lineTo(arrowHeight, arrowWidth * 0.5f);
		arrowPath.close();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeCap(Paint.Cap.BUTT);
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeJoin(Paint.Join.MITER);
		// A software layer is used because blur mask filters such as the one on shadowPaint are
		// not drawn by hardware acceleration.
		setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint);
		shadowPaint.setColor(shadowColor);
		shadowPaint.setAntiAlias(true);
		shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER));
	}

	@Nullable
	public View getRootViewManual() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28847, new Class[0], View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// The content is whatever sits at index 0, and null when the bubble is empty.
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	public void setRootViewManual(View rootViewManual) {
		if (PatchProxy.proxy(new Object[]{rootViewManual}, this, changeQuickRedirect, false, 28845, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any previous child is dropped, so the bubble holds at most one child; passing null just
		// empties it.
		removeAllViews();
		if (rootViewManual != null) {
			addView(rootViewManual);
			// If the child had no params, addView gives it LinearLayout defaults, which are
			// WRAP_CONTENT both ways in the horizontal orientation this class never changes, so
			// such a child triggers the resize.
			ViewGroup.LayoutParams currentParams = rootViewManual.getLayoutParams();
			// Only for WRAP_CONTENT is the bubble resized from the measured child plus its own
			// padding.
			if (ViewGroup.LayoutParams.WRAP_CONTENT == currentParams.height || ViewGroup.LayoutParams.WRAP_CONTENT == currentParams.width) {
				ViewGroup.LayoutParams parent = getLayoutParams();
				if (parent == null) {
					parent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// measure(0, 0) is an UNSPECIFIED spec, so the child reports its natural size.
				// Either dimension being WRAP_CONTENT resizes both; for example, an 80x40 child
				// with padding 10 on each side makes the bubble 100x60.
				rootViewManual.measure(0, 0);
				parent.width = getPaddingLeft() + rootViewManual.getMeasuredWidth() + getPaddingRight();
				parent.height = getPaddingTop() + rootViewManual.getMeasuredHeight() + getPaddingBottom();
				setLayoutParams(parent);
			}
		}
	}

	/**
	 * The binder builds the view with this bubble's context, and the call then goes through the
	 * overridable setRootViewManual(View). A null binder leaves the current child in place, unlike
	 * passing a null View.
	 */
	public void setRootViewManual(ItemBinder rootViewManual) {
		if (PatchProxy.proxy(new Object[]{rootViewManual}, this, changeQuickRedirect, false, 28846, new Class[]{ItemBinder.class}, Void.TYPE).isSupported) {
			return;
		}
		if (rootViewManual != null) {
			setRootViewManual(rootViewManual.createView(getContext()));
		}
	}
}
