/*
 * Frame layout that follows touch gestures and shares the public fields userTouching, idleFlag and
 * attachedToWindow with AutoScrollHandler, which reads and writes them too. ACTION_DOWN drops
 * pending what-0 handler messages, cancels any running animator and starts a VelocityTracker.
 * ACTION_UP or ACTION_CANCEL ends the gesture, calls startAutoScroll when attached and reports an
 * index to the listener. Attaching sets the attached flag and may call startAutoScroll; detaching
 * clears it, drops what-0 messages and removes all children. Most methods first pass the call to
 * PatchProxy and return early when it is supported.
 */
package com.ralsavex.uilib.autoscroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZFrameLayout;

import app.service.adapter.ServiceRegistry;
import app.base.ui.listener.AutoScrollStyleable;
import app.ui.listener.IndexListener;

import java.util.ArrayList;

/**
 * 自动滚动容器
 */
public class ZZAutoScrollContainer extends ZZFrameLayout implements ValueAnimator.AnimatorUpdateListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final float MAX_SCROLL_DISTANCE = ServiceRegistry.getNetworkService().dpToPx(400.0F);
	public static final float MIN_SCROLL_DISTANCE = ServiceRegistry.getNetworkService().dpToPx(25.0F);
	/**
	 * Boxed flag, set to TRUE by AutoScrollHandler when it handles a message and to false by every
	 * touch event.
	 */
	public Boolean idleFlag = Boolean.TRUE;
	/**
	 * Ids of the pointers recorded in the current gesture: reset and refilled with the first
	 * finger on ACTION_DOWN, and cleared on ACTION_UP or ACTION_CANCEL.
	 */
	public ArrayList<Integer> pointerIds = new ArrayList<>();
	public PointF lastTouchPoint = new PointF();
	public IndexListener onClickItemListener;
	/**
	 * Non-null only from ACTION_DOWN until the gesture ends, when it is recycled and set back to
	 * null.
	 */
	public VelocityTracker velocityTracker = null;
	public ValueAnimator animator;
	public boolean canAutoScroll = false;
	public int scrollAnimationDuration = 200;
	public float downX = 0;
	public float targetOffset;
	public int autoScrollSpace = 5000;
	public boolean userTouching = false;
	public boolean attachedToWindow = false;
	public int pendingIndex = -1;
	public int scrollStep = ServiceRegistry.getNetworkService().dpToPx(2.0F);

	/**
	 * Bound to the looper of the thread that constructs the view; only message what 0 is checked
	 * or removed here.
	 */
	public Handler scrollHandler = new AutoScrollHandler(this, Looper.myLooper());

	public ZZAutoScrollContainer(Context context) {
		super(context);
	}

	public ZZAutoScrollContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, AutoScrollStyleable.AutoScroll);
		canAutoScroll = array.getBoolean(AutoScrollStyleable.AutoScroll_canAutoScroll, false);
		// Each attribute falls back to the field's current value, so a missing
		// scrollAnimationDuration keeps 200 and a missing autoScrollSpace keeps 5000.
		scrollAnimationDuration = array.getInteger(AutoScrollStyleable.AutoScroll_scrollAnimationDuration, scrollAnimationDuration);
		autoScrollSpace = array.getInteger(AutoScrollStyleable.AutoScroll_autoScrollSpace, autoScrollSpace);
		array.recycle();
	}

	public ZZAutoScrollContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Only canAutoScroll is read here, so duration and spacing keep their field defaults
		// whatever the attributes set.
		TypedArray array = context.obtainStyledAttributes(attrs, AutoScrollStyleable.AutoScroll);
		canAutoScroll = array.getBoolean(AutoScrollStyleable.AutoScroll_canAutoScroll, false);
		array.recycle();
	}

	public final void addPointer(MotionEvent ev) {
		if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28809, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// getActionIndex gives the pointer that caused this event, which for ACTION_DOWN is the
		// first finger.
		pointerIds.add(ev.getPointerId(ev.getActionIndex()));
	}

	public final void clearPointers() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28811, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		pointerIds.clear();
	}

	public final void updateLastTouchPoint(MotionEvent ev) {
		if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28808, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (pointerIds.size() == 0) {
			return;
		}
		// Uses the newest recorded id; findPointerIndex maps it to its index in this event, so id
		// 3 in an event holding ids 0 and 3 gives index 1, and a negative or out-of-range index
		// leaves lastTouchPoint unchanged.
		int pointerIndex = ev.findPointerIndex(pointerIds.get(pointerIds.size() - 1));
		if (pointerIndex < 0 || ev.getPointerCount() <= pointerIndex) return;
		lastTouchPoint.set(ev.getX(pointerIndex), ev.getY(pointerIndex));
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28815, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean drawChild(Canvas canvas, View child, long drawingTime) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, child, new Long(drawingTime)}, this, changeQuickRedirect, false, 28816, new Class[]{Canvas.class, View.class, Long.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		return super.drawChild(canvas, child, drawingTime);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28818, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
			return;
		}
		// Float.equals needs the animated value to be a Float exactly equal to the boxed
		// targetOffset; on that frame the touch flag is cleared, startAutoScroll runs if attached
		// and the animator is cancelled.
		if (animation.getAnimatedValue().equals(targetOffset)) {
			PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28819, new Class[]{ValueAnimator.class}, Void.TYPE);
			userTouching = false;
			if (attachedToWindow) {
				startAutoScroll();
			}
			animation.cancel();
		}
		// Runs on every frame, the matching one included; the cast needs Float values from the
		// animator, and a value of 120 gives scrollContent(-120).
		scrollContent(0 - (float) animation.getAnimatedValue());
	}

	@Override
	public void onAttachedToWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28804, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onAttachedToWindow();
		setAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28805, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDetachedFromWindow();
		setDetachedFromWindow();
		// Children are removed on each detach, so a later re-attach starts with no child views.
		removeAllViews();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28803, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Every event marks the container as touched and not idle; only the ACTION_UP and
		// ACTION_CANCEL path below clears the touch flag.
		userTouching = true;
		idleFlag = false;
	    if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
		// Called before the action checks so its result is what ACTION_UP, ACTION_CANCEL and move
		// events return.
		boolean superTouchEvent = super.onTouchEvent(event);
		// ACTION_UP and ACTION_CANCEL end the gesture; only ACTION_UP with a listener set reports
		// a click.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			clearPointers();
			if (velocityTracker != null) {
				// Recycled and nulled so the next ACTION_DOWN obtains a fresh tracker.
				velocityTracker.recycle();
			}
			velocityTracker = null;
			userTouching = false;
			if (attachedToWindow) {
				startAutoScroll();
			}
			if (event.getAction() == MotionEvent.ACTION_UP && onClickItemListener != null) {
				// Without a patch result getCurrentMiddleIndex returns 0, so the listener then
				// receives 0.
				onClickItemListener.onIndexChanged(getCurrentMiddleIndex());
			}
			return superTouchEvent;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Drops what-0 messages queued before the touch so AutoScrollHandler does not handle
			// them during it.
			scrollHandler.removeMessages(0);
			downX = event.getX();
			clearPointers();
			addPointer(event);
			updateLastTouchPoint(event);
			scrollContent(0);
			if (animator != null && animator.isRunning()) {
				animator.cancel();
			}
			animator = null;
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                // A surviving tracker already got this down event at the top; clearing it means
                // the add below counts the down once.
                velocityTracker.clear();
            }
            velocityTracker.addMovement(event);
			// Returning true claims the gesture, so the view receives the following move and up
			// events.
			return true;
		}
		return superTouchEvent;
	}

	public void scrollContent(float offsetX) {
		if (PatchProxy.proxy(new Object[]{new Float(offsetX)}, this, changeQuickRedirect, false, 28814, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		// Reports scrollable for both directions whatever the content, so any parent that asks
		// treats this view as horizontally scrollable.
		return true;
	}

	public void setCanAutoScroll(boolean canAutoScroll) {
		this.canAutoScroll = canAutoScroll;
	}

	public void startAutoScroll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28820, new Class[0], Void.TYPE).isSupported) {
			return;
		}
	}

	public void setOnClickItemListener(IndexListener onClickItemListener) {
		// A null listener is ignored, so this setter cannot clear one already set.
		if (onClickItemListener == null) {
			return;
		}
		this.onClickItemListener = onClickItemListener;
	}

	private int getCurrentMiddleIndex() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28817, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return 0;
	}

	private void setAttachedToWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28821, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Set before the checks so the flag is true even when no start follows; startAutoScroll is
		// skipped while touching or when a what-0 message is already queued.
		attachedToWindow = true;
		if (userTouching) {
			return;
		}
		if (scrollHandler.hasMessages(0)) {
			return;
		}
		startAutoScroll();
	}

	private void setDetachedFromWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28822, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		attachedToWindow = false;
		// Removing queued what-0 messages means none is handled after detach.
		scrollHandler.removeMessages(0);
	}
}
