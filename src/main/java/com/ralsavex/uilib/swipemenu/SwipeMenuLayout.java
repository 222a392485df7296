/*
 * A swipeable row that moves its own content sideways so that a second child, placed just past its
 * right edge, comes into view as a menu. onInterceptTouchEvent takes over the gesture once
 * horizontal travel passes the touch slop. onTouchEvent then moves scrollX with the finger and, on
 * release, settles to fully open or closed through an OverScroller animation that computeScroll
 * steps frame by frame. Opening records the row on a SwipeMenuRecyclerView parent, and a
 * GestureDetector sees the same events.
 */
package com.ralsavex.uilib.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.meituan.robust.ChangeQuickRedirect;

import i.d0.q.swipemenu.SwipeGestureListener;

/**
 * A list row with a menu beside it: the first child is the content, the second the menu, laid out
 * to the right of the content. Dragging left (or a quick fling) opens the menu; dragging back or
 * a tap on another row closes it.
 */
public class SwipeMenuLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Set by the gesture listener when the last drag was a fling to the left. */
    public boolean isFling;
    public int minFlingDistance;
    public int maxFlingVelocity;

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final int touchSlop;
    /**
     * downX is where the press began and decides when the slop is crossed; lastX is the previous
     * MOVE position, so each MOVE scrolls only by the step since then.
     */
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Twice the scaled slop, so an 8 px slop gives 16 px.
        minFlingDistance = touchSlop * 2;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        scroller = new OverScroller(context);
    }

    private View getMenuView() {
        // A row with a single child has no menu and a menu width of 0, so dragging is clamped to 0
        // and it never opens.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    public void smoothOpenMenu() {
        smoothScrollTo(getMenuWidth());
        ViewParent parent = getParent();
        if (parent instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) parent).openMenuRow = this;
        }
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scrollX over 200 ms, so a half-dragged row finishes from where
        // the finger left it; for example, scrollX 40 heading for a 120 px menu scrolls by 80.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        if (menu != null) {
            // FrameLayout places both children at the left, so the menu is moved to start at this
            // view's right edge; it is hidden at scrollX 0 and fully shown when scrollX equals its
            // width.
            int menuLeft = getMeasuredWidth();
            menu.layout(menuLeft, menu.getTop(), menuLeft + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on DOWN lets the children receive the press, while the detector
                // still sees where the gesture began.
                downX = lastX = ev.getX();
                dragging = false;
                gestureDetector.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts, so a vertical list scroll is left alone;
                // returning true sends the later events of this gesture to onTouchEvent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A positive dx is a leftward finger step that opens the menu; the result is
                    // clamped to 0..menu width, so with a 120 px menu, scrollX 110 plus dx 25
                    // gives 120, and dx -200 gives 0.
                    int x = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag is a tap: an open menu closes, and FrameLayout still
                // gets the event.
                if (!dragging) {
                    if (isMenuOpen()) {
                        smoothCloseMenu();
                    }
                    return super.onTouchEvent(ev);
                }
                dragging = false;
                // A leftward fling opens the menu whatever the distance; otherwise the row snaps
                // to the nearer end, so with a 120 px menu, 61 opens it and 60 closes it.
                if (isFling || getScrollX() > getMenuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
