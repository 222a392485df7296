/*
 * Floating view that inflates its own layout, follows a finger once it has moved past a small
 * threshold, and treats a touch that never became a drag as a click. When a touch is released
 * without a click being delivered, it animates to the left edge of a separately supplied root view
 * and clamps its vertical position inside that root's top and bottom. setRootView must be called
 * before such a release, since the animation reads the root's bounds. The x and y animators and
 * the set that plays them together are created once and reused on later releases.
 */
package com.ralsavex.base.planet;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import web.bridge.AppDataFormatter;
import web.bridge.ViewIdConstants;
import app.base.util.ServiceRegistry;

public class DragView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public RelativeLayout parentLayout;
	public TextView appNameView;
	public ZZSimpleDraweeView backgroundImage;
	public ImageView iconView;
	public ViewGroup rootView;
	
	/**
	 * Touch anchor in view-local coordinates, set on press and reset when a drag starts.
	 */
	public float downX;
	public float downY;
	
	/**
	 * True once the pointer has moved far enough; it decides between click and drag on release.
	 */
	public boolean dragging = false;
	public View.OnClickListener clickListener;
	
	public ValueAnimator xAnimator;
	public ValueAnimator yAnimator;
	public AnimatorSet animatorSet;
	
	public DragView(Context context) {
		super(context);
		initView(context);
	}
	
	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	/**
	 * 创建float属性的ValueAnimator
	 *
	 * @param start                 动画开始值
	 * @param end                   动画的最终值
	 * @return ValueAnimator    属性动画
	 */
	public ValueAnimator createFloatAnimator(float start, float end, ValueAnimator.AnimatorUpdateListener listener) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, end, listener}, this, changeQuickRedirect, false, 1086, new Class[]{float.class, float.class, ValueAnimator.AnimatorUpdateListener.class}, ValueAnimator.class);
		if (proxyResult.isSupported) {
			return (ValueAnimator) proxyResult.result;
		}
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
		// The returned animator is not started; callers run it, here through animatorSet.
		valueAnimator.addUpdateListener(listener);
		return valueAnimator;
	}
	
	/**
	 * Inflates the layout into this view, raises it by 6dp and caches its children; a child stays
	 * null if the layout lacks that id.
	 */
	public final void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1082, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		View view = View.inflate(context, AppDataFormatter.planet_flow_back_layout, this);
		ViewCompat.setElevation(this, ServiceRegistry.DpConverter.dp2px(6.0F));
		if (view != null) {
			parentLayout = view.findViewById(ViewIdConstants.parentLayout);
			appNameView = view.findViewById(ViewIdConstants.planet_back_app_name);
			backgroundImage = view.findViewById(ViewIdConstants.planet_bg);
			iconView = view.findViewById(ViewIdConstants.planet_back_icon);
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDetachedFromWindow();
		// Stops a running release animation so its listeners no longer move a detached view.
		if (animatorSet != null) {
			animatorSet.cancel();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1084, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (boolean) proxyResult.result;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Comparing squared distance avoids a square root; 64 means 8 pixels, e.g. a move
				// of 6,5 gives 61 and stays a press while 6,6 gives 72 and starts a drag.
				if (!dragging) {
					float DX = x - downX;
					float DY = y - downY;
					float distance = DX * DX + DY * DY;
					if (distance >= 64) {
						dragging = true;
						// Re-anchoring here keeps the view from jumping by the threshold distance
						// when the drag begins.
						downX = x;
						downY = y;
					}
				}
				if (dragging) {
					// Event coordinates are local to this view, so after each setX/setY the finger
					// is again near the anchor and only the new movement is added; the anchor
					// therefore need not change during a drag.
					float tx = getX() + (x - downX);
					float ty = getY() + (y - downY);
					setX(tx);
					setY(ty);
				}
				break;
			case MotionEvent.ACTION_UP:
				// A tap with a listener only clicks and skips the release animation; a tap without
				// one still runs it.
				if (!dragging && clickListener != null) {
					clickListener.onClick(this);
					return true;
				}
				//对当前位置进行动画处理
				animatePosition();
				dragging = false;
				break;
		}
		return true;
	}
	
	private void animatePosition() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1085, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		//根布局的左侧、顶部和底部边界
		float left = rootView.getLeft();
		float top = rootView.getTop();
		float bottom = rootView.getBottom();
		float targetX = left;
		float targetY;
		// Clamp example: root top 0, bottom 1000, view height 100; y 950 gives 900, y -20 gives 0,
		// and y 400 stays.
		if (getY() + getHeight() > bottom) {
			targetY = bottom - getHeight();
		} else if (getY() < top) {
			targetY = top;
		} else {
			targetY = getY();
		}
		//生成动画
		if (xAnimator != null) {
			xAnimator.cancel();
			xAnimator.setFloatValues(getX(), targetX);
		} else {
			xAnimator = createFloatAnimator(getX(), targetX, new AnimateXListener(this));
		}
		if (yAnimator != null) {
			yAnimator.cancel();
			yAnimator.setFloatValues(getY(), targetY);
		} else {
			yAnimator = createFloatAnimator(getY(), targetY, new AnimateYListener(this));
		}
		// The set is built only once around the two animators; later calls cancel and restart it,
		// picking up their new values.
		if (animatorSet != null) {
			animatorSet.cancel();
		} else {
			animatorSet = new AnimatorSet();
			animatorSet.play(xAnimator).with(yAnimator);
			animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		}
		animatorSet.start();
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}
	
	public void setRootView(ViewGroup rootView) {
		this.rootView = rootView;
	}
	
	/**
	 * Moves the view horizontally to each animated value.
	 */
	public static class AnimateXListener implements ValueAnimator.AnimatorUpdateListener {
		public final DragView dragView;
		
		public static ChangeQuickRedirect changeQuickRedirect;

		public AnimateXListener(DragView dragView) {
			this.dragView = dragView;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1091, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
				return;
			}
			dragView.setX((float) animation.getAnimatedValue());
		}
	}
	
	public static class AnimateYListener implements ValueAnimator.AnimatorUpdateListener {
		public final DragView dragView;
		
		public static ChangeQuickRedirect changeQuickRedirect;

		public AnimateYListener(DragView dragView) {
			this.dragView = dragView;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1092, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
				return;
			}
			dragView.setY((float) animation.getAnimatedValue());
		}
	}
}
