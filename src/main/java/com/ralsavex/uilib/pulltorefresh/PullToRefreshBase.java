/*
 * Wraps a subclass-made scrolling view and lets the user pull it past its start or end to show a
 * LoadingLayout header or footer and start a refresh. Negative padding places the header and
 * footer just outside the visible area, and the pull scrolls this layout itself. In that scroll
 * value, negative shows the header and positive shows the footer. Touch handling runs in two
 * steps. onInterceptTouchEvent decides whether a move becomes a drag and sets currentMode to the
 * end being pulled, then onTouchEvent feeds each move to pullEvent, which moves state between
 * PULL_TO_REFRESH and RELEASE_TO_REFRESH. On release, setState drives the layouts, the smooth
 * scroll and the listeners. SmoothScrollRunnable animates scroll changes, and only one runs at a
 * time.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A layout that wraps a scrolling view (the refreshable view, made by the subclass) and lets the
 * user pull it past its start (or end) to refresh: the pull scrolls this layout to show the
 * header (footer) {@link LoadingLayout}; releasing it beyond the header's size starts a refresh and
 * calls the listener. The state of the pull is kept in {@link #state}; subclasses tell when their
 * view is at its start or end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The finger's travel is divided by FRICTION, so 200 px of pull scrolls 100 px. The same value
     * caps the pull at half of this layout's size.
     */
    public static final float FRICTION = 2.0f;
    public static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH,
        MANUAL_REFRESH_ONLY;

        public static Mode getDefault() {
            return PULL_FROM_START;
        }

        /**
         * MANUAL_REFRESH_ONLY still shows a footer (see showFooterLoadingLayout) so that
         * setRefreshing can scroll to it, but it takes no touch pulls.
         */
        public boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    /**
     * Only REFRESHING (started by a touch release) and MANUAL_REFRESHING (started by
     * setRefreshing) count as refreshing. setState does nothing extra for OVERSCROLLING, and
     * FINISH_REFRESH passes straight on to RESET.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        MANUAL_REFRESHING,
        OVERSCROLLING,
        FINISH_REFRESH
    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /** Called when a pull asks for a refresh. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);

        /** The user's own pull (not {@link #setRefreshing}) started the refresh; told before onRefresh. */
        void onSwipeRefresh();
    }

    /** Called when a pull from the start or from the end asks for a refresh. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told when a smooth scroll of the layout starts and ends. */
    public interface SmoothScrollListener {
        void onSmoothStart();

        void onSmoothEnd();
    }

    public int touchSlop;
    /**
     * This is the touch position last accepted for the pull. It is set on ACTION_DOWN, again when
     * a drag starts, and on each dragging move.
     */
    public float lastX, lastY;
    /**
     * This is where the touch began. pullEvent measures the pull from this point.
     */
    public float initialX, initialY;
    public boolean isDragging = false;
    public State state = State.RESET;
    public State lastState = State.RESET;
    public Mode mode = Mode.getDefault();
    /**
     * This is the end the current or last pull works on. For BOTH it is chosen per gesture by the
     * drag direction. After updateUIForMode it is never BOTH, because BOTH is mapped to
     * PULL_FROM_START there.
     */
    public Mode currentMode;
    public T refreshableView;
    public FrameLayout refreshableViewWrapper;
    /**
     * When true, a refresh first scrolls the header or footer fully into view and calls the
     * listener only when that scroll ends.
     */
    public boolean showViewWhileRefreshing = true;
    public boolean scrollingWhileRefreshing = false;
    public boolean filterHorizontal = false;
    public boolean smoothScroll = true;
    public boolean needsReset = true;
    public Interpolator scrollAnimationInterpolator;
    public LoadingLayout headerLayout;
    public LoadingLayout footerLayout;
    public OnRefreshListener<T> headerListener;
    public OnRefreshListener2<T> footerListener;
    public SmoothScrollRunnable currentSmoothScrollRunnable;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Both this call and createRefreshableView below run during the superclass constructor.
        // Subclass fields are still uninitialized here, so these methods must not depend on them.
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        currentMode = mode;

        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The wrapper is appended at the end. updateUIForMode later puts the header before it at
        // index 0 and the footer after it.
        super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Both layouts are always created, so setMode can later add or remove either one without
        // building new views.
        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END);
        updateUIForMode();
    }

    /** Makes the view that this layout refreshes. */
    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    /** True when the refreshable view shows its start, so a pull from the start may begin. */
    public abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its end, so a pull from the end may begin. */
    public abstract boolean isReadyForPullEnd();

    /** The header or footer for the given end; subclasses may supply their own. */
    public LoadingLayout createLoadingLayout(Context context, Mode mode) {
        LoadingLayout layout = new DefaultLoadingLayout(context, mode, getPullToRefreshScrollDirection());
        // The layout starts INVISIBLE. setHeaderScroll makes it visible only while the scroll
        // value points at it.
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        // Setting the same mode again is a no-op. Any other mode rebuilds the header and footer
        // placement and resets currentMode.
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final State getState() {
        return state;
    }

    public final boolean isPullToRefreshEnabled() {
        return mode.permitsPullToRefresh();
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final boolean isScrollingWhileRefreshingEnabled() {
        return scrollingWhileRefreshing;
    }

    public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        scrollingWhileRefreshing = allowScrollingWhileRefreshing;
    }

    public void setFilterHorizontal(boolean filterHorizontal) {
        this.filterHorizontal = filterHorizontal;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /**
     * The two listener kinds exclude each other: setting one clears the other, and
     * callRefreshListener uses whichever one is set.
     */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        headerListener = listener;
        footerListener = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        footerListener = listener;
        headerListener = null;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh as if the user had pulled, scrolling the header in when doScroll. */
    public final void setRefreshing(boolean doScroll) {
        // A call made while a refresh is already running is ignored, so the listener is not called
        // twice.
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    /** The refresh is done: the header finishes and the layout scrolls back. */
    public final void onRefreshComplete() {
        // This does nothing unless a refresh is running.
        if (isRefreshing()) {
            setState(State.FINISH_REFRESH, true);
        }
    }

    public void setLoadingDrawable(Drawable drawable) {
        if (headerLayout != null) {
            headerLayout.setLoadingDrawable(drawable);
        }
        if (footerLayout != null) {
            footerLayout.setLoadingDrawable(drawable);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        if (headerLayout != null) {
            headerLayout.setLastUpdatedLabel(label);
        }
        if (footerLayout != null) {
            footerLayout.setLastUpdatedLabel(label);
        }
    }

    public final boolean isAtTop() {
        return isReadyForPullStart();
    }

    public final boolean isAtBottom() {
        return isReadyForPullEnd();
    }

    /**
     * This is decided by mode, not currentMode. BOTH is ready when either end is showing, and
     * DISABLED and MANUAL_REFRESH_ONLY are never ready, so they never start a drag.
     */
    public boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    public final int getHeaderSize() {
        return headerLayout != null ? headerLayout.getContentSize() : 0;
    }

    public final int getFooterSize() {
        return footerLayout != null ? footerLayout.getContentSize() : 0;
    }

    /** Moves to a new state; params[0], where given, says whether to scroll. */
    public void setState(State state, boolean... params) {
        // lastState is recorded before any handler runs. A handler that calls setState again, as
        // FINISH_REFRESH does through reset, overwrites it with the intermediate state.
        lastState = this.state;
        this.state = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                // With no params, doScroll defaults to true. For example,
                // setState(State.REFRESHING) scrolls the header in before calling the listener.
                setRefreshingInternal(params.length == 0 || params[0]);
                break;
            case FINISH_REFRESH:
                onRefreshComplete(params.length == 0 || params[0]);
                break;
            case OVERSCROLLING:
            default:
                break;
        }
    }

    public void onPullToRefresh() {
        // Only the layout on the pulled end changes its text. For DISABLED or MANUAL_REFRESH_ONLY
        // as currentMode, nothing happens.
        switch (currentMode) {
            case PULL_FROM_END:
                footerLayout.pullToRefresh();
                break;
            case PULL_FROM_START:
                headerLayout.pullToRefresh();
                break;
            default:
                break;
        }
    }

    public void onReleaseToRefresh() {
        switch (currentMode) {
            case PULL_FROM_END:
                footerLayout.releaseToRefresh();
                break;
            case PULL_FROM_START:
                headerLayout.releaseToRefresh();
                break;
            default:
                break;
        }
    }

    /** Shows the refreshing header and calls the listener, after scrolling it in when doScroll. */
    public void setRefreshingInternal(boolean doScroll) {
        // Every layout the mode shows switches to refreshing, not only the one on currentMode.
        // Under BOTH, the header and the footer both show the refreshing label.
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshing();
        }
        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshing();
        }
        if (doScroll) {
            if (showViewWhileRefreshing) {
                SmoothScrollListener listener = new SmoothScrollListener() {
                    @Override
                    public void onSmoothStart() {
                    }

                    @Override
                    public void onSmoothEnd() {
                        callRefreshListener();
                    }
                };
                // MANUAL_REFRESH_ONLY and PULL_FROM_END scroll positive, to the footer. Anything
                // else scrolls negative, to the header. For example, a 150 px header gives
                // smoothScrollTo(-150), and the listener is called once that animation reaches
                // -150.
                switch (currentMode) {
                    case MANUAL_REFRESH_ONLY:
                    case PULL_FROM_END:
                        smoothScrollTo(getFooterSize(), listener);
                        break;
                    default:
                    case PULL_FROM_START:
                        smoothScrollTo(-getHeaderSize(), listener);
                        break;
                }
            } else {
                smoothScrollTo(0);
            }
        } else {
            // Without scrolling, the listener is called at once and the scroll position is left as
            // it is.
            callRefreshListener();
        }
    }

    /** The refresh finished: the header shows so, then the layout goes back to rest. */
    public void onRefreshComplete(boolean doScroll) {
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshComplete();
        }
        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshComplete();
        }
        // reset runs right after refreshComplete, so FINISH_REFRESH is never the lasting state.
        // The layouts are reset to the pull label and the layout scrolls back to 0.
        reset();
    }

    /** Back to rest: no pull, no refresh. */
    public void reset() {
        setState(State.RESET);
    }

    /**
     * Both layouts are reset even if the mode does not show one of them, and any scroll animation
     * is replaced by one back to 0.
     */
    public void onReset() {
        isDragging = false;
        needsReset = true;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    /** Hook run before the layout starts scrolling for a pull. */
    public void onPrepareScroll() {
    }

    private void callRefreshListener() {
        if (headerListener != null) {
            // onSwipeRefresh fires only for REFRESHING, the state set by a touch release. A
            // refresh started through setRefreshing is MANUAL_REFRESHING and calls only onRefresh.
            if (state == State.REFRESHING) {
                headerListener.onSwipeRefresh();
            }
            headerListener.onRefresh(this);
        } else if (footerListener != null) {
            // The two-method listener is chosen by currentMode. A MANUAL_REFRESH_ONLY refresh
            // calls neither of its methods.
            if (currentMode == Mode.PULL_FROM_START) {
                footerListener.onPullDownToRefresh(this);
            } else if (currentMode == Mode.PULL_FROM_END) {
                footerListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        final int action = event.getAction();
        // A finished or cancelled gesture ends any drag and is never intercepted, so the child
        // still gets its up event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isDragging = false;
            return false;
        }
        // Once a drag has started, every later move is taken from the child and goes to
        // onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && isDragging) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // While refreshing with scrolling disabled, moves are intercepted so the child
                // cannot scroll under the header.
                if (!scrollingWhileRefreshing && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    // The distance is measured from lastX and lastY. These still hold the
                    // ACTION_DOWN point until the drag starts, so touch slop counts from where the
                    // finger went down.
                    final float y = event.getY(), x = event.getX();
                    final float diff, oppositeDiff;
                    if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
                        diff = x - lastX;
                        oppositeDiff = y - lastY;
                    } else {
                        diff = y - lastY;
                        oppositeDiff = x - lastX;
                    }
                    final float absDiff = Math.abs(diff);
                    // The pull must pass touch slop along the scroll axis. With filterHorizontal
                    // it must also be larger than the cross-axis motion, so a mostly sideways
                    // swipe does not start a vertical pull. For example, with a slop of 8, a move
                    // of 12 down and 20 across is rejected.
                    if (absDiff > touchSlop && (!filterHorizontal || absDiff > Math.abs(oppositeDiff))) {
                        // A positive move (down, or right when horizontal) at the start opens the
                        // header. lastX and lastY are moved to this point, so pullEvent's distance
                        // is still measured from initialX and initialY.
                        if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            lastY = y;
                            lastX = x;
                            isDragging = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            lastY = y;
                            lastX = x;
                            isDragging = true;
                            if (mode == Mode.BOTH) {
                                currentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // The start point is recorded only when some end is ready. Otherwise the previous
                // values stay.
                if (isReadyForPull()) {
                    lastY = initialY = event.getY();
                    lastX = initialX = event.getX();
                    isDragging = false;
                }
                break;
            }
            default:
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        // While refreshing with scrolling disabled, all touches are consumed here and do nothing.
        if (!scrollingWhileRefreshing && isRefreshing()) {
            return true;
        }
        // A down event that starts at a screen edge is refused, so the gesture is not tracked
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    lastY = event.getY();
                    lastX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning true on a ready down claims the gesture, so later moves come here even
                // when the child does not take them.
                if (isReadyForPull()) {
                    lastY = initialY = event.getY();
                    lastX = initialX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    isDragging = false;
                    // Releasing past the threshold starts a touch refresh only when a listener is
                    // set. Otherwise control falls through to RESET and the layout springs back.
                    if (state == State.RELEASE_TO_REFRESH && (headerListener != null || footerListener != null)) {
                        setState(State.REFRESHING, true);
                        return true;
                    }
                    // This is reached only when scrolling while refreshing is enabled. The layout
                    // scrolls back to 0 but the refresh state stays.
                    if (isRefreshing()) {
                        smoothScrollTo(0);
                        return true;
                    }
                    setState(State.RESET);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** Follows the finger: scrolls the header in by half the pulled distance and updates the state. */
    public void pullEvent() {
        final float initialSelf, lastSelf;
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            initialSelf = initialX;
            lastSelf = lastX;
        } else {
            initialSelf = initialY;
            lastSelf = lastY;
        }
        final int newScrollValue;
        final int itemDimension;
        if (currentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(initialSelf - lastSelf, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            newScrollValue = Math.round(Math.min(initialSelf - lastSelf, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }
        setHeaderScroll(newScrollValue);
        if (newScrollValue != 0 && !isRefreshing()) {
            // Dividing by at least 1 keeps the scale finite when the layout's size is 0.
            float scale = Math.abs(newScrollValue) / (float) Math.max(1, itemDimension);
            if (currentMode == Mode.PULL_FROM_END) {
                footerLayout.onPull(scale);
            } else {
                headerLayout.onPull(scale);
            }
            // RELEASE_TO_REFRESH is reached only from PULL_TO_REFRESH. Any other state inside the
            // threshold, including a pull back from release, returns to PULL_TO_REFRESH.
            if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(State.PULL_TO_REFRESH);
            } else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    /** Scrolls the layout so that value pixels of the header (negative) or footer (positive) show. */
    public final void setHeaderScroll(int value) {
        final int maximumPullScroll = getMaximumPullScroll();
        // The value is clamped to plus or minus half of this layout's size. For a height of 800, a
        // value of -500 becomes -400.
        value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
        if (value < 0) {
            headerLayout.setVisibility(View.VISIBLE);
        } else if (value > 0) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            // At exactly 0 both layouts are hidden, so neither shows through the padding area at
            // rest.
            headerLayout.setVisibility(View.INVISIBLE);
            footerLayout.setVisibility(View.INVISIBLE);
        }
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
    }

    private int getMaximumPullScroll() {
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            // This is half the width or height along the scroll axis. It is 0 before the first
            // layout, which clamps every scroll to 0.
            return Math.round(getWidth() / FRICTION);
        }
        return Math.round(getHeight() / FRICTION);
    }

    public final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS, 0, null);
    }

    public final void smoothScrollTo(int scrollValue, SmoothScrollListener listener) {
        smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS, 0, listener);
    }

    private void smoothScrollTo(int newScrollValue, long duration, long delayMillis, SmoothScrollListener listener) {
        // Any animation still running is stopped first, so at most one drives the scroll at a
        // time.
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
        }
        final int oldScrollValue = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? getScrollX() : getScrollY();
        if (listener != null) {
            // onSmoothStart is told even when no movement follows. When the value is already
            // reached, onSmoothEnd is also called right away and no runnable is posted.
            listener.onSmoothStart();
        }
        if (oldScrollValue != newScrollValue) {
            if (scrollAnimationInterpolator == null) {
                scrollAnimationInterpolator = new DecelerateInterpolator();
            }
            currentSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue, duration, listener);
            if (delayMillis > 0) {
                postDelayed(currentSmoothScrollRunnable, delayMillis);
            } else {
                post(currentSmoothScrollRunnable);
            }
        } else if (listener != null) {
            listener.onSmoothEnd();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /** Puts the header above and the footer below the refreshable view, out of sight at rest. */
    private void refreshLoadingViewsSize() {
        // The header and footer are made 1.2 times the maximum pull, and padding of minus that
        // size pushes each outside the visible area. For a height of 800 the maximum pull is 400,
        // so each gets 480 px and padding of -480. A side whose layout the mode does not show gets
        // padding 0, and padding on the other axis is kept.
        final int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);
        int pLeft = getPaddingLeft(), pTop = getPaddingTop(), pRight = getPaddingRight(), pBottom = getPaddingBottom();
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            if (mode.showHeaderLoadingLayout()) {
                headerLayout.getLayoutParams().width = maximumPullScroll;
                pLeft = -maximumPullScroll;
            } else {
                pLeft = 0;
            }
            if (mode.showFooterLoadingLayout()) {
                footerLayout.getLayoutParams().width = maximumPullScroll;
                pRight = -maximumPullScroll;
            } else {
                pRight = 0;
            }
        } else {
            if (mode.showHeaderLoadingLayout()) {
                headerLayout.getLayoutParams().height = maximumPullScroll;
                pTop = -maximumPullScroll;
            } else {
                pTop = 0;
            }
            if (mode.showFooterLoadingLayout()) {
                footerLayout.getLayoutParams().height = maximumPullScroll;
                pBottom = -maximumPullScroll;
            } else {
                pBottom = 0;
            }
        }
        setPadding(pLeft, pTop, pRight, pBottom);
    }

    /** Adds the header and footer that the mode shows, removing the others. */
    public void updateUIForMode() {
        final LinearLayout.LayoutParams lp = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each layout is removed if it is attached and then re-added only when the new mode shows
        // it, so repeated calls never add it twice. The header goes first and the footer last.
        if (this == headerLayout.getParent()) {
            removeView(headerLayout);
        }
        if (mode.showHeaderLoadingLayout()) {
            super.addView(headerLayout, 0, lp);
        }
        if (this == footerLayout.getParent()) {
            removeView(footerLayout);
        }
        if (mode.showFooterLoadingLayout()) {
            super.addView(footerLayout, -1, lp);
        }
        refreshLoadingViewsSize();
        // BOTH starts on the header end. The intercept logic switches currentMode per gesture
        // afterward.
        currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
    }

    /** Scrolls the layout from one value to another over a duration, then tells the listener. */
    public final class SmoothScrollRunnable implements Runnable {
        private final int scrollToY;
        private final int scrollFromY;
        private final long duration;
        private final SmoothScrollListener listener;
        private boolean continueRunning = true;
        private long startTime = -1;
        private int currentY = -1;

        public SmoothScrollRunnable(int fromY, int toY, long duration, SmoothScrollListener listener) {
            this.scrollFromY = fromY;
            this.scrollToY = toY;
            this.duration = duration;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The first run only records the start time without scrolling, so movement begins on
            // the next animation frame.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0..1000 of the duration and clamped, then the
                // interpolator shapes it. For example, from -120 to 0 over 200 ms, at 100 ms the
                // value is 500, and DecelerateInterpolator gives 1 - (1 - 0.5)^2 = 0.75. deltaY is
                // then round(-120 * 0.75) = -90, so currentY = -120 + 90 = -30.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / Math.max(1, duration);
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                final int deltaY = Math.round((scrollFromY - scrollToY) * scrollAnimationInterpolator.getInterpolation(normalizedTime / 1000f));
                currentY = scrollFromY - deltaY;
                setHeaderScroll(currentY);
            }
            // The runnable keeps reposting itself each frame until currentY equals the target,
            // which happens at full time because the interpolation there is 1. The listener is
            // told once, when the target is reached.
            if (continueRunning && scrollToY != currentY) {
                postOnAnimation(this);
            } else if (listener != null) {
                listener.onSmoothEnd();
            }
        }

        /**
         * removeCallbacks drops the pending frame, so a stopped animation usually never calls
         * onSmoothEnd.
         */
        public void stop() {
            continueRunning = false;
            removeCallbacks(this);
        }
    }

    /** The header used when a subclass supplies none: the loading animation follows the pull. */
    public static class DefaultLoadingLayout extends LoadingLayout {

        public DefaultLoadingLayout(Context context, Mode mode, Orientation scrollDirection) {
            // No styled attributes are passed, so no drawable is read at construction.
            super(context, mode, scrollDirection, null);
        }

        @Override
        public int getDefaultDrawableResId() {
            return 0;
        }

        @Override
        public void setHeaderDrawable(Drawable drawable) {
            if (refreshLoading != null) {
                refreshLoading.setBackground(drawable);
            }
        }

        @Override
        public void onPullProgress(float pullProgress) {
            // refreshLoading is null only when the base constructor got a null context.
            if (refreshLoading == null) {
                return;
            }
            // Progress is capped at 1, so the move distance never passes getMaxDistance(). For
            // example, a maximum of 60 with a progress of 0.5 moves both sides by 30.
            float distance = refreshLoading.getMaxDistance() * Math.min(1.0f, pullProgress);
            refreshLoading.setRightMoveDistance(distance);
            refreshLoading.setLeftMoveDistance(distance);
        }

        @Override
        public void pullToRefreshImpl() {
        }

        @Override
        public void refreshingImpl() {
            // The refresh turns the animation's running flag on and sets its status to 2.
            // resetImpl below turns the flag off and sets status 1.
            if (refreshLoading != null) {
                refreshLoading.setRunnable(true);
                refreshLoading.setStatus(2);
            }
        }

        @Override
        public void releaseToRefreshImpl() {
        }

        @Override
        public void resetImpl() {
            if (refreshLoading != null) {
                refreshLoading.setRunnable(false);
                refreshLoading.setStatus(1);
            }
        }

        @Override
        public void finishRefreshImpl() {
            // Finishing only stops the animation running and leaves its status. The reset that
            // follows in onRefreshComplete sets the status back.
            if (refreshLoading != null) {
                refreshLoading.setRunnable(false);
            }
        }
    }
}
