/*
 * Implements pull-to-refresh as a FrameLayout that moves all its children together. currentPos is
 * the pull distance, and movePos is the single place that shifts children, updates the status and
 * notifies the PtrHandler list and the PtrListener. Drags reach movePos from dispatchTouchEvent,
 * and animated moves arrive from scrollTo's ValueAnimator. The status runs INIT, PREPARE on the
 * first pull, LOADING from startRefresh, COMPLETE from refreshComplete, and back to INIT when the
 * header returns to 0. Handler and listener callbacks run on the calling thread, in the order each
 * method lists them.
 */
package com.ralsavex.uilib.ptrlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import app.ui.ids3.PtrHandler;
import app.ui.ids3.PtrListener;
import app.ui.loadstate.LoadStateTracker;

/**
 * Pull-to-refresh container. A header view sits above the content; a downward drag that the
 * listener allows pulls header and content down, and releasing past the refresh line (or reaching
 * it, with refreshMode 1) starts a refresh that lasts until refreshComplete.
 * Header views report their progress through {@link PtrHandler}s, the page through its
 * {@link PtrListener}.
 */
public class PtrFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four statuses, mirrored into indicator.state so handlers can read them.
     */
    public static final byte STATUS_INIT = 1;
    public static final byte STATUS_PREPARE = 2;
    public static final byte STATUS_LOADING = 3;
    public static final byte STATUS_COMPLETE = 4;

    /**
     * Stands in for a missing ptrListener when asking checkCanDoRefresh, so the interface's own
     * default answer applies.
     */
    private static final PtrListener DEFAULT_LISTENER = new PtrListener() {
    };

    /** Header height used for pulling; 0 takes the measured height of the header view. */
    public int headerHeight;
    /** Milliseconds the header takes to close after refreshComplete. */
    public int durationToCloseHeader = 1000;
    /** Milliseconds the header takes to move back after the finger is released. */
    public int durationToClose = 200;
    /**
     * With this on, a refresh line the caller put in indicator.maxCount is kept; otherwise the
     * line is 1.2 header heights.
     */
    public boolean ptrIndicatorEnabled = true;
    /** Offsets of the pull: see {@link PtrHandler#onUIPositionChange}. ratio is the drag resistance. */
    public final LoadStateTracker indicator = new LoadStateTracker();
    /** The page's listener (also reachable as ptrHandler / ptrListener). */
    public PtrListener ptrListener;
    /** Pulling is off while this is false. */
    public boolean pullToRefreshEnabled = true;
    /** 0: the refresh starts on release past the line; 1: as soon as the pull reaches it. */
    public int refreshMode;
    /** With this on, listeners get no onPullProgress calls. */
    public boolean noScrollListener;
    /** With this on, a drag that starts sideways goes to the content and never pulls. */
    public boolean disableWhenHorizontalMove;
    /** False when an enclosing page handles the pull; this layout then only passes touches on. */
    public boolean handlePtrByMyself = true;

    private View headerView;
    private final List<PtrHandler> uiHandlers = new ArrayList<>();
    private OnRefreshListener onRefreshListener;
    private byte status = STATUS_INIT;
    /**
     * The pull distance in pixels, never below 0 because movePos clamps it.
     */
    private float currentPos;
    /**
     * The whole-pixel offset already applied to the children, so fractional moves add up without
     * drift.
     */
    private int layoutPos;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Set once a move turns into a pull; from then on the children have been sent a cancel.
     */
    private boolean pulling;
    private boolean horizontalMove;
    private boolean underTouch;
    /**
     * Set between autoRefresh and its posted run, and cleared by refreshComplete so a pending run
     * is dropped.
     */
    private boolean autoRefreshPending;
    private ValueAnimator scroller;
    private final int touchSlop;

    public interface OnRefreshListener {
        void onRefresh(PtrFrameLayout frame);
    }

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- header ----

    public PtrFrameLayout setHeaderView(View header) {
        // Null or the current header is ignored. A previous header is removed and, if it was a
        // handler, unregistered.
        if (header == null || header == headerView) {
            return this;
        }
        if (headerView != null) {
            removeView(headerView);
            if (headerView instanceof PtrHandler) {
                removePtrHandler((PtrHandler) headerView);
            }
        }
        headerView = header;
        // Index 0 puts the header below the content in drawing order; a view that already has a
        // parent is not added but still becomes the header.
        if (header.getParent() == null) {
            addView(header, 0);
        }
        if (header instanceof PtrHandler) {
            addPtrHandler((PtrHandler) header);
        }
        return this;
    }

    /**
     * This and the following header setters are aliases of setHeaderView.
     */
    public PtrFrameLayout withHeader(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout withHeaderView(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout setupHeader(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout setHeader(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout setPtrHeader(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout setRefreshHeader(View header) {
        return setHeaderView(header);
    }

    public PtrFrameLayout addPtrUIHandler(View header) {
        return setHeaderView(header);
    }

    public View getHeaderView() {
        return headerView;
    }

    /** Adds a header callback; the same handler is added once. */
    public PtrFrameLayout addPtrHandler(PtrHandler handler) {
        // Duplicates are found with contains, so a header also added by hand is still called once
        // per event.
        if (handler != null && !uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
        return this;
    }

    public void removePtrHandler(PtrHandler handler) {
        uiHandlers.remove(handler);
    }

    // ---- page listener ----

    public PtrListener getPtrHandler() {
        return ptrListener;
    }

    public void setPtrHandler(PtrListener listener) {
        ptrListener = listener;
    }

    public PtrListener getPtrListener() {
        return ptrListener;
    }

    public void setPtrListener(PtrListener listener) {
        ptrListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean getHandleRefreshByMyself() {
        return handlePtrByMyself;
    }

    public void setHandleRefreshByMyself(boolean byMyself) {
        handlePtrByMyself = byMyself;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public void setRefreshMode(int mode) {
        refreshMode = mode;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    // ---- state ----

    public boolean isRefreshing() {
        return status == STATUS_LOADING;
    }

    /** Refreshing, or an automatic refresh on its way. */
    public boolean isLoadingOrRefreshing() {
        return status == STATUS_LOADING || autoRefreshPending;
    }

    public byte getStatus() {
        return status;
    }

    public int getHeaderHeight() {
        // An explicit headerHeight wins; otherwise the header's last measured height is used,
        // which is 0 before the first measure.
        if (headerHeight > 0) {
            return headerHeight;
        }
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int getOffsetToRefresh() {
        if (ptrIndicatorEnabled && indicator.maxCount > 0) {
            return indicator.maxCount;
        }
        // Example: a header 100 high gives a refresh line at 120.
        return (int) (getHeaderHeight() * 1.2f);
    }

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        // Only an idle layout can start one, and a second call while one is pending is ignored.
        if (status != STATUS_INIT || autoRefreshPending) {
            return;
        }
        autoRefreshPending = true;
        // The refresh runs on a later pass of the message loop; a refreshComplete before then
        // clears the flag, and the run does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                if (!autoRefreshPending) {
                    return;
                }
                autoRefreshPending = false;
                if (status != STATUS_INIT) {
                    return;
                }
                changeStatus(STATUS_PREPARE);
                startRefresh();
                // The refresh has already started when the header slides into view over
                // durationToClose.
                scrollTo(getHeaderHeight(), durationToClose, null);
            }
        });
    }

    /** Ends the running refresh and closes the header. */
    public void refreshComplete() {
        autoRefreshPending = false;
        if (status != STATUS_LOADING) {
            return;
        }
        changeStatus(STATUS_COMPLETE);
        // Callbacks iterate a copy so a handler may remove itself while being called.
        for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshComplete(this);
        }
        if (ptrListener != null) {
            ptrListener.onRefreshStop();
            ptrListener.onRefreshFinished(this);
            ptrListener.onRefreshStateChanged(false, this);
        }
        // With a finger still down the header stays open; the release then reaches onRelease in
        // COMPLETE and closes it.
        if (underTouch) {
            return;
        }
        closeHeader(durationToCloseHeader);
    }

    private void startRefresh() {
        changeStatus(STATUS_LOADING);
        for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshStart(this);
            handler.onUIRefreshBegin(this);
        }
        if (ptrListener != null) {
            ptrListener.onRefreshStart();
            ptrListener.onRefreshStateChanged(true, this);
            ptrListener.onRefresh(this);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void changeStatus(byte newStatus) {
        status = newStatus;
        indicator.state = newStatus;
        // The indicator mirrors the status so handlers reading it see the same state.
        indicator.isLoading = newStatus == STATUS_LOADING;
    }

    private void closeHeader(int duration) {
        scrollTo(0, duration, null);
    }

    private void scrollTo(int to, int duration, final Runnable end) {
        if (scroller != null) {
            scroller.cancel();
        }
        // Already at the target, or a non-positive duration, means an immediate jump, and end runs
        // synchronously.
        if ((int) currentPos == to || duration <= 0) {
            movePos(to - currentPos);
            if (end != null) {
                end.run();
            }
            return;
        }
        scroller = ValueAnimator.ofFloat(currentPos, to);
        scroller.setDuration(duration);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves by the gap between the animated value and currentPos, so
                // movePos remains the only path that shifts views.
                movePos((Float) animation.getAnimatedValue() - currentPos);
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after a cancel as well, so this flag keeps end from
            // running when a new scroll replaced this one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        scroller.start();
    }

    private void movePos(float delta) {
        float to = Math.max(0, currentPos + delta);
        // A move that changes nothing returns early, except at 0 in COMPLETE, where it falls
        // through so the reset below still happens.
        if (to == currentPos && !(to == 0 && status == STATUS_COMPLETE)) {
            return;
        }
        // The indicator gets the old position as loadedCount and the new one as pendingCount.
        indicator.loadedCount = (int) currentPos;
        currentPos = to;
        indicator.pendingCount = (int) to;
        int newPos = (int) to;
        // Example: going from 10.4 to 10.9 keeps the whole-pixel offset at 10, a shift of 0; going
        // on to 11.2 shifts the children by 1.
        int shift = newPos - layoutPos;
        layoutPos = newPos;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(shift);
        }
        invalidate();

        // The first move away from 0 while idle enters PREPARE and fires onUIRefreshPrepare once.
        if (status == STATUS_INIT && to > 0) {
            changeStatus(STATUS_PREPARE);
            for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
        }
        if (underTouch) {
            for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
                if (delta > 0) {
                    handler.onPullDown(this);
                } else {
                    handler.onPullUp(this);
                }
            }
        }
        int offsetToRefresh = getOffsetToRefresh();
        // In refresh mode 1 the refresh starts mid-drag as soon as the pull reaches the line, not
        // on release.
        if (status == STATUS_PREPARE && underTouch && refreshMode == 1 && offsetToRefresh > 0 && to >= offsetToRefresh) {
            startRefresh();
        }
        for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
        if (ptrListener != null && !noScrollListener && offsetToRefresh > 0) {
            // Progress is the pull over the refresh line: 60 of 120 gives 0.5, and over-pulling
            // goes above 1.
            ptrListener.onPullProgress(underTouch, to / offsetToRefresh);
        }
        // Back at 0 after a pull that never refreshed, or after completion, the layout returns to
        // INIT and handlers reset. A LOADING layout at 0 keeps its status.
        if (to == 0 && (status == STATUS_PREPARE || status == STATUS_COMPLETE)) {
            changeStatus(STATUS_INIT);
            for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
                handler.onUIReset(this);
            }
        }
    }

    private void onRelease() {
        for (PtrHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIReleased(this);
        }
        // Releasing at or past the line starts the refresh, the only trigger in mode 0.
        if (status == STATUS_PREPARE && currentPos >= getOffsetToRefresh()) {
            startRefresh();
        }
        if (status == STATUS_LOADING) {
            // While loading, an over-pull settles back to the header height; a smaller pull stays
            // where it is.
            if (currentPos > getHeaderHeight()) {
                scrollTo(getHeaderHeight(), durationToClose, null);
            }
        } else if (status == STATUS_COMPLETE) {
            // A release after completion closes with the longer header-close duration.
            closeHeader(durationToCloseHeader);
        } else {
            closeHeader(durationToClose);
        }
    }

    /**
     * The content is every child except the header; it is handed to checkCanDoRefresh.
     */
    private ArrayList<View> contentViews() {
        ArrayList<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                content.add(child);
            }
        }
        return content;
    }

    // ---- measure, layout, touch ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The indicator's limit is refreshed to the header height on every measure.
        indicator.limit = getHeaderHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout first places the children at rest, then each is shifted by the current pull,
        // and the header also by its own height so it sits just above the content. layoutPos is
        // reset to match, so movePos keeps shifting relative to this layout.
        layoutPos = (int) currentPos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int shift = layoutPos;
            if (child == headerView) {
                shift -= child.getMeasuredHeight();
            }
            child.offsetTopAndBottom(shift);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running scroll is cancelled so it does not keep moving a detached view.
        if (scroller != null) {
            scroller.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without a header, or while disabled or pulled by an enclosing page, touches pass
        // straight to the children.
        if (!isEnabled() || !pullToRefreshEnabled || !handlePtrByMyself || headerView == null) {
            return super.dispatchTouchEvent(e);
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                underTouch = true;
                pulling = false;
                horizontalMove = false;
                downX = lastX = x;
                downY = lastY = y;
                indicator.startX = x;
                indicator.startY = y;
                // Touching down mid-animation stops it only while the header is out, letting the
                // finger catch the header.
                if (scroller != null && currentPos > 0) {
                    scroller.cancel();
                }
                // The down goes to the children, but the layout always reports it consumed so that
                // the later moves come here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Finger movement is divided by the resistance ratio: with ratio 2, a 40 px drag
                // pulls 20 px.
                float dy = (y - lastY) / indicator.ratio;
                lastX = x;
                lastY = y;
                // Example: with the slop at 8, moving 20 px sideways and 5 px down marks the drag
                // horizontal, and it stays with the content for the rest of the gesture.
                if (disableWhenHorizontalMove && !pulling && !horizontalMove
                        && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    horizontalMove = true;
                }
                if (horizontalMove) {
                    return super.dispatchTouchEvent(e);
                }
                boolean moveDown = dy > 0;
                // Only a fresh downward pull from rest asks the listener; once the header is out,
                // moves are not checked again.
                if (moveDown && currentPos == 0) {
                    PtrListener listener = ptrListener != null ? ptrListener : DEFAULT_LISTENER;
                    if (!listener.checkCanDoRefresh(contentViews(), downX, downY, x - downX, y - downY)) {
                        return super.dispatchTouchEvent(e);
                    }
                }
                // A pull continues while moving down or while the header is visible, so an upward
                // move pushes the header back before the content scrolls.
                if ((moveDown || currentPos > 0) && dy != 0) {
                    if (!pulling) {
                        pulling = true;
                        // A synthetic cancel is sent once, so the children drop their pressed
                        // state and pending long press.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    movePos(dy);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                // A release only acts when the header is out; otherwise nothing needs settling.
                if (currentPos > 0) {
                    onRelease();
                }
                // A finished pull is consumed, since the children already received a cancel.
                if (pulling) {
                    pulling = false;
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }
}
