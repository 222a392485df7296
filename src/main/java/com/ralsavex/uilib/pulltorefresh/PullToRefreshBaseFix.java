/*
 * Adds touch handling to a pull-to-refresh container so the header can still be scrolled, dragged
 * and snapped back while a refresh is running. On touch-down and on each move, updateScrollMode
 * sorts the view into a ScrollMode from the refresh state, whether the content is at its top, and
 * how far the header is scrolled out. onInterceptTouchEvent and onTouchEvent then branch on that
 * mode: they steal the gesture, move the header through pullEvent, or re-send a copy of the event
 * as ACTION_DOWN so the content restarts its own scroll. The touch-down point, scroll offset and
 * time live in fields these handlers share, and pullEvent turns the distance from that point into
 * a header offset, progress callbacks and state changes. Each overridden method first calls
 * PatchProxy.proxy and skips its own body when the call is reported as supported.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.log.Logger2;

public abstract class PullToRefreshBaseFix<T extends View> extends PullToRefreshBase<T> {

    /**
     * Static handle passed to every PatchProxy.proxy call in this class, including the calls made
     * inside the posted runnables, which read this outer field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runtime simple name of the concrete subclass; every log line written here starts with it.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Refresh-time layout of the header, recomputed by updateScrollMode. HEADER_NOT_REFRESHING is
     * chosen whenever no refresh is running, whether or not the content is at its top.
     */
    public enum ScrollMode {
        HEADER_HIDE,// refreshing && !atTop && header invisible
        HEADER_FULLY_HIDE,// refreshing && atTop
        HEADER_SHOW,// refreshing && !atTop && header visible && |scrollY| < headerSize
        HEADER_FULLY_SHOW,// refreshing && !atTop && |scrollY| >= headerSize
        HEADER_NOT_REFRESHING;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 当前的滚动模式
     */
    public ScrollMode scrollMode;

    /**
     * 刚刚接触屏幕时，目前的ScrollY，还原时使用
     */
    public int initialScrollY = 0;

    /**
     * Callbacks fired from onReset and pullEvent; the progress values are not clamped, so a pull
     * past the loading layout's size reports values above 1.
     */
    public interface PullListener {
        /**
         * onReset时的回调
         */
        void onReset();

        /**
         * 顶部刷新，拖动进度
         *
         * @param pullProgress 拖动距离与头部高度之比
         */
        void onPullHeader(float pullProgress);

        /**
         * 底部刷新，拖动进度
         *
         * @param pullProgress 拖动距离与底部高度之比
         */
        void onPullFooter(float pullProgress);
    }

    /**
     * pullToRefresh列表的事件监听
     */
    public PullListener pullListener;

    /**
     * 手指按下时间
     */
    public long touchDownTime = 0;

    public PullToRefreshBaseFix(Context context) {
        super(context);
    }

    public PullToRefreshBaseFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used only to label log lines. The four common actions get names; any other value, including
     * pointer actions that carry index bits, falls back to the raw getAction() number.
     */
    public final String actionName(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31042, new Class[]{MotionEvent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
            default:
                return String.valueOf(event.getAction());
        }
    }

    /**
     * Pulling toward the header scrolls this view in the negative direction, so a negative scrollY
     * together with a shown header view means part of the header is on screen.
     */
    public final boolean isHeaderShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31043, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return headerLayout.isShown() && getScrollY() < 0;
    }

    /**
     * 更新scrollMode
     */
    public final void updateScrollMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The previous mode is kept only for the log line; the new value is stored in the shared
        // scrollMode field, which the touch handlers and pullEvent read right after this call.
        // Once this method has run, scrollMode is never null again.
        ScrollMode lastMode = scrollMode;
        if (isAtTop()) {
            if (isRefreshing()) {
                scrollMode = ScrollMode.HEADER_FULLY_HIDE;
            } else {
                scrollMode = ScrollMode.HEADER_NOT_REFRESHING;
            }
        } else {
            //注意下拉的时候是负方向的
            if (isRefreshing()) {
                boolean headerFullyShow = false;
                // A second PatchProxy check can supply the full-show test on its own. Otherwise
                // the header counts as fully out when |scrollY| reaches the header size: with a
                // header size of 120, a scrollY of -150 gives HEADER_FULLY_SHOW, while -60 with a
                // visible header gives HEADER_SHOW.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31044, new Class[0], Boolean.TYPE);
                if (result.isSupported) {
                    headerFullyShow = ((Boolean) result.result).booleanValue();
                } else if (Math.abs(getScrollY()) >= getHeaderSize()) {
                    headerFullyShow = true;
                }
                if (headerFullyShow) {
                    scrollMode = ScrollMode.HEADER_FULLY_SHOW;
                } else {
                    boolean headerShowing = isHeaderShowing();
                    if (headerShowing) {
                        scrollMode = ScrollMode.HEADER_SHOW;
                    } else {
                        scrollMode = ScrollMode.HEADER_HIDE;
                    }
                }
            } else {
                scrollMode = ScrollMode.HEADER_NOT_REFRESHING;
            }
        }
        Logger2.log(tag + " -> updateScrollMode lastMode:" + lastMode + " newMode:" + scrollMode);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 31046, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The offset is measured from the lastX/lastY values that the intercept and touch handlers
        // store, not from the touch-down point.
        float lastY = ev.getY();
        float lastX = ev.getX();
        final float diff;
        switch (getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                diff = lastX - super.lastX;
                break;
            case VERTICAL:
            default:
                diff = lastY - super.lastY;
                break;
        }
        // On a move toward the header while the content is at its top, the disallow-intercept flag
        // is cleared before super.dispatchTouchEvent reads it. This keeps a child that earlier
        // disallowed interception from blocking the pull.
        if (MotionEvent.ACTION_MOVE == ev.getAction() && diff > 0 && isAtTop()) {

            requestDisallowInterceptTouchEvent(false);

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPrepareScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only delegates to the base class, behind the PatchProxy check.
        super.onPrepareScroll();
    }

    /**
     * 添加一些日志
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31047, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        Logger2.log(tag + " ------------------------------ onInterceptTouchEvent: " + actionName(event) + " " + isDragging + " " + scrollMode + " " + isRefreshing() + " " + getScrollY());
        // With pull-to-refresh disabled, no event is intercepted and the touch-down bookkeeping
        // below is skipped.
        if (!isPullToRefreshEnabled()) {
            return false;
        }

        final int action = event.getAction();

        // On release, dragging ends and the result decides whether the child still receives the
        // UP. Without a mode yet, and for every refresh mode except HEADER_HIDE, a move of at
        // least 10px on either axis or a hold of at least 100ms steals it. For example, a 50ms tap
        // that moves 3px reaches the child. HEADER_HIDE never steals, and HEADER_NOT_REFRESHING
        // steals only after a hold longer than 200ms.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isDragging = false;
            if (scrollMode == null) {
                return Math.abs(initialX - event.getX()) >= 10 || Math.abs(initialY - event.getY()) >= 10 || System.currentTimeMillis() - touchDownTime >= 100;
            }
            switch (scrollMode) {
                case HEADER_HIDE:
                    return false;
                case HEADER_NOT_REFRESHING:
                    return System.currentTimeMillis() - touchDownTime > 200;
                default:
                    return Math.abs(initialX - event.getX()) >= 10 || Math.abs(initialY - event.getY()) >= 10 || System.currentTimeMillis() - touchDownTime >= 100;
            }
        }

        // Once a drag has started, every later non-down event goes straight to onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && isDragging) {
            return true;
        }

        switch (action) {
            // When scrolling during refresh is switched off and a refresh is running, every move
            // is consumed here and never reaches the child.
            case MotionEvent.ACTION_MOVE: {
                // If we're refreshing, and the flag is set. Eat all MOVE events
                updateScrollMode();
                if (!scrollingWhileRefreshing && isRefreshing()) {
                    return true;
                }

                final float y = event.getY();
                final float x = event.getX();
                final float diff;
                final float oppositeDiff;
                final float absDiff;

                // We need to use the correct values, based on scroll
                // direction
                switch (getPullToRefreshScrollDirection()) {
                    case HORIZONTAL:
                        diff = x - lastX;
                        oppositeDiff = y - lastY;
                        break;
                    case VERTICAL:
                    default:
                        diff = y - lastY;
                        oppositeDiff = x - lastX;
                        break;
                }
                absDiff = Math.abs(diff);
                // True when movement along the pull axis is larger than movement across it. With
                // filterHorizontal set, the refresh modes below leave gestures that are mostly
                // cross-axis to the child.
                boolean findScrollingDirectionIsHorizontal = absDiff > Math.abs(oppositeDiff);
                // The mode was recomputed from the current scroll position just above, so it can
                // change in the middle of a gesture.
                switch (scrollMode) {
                    case HEADER_FULLY_HIDE:
                        if (filterHorizontal) {
                            if (!findScrollingDirectionIsHorizontal) {
                                return false;
                            }
                        }
                        Logger2.logFormat("%s -> onInterceptTouchEvent ACTION_MOVE 刷新时手指上滑 %f", tag, diff);
                        // Only this mode advances lastX/lastY on every move, so here diff is the
                        // step since the previous move. It intercepts any step that is not upward
                        // along the axis, but leaves isDragging false so the next move is judged
                        // again.
                        lastY = y;
                        lastX = x;
                        isDragging = false;
                        return diff >= 0;
                    // While the header is partly or fully out during a refresh, every move that
                    // passes the axis filter is taken, so onTouchEvent can move the header.
                    case HEADER_FULLY_SHOW:
                        if (filterHorizontal) {
                            if (!findScrollingDirectionIsHorizontal) {
                                return false;
                            }
                        }
                        return true;
                    case HEADER_SHOW:
                        if (filterHorizontal) {
                            if (!findScrollingDirectionIsHorizontal) {
                                return false;
                            }
                        }
                        return true;
                    // The header is scrolled away and the content is not at its top, so the child
                    // keeps the whole gesture.
                    case HEADER_HIDE:
                        return false;
                    case HEADER_NOT_REFRESHING:
                        // lastX/lastY are not advanced in this mode, so diff is the total
                        // displacement since touch-down. A drag starts only after it passes
                        // touchSlop and, when filterHorizontal is set, only if movement along the
                        // pull axis dominates.
                        if (isReadyForPull()) {
                            if (absDiff > touchSlop && !(filterHorizontal && !findScrollingDirectionIsHorizontal)) {
                                // 检查是不是要开启滚滚动效果
                                if (mode.showHeaderLoadingLayout() && diff >= 1f && isAtTop()) {
                                    // The start point is moved to where the drag begins, so the
                                    // pull distance later computed in pullEvent does not include
                                    // the touchSlop already travelled.
                                    initialY = event.getY();
                                    initialX = event.getX();
                                    lastY = event.getY();
                                    lastX = event.getX();
                                    isDragging = true;
                                    // In BOTH mode the gesture direction fixes which loading
                                    // layout this pull drives. pullEvent reads currentMode to
                                    // choose between header and footer.
                                    if (mode == Mode.BOTH) {
                                        currentMode = Mode.PULL_FROM_START;
                                        Logger2.logFormat("%s -> onInterceptTouchEvent: mCurrentMode = Mode.PULL_FROM_START", tag);
                                    }
                                    Logger2.logFormat("%s -> onInterceptTouchEvent: C1", tag);
                                } else if (mode.showFooterLoadingLayout() && diff <= -1f && isAtBottom()) {
                                    initialY = event.getY();
                                    initialX = event.getX();
                                    lastY = event.getY();
                                    lastX = event.getX();
                                    isDragging = true;
                                    if (mode == Mode.BOTH) {
                                        currentMode = Mode.PULL_FROM_END;
                                        Logger2.logFormat("%s -> onInterceptTouchEvent: mCurrentMode = Mode.PULL_FROM_END", tag);
                                    }
                                    Logger2.logFormat("%s -> onInterceptTouchEvent: C2", tag);
                                }
                            }
                        } else {
                            Logger2.logFormat("%s -> onInterceptTouchEvent: D1", tag);
                        }
                        break;
                }
                break;
            }

            // Records the start point, scroll offset and time that later moves, the release checks
            // and pullEvent all measure from.
            case MotionEvent.ACTION_DOWN: {
                final float y = event.getY();
                initialY = y;
                lastY = y;
                final float x = event.getX();
                initialX = x;
                lastX = x;
                // Saved so pullEvent in the two header-showing modes can move the header relative
                // to where it stood at touch-down, not from zero.
                initialScrollY = getScrollY();
                isDragging = false;
                updateScrollMode();
                touchDownTime = System.currentTimeMillis();
                break;
            }
        }
        // The child keeps the gesture until a move above sets isDragging.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31048, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Logger2.log(tag + " -> ------------------------------ onTouchEvent: " + actionName(event) + " " + isDragging + " " + scrollMode + " " + isRefreshing() + " " + getScrollY());

        // Same gates as the intercept path, checked again because events can arrive here without
        // being intercepted first.
        if (!isPullToRefreshEnabled()) {
            Logger2.log(tag + " -> onTouchEvent: !isPullToRefreshEnabled()");
            return false;
        }
        // If we're refreshing, and the flag is set. Eat the event
        if (!scrollingWhileRefreshing && isRefreshing()) {
            Logger2.log(tag + " -> onTouchEvent: !mScrollingWhileRefreshingEnabled && isRefreshing()");
            return true;
        }
        // A touch-down that begins on a screen edge is declined, so this view does not take the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            Logger2.log(tag + " -> onTouchEvent: event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0");
            return false;
        }

        // Each event updates lastX/lastY, while initialX/initialY stay at the drag start, so diff
        // below is the total displacement. For example, starting at y=100 and now at y=250 gives
        // diff 150.
        lastY = event.getY();

        lastX = event.getX();
        float initialSelf = 0, lastSelf = 0;
        switch (getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                initialSelf = initialX;
                lastSelf = lastX;
                break;
            case VERTICAL:

            default:
                initialSelf = initialY;
                lastSelf = lastY;
                break;
        }
        float diff = lastSelf - initialSelf;
        float absDiff = Math.abs(diff);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Logger2.log(tag + " -> onTouchEvent: ACTION_DOWN " + isReadyForPull());
                // A touch-down is accepted only when no refresh is running and the base class
                // reports the content ready for a pull; it then becomes the start point of the
                // gesture.
                if (scrollMode != ScrollMode.HEADER_NOT_REFRESHING) {
                    return false;
                }
                if (isReadyForPull()) {
                    final float y = event.getY();
                    Logger2.log(tag + " -> onTouchEvent: isReadyForPull()");
                    initialY = y;
                    lastY = y;
                    final float x = event.getX();
                    initialX = x;
                    lastX = x;
                    return true;
                }
                return false;
            }

            case MotionEvent.ACTION_MOVE: {
                updateScrollMode();
                Logger2.log(tag + " -> onTouchEvent ACTION_MOVE: " + isDragging + " " + scrollMode);
                switch (scrollMode) {
                    // A move toward the header, or any move while the header is still visible,
                    // drags the header. Once the finger has gone back past its start point with
                    // the header hidden, a copy of the event is posted as ACTION_DOWN so the
                    // gesture is replayed as a fresh touch. A copy is used because the incoming
                    // event is not kept by this view after the call returns.
                    case HEADER_NOT_REFRESHING: {
                        if (isDragging) {
                            if (isHeaderShowing() || diff >= 0) {
                                pullEvent();
                                return true;
                            }
                            final MotionEvent passEvent = MotionEvent.obtain(event);
                            passEvent.setAction(MotionEvent.ACTION_DOWN);
                            post(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                @Override
                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31057, new Class[0], Void.TYPE).isSupported) {
                                        NBSRunnableInstrumentation.sufRunMethod(this);
                                        return;
                                    }
                                    dispatchTouchEvent(passEvent);
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            });
                            return true;
                        } else {
                            return false;
                        }
                    }
                    // Each move during a refresh at the top is re-sent, one frame later, as a new
                    // touch-down. A downward total displacement also moves the header first,
                    // through the -1 offset that pullEvent uses for this mode.
                    case HEADER_FULLY_HIDE: {
                        if (diff > 0) {
                            pullEvent();

                        }
                        Logger2.log(tag + " -> onTouchEvent ACTION_MOVE HEADER_FULLY_HIDE re-dispatch");
                        final MotionEvent passEvent = MotionEvent.obtain(event);
                        post(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31058, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                // 重新分发事件
                                passEvent.setAction(MotionEvent.ACTION_DOWN);
                                dispatchTouchEvent(passEvent);
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        return true;
                    }
                    // Each move is re-sent one frame later as a touch-down. A move that is not
                    // downward first updates the header offset relative to its touch-down
                    // position.
                    case HEADER_FULLY_SHOW: {
                        if (diff <= 0) {
                            pullEvent();
                        }
                        Logger2.logFormat("%s -> onTouchEvent ACTION_MOVE HEADER_FULLY_SHOW re-dispatch", tag);
                        final MotionEvent passEvent = MotionEvent.obtain(event);
                        post(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31060, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                passEvent.setAction(MotionEvent.ACTION_DOWN);
                                dispatchTouchEvent(passEvent);
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        return true;
                    }
                    // Here the incoming event itself is changed to ACTION_DOWN and dispatched
                    // right away, not a posted copy, and its result is returned.
                    case HEADER_HIDE:
                        //底下单方向滑动，所以不用改变scrollY
                        Logger2.log(tag + " -> onTouchEvent ACTION_MOVE HEADER_HIDE re-dispatch");
                        event.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(event);
                    // While the header is still partly visible it keeps following the finger. Once
                    // it is hidden, the scroll is snapped to 0 before the posted touch-down, so
                    // the content starts from a clean offset.
                    case HEADER_SHOW: {
                        if (isHeaderShowing()) {
                            pullEvent();
                            return true;
                        }
                        Logger2.logFormat("%s -> onTouchEvent ACTION_MOVE HEADER_FULLY_SHOW-INVISIBLE", tag);
                        // 头部已不可见，复位后重新分发
                        scrollTo(0, 0);
                        final MotionEvent downEvent = MotionEvent.obtain(event);
                        post(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31059, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                downEvent.setAction(MotionEvent.ACTION_DOWN);
                                dispatchTouchEvent(downEvent);
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        return true;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                updateScrollMode();
                Logger2.log(tag + " -> onTouchEvent UP_CANCEL: " + isDragging + " " + scrollMode);

                // During a refresh the release is consumed in every mode except HEADER_HIDE. Only
                // HEADER_NOT_REFRESHING goes on to the drag handling below.
                switch (scrollMode) {
                    case HEADER_NOT_REFRESHING:
                        break;
                    case HEADER_FULLY_HIDE:
                        // The header snaps back to its full height only after a downward drag
                        // longer than the header. With a header size of 120, a drag of 150 scrolls
                        // to -120, while a drag of 80 leaves the offset where it is.
                        if (absDiff > getHeaderSize() && diff > 0) {
                            smoothScrollTo(-getHeaderSize());
                        }
                        return true;
                    case HEADER_FULLY_SHOW:
                        // Any downward movement on release puts the header back at exactly its
                        // full height.
                        if (diff > 0) {
                            smoothScrollTo(-getHeaderSize());
                        }
                        return true;
                    case HEADER_HIDE:
                        return false;
                    case HEADER_SHOW:
                        if (absDiff > getHeaderSize() && diff > 0) {
                            smoothScrollTo(-getHeaderSize());
                        }
                        return true;
                }
                // Ending the drag here means the next touch-down starts clean. A release past the
                // threshold starts refreshing only if a header or footer listener is set;
                // otherwise the header either returns to its height, when a refresh is already
                // running, or the state is reset.
                if (isDragging) {
                    Logger2.log(tag + " -> onTouchEvent UP_CANCEL B");
                    isDragging = false;

                    // Released past the threshold, start refreshing
                    if (state == State.RELEASE_TO_REFRESH && (headerListener != null || footerListener != null)) {
                        setState(State.REFRESHING, true);
                        Logger2.log(tag + " -> onTouchEvent UP_CANCEL C");
                        return true;
                    }

                    // If we're already refreshing, just scroll back to the top
                    if (isRefreshing()) {
                        smoothScrollTo(-getHeaderSize());
                        Logger2.log(tag + " -> onTouchEvent UP_CANCEL D");
                        return true;
                    } else {
                        setState(State.RESET);
                        Logger2.log(tag + " -> onTouchEvent UP_CANCEL E");
                        return true;
                    }
                } else {
                    //没在拖动，就自动还原scrollY
                    smoothScrollTo(0);
                    // Returning false on a release without a drag lets the event continue to other
                    // handlers, while the offset still animates back to 0.
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public void setRefreshingInternal(boolean doScroll) {
        if (PatchProxy.proxy(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31052, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base method always receives true, whatever doScroll was passed.
        super.setRefreshingInternal(true);
    }

    @Override
    public void onRefreshComplete(boolean doScroll) {
        if (PatchProxy.proxy(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31053, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each loading layout that the current mode shows is told the refresh is complete before
        // any scrolling starts.
        if (mode.showHeaderLoadingLayout()) {
            headerLayout.refreshComplete();
        }

        if (mode.showFooterLoadingLayout()) {
            footerLayout.refreshComplete();
        }

        if (doScroll) {
            if (smoothScroll) {
                SmoothScrollListener listenerUseless = new SmoothScrollListener() {
                    @Override
                    public void onSmoothStart() {

                    }

                    @Override
                    public void onSmoothEnd() {

                    }
                };
                // With smooth scrolling on, the state is reset first and the view then animates to
                // the header or footer height. The listener passed in has empty callbacks.
                reset();
                // 模式序号为2或4时滚到底部位置，否则滚到头部位置
                int ordinal = currentMode.ordinal();
                if (ordinal != 2 && ordinal != 4) {
                    smoothScrollTo(-getHeaderSize(), listenerUseless);
                } else {
                    smoothScrollTo(getFooterSize(), listenerUseless);
                }

            } else {
                // With smooth scrolling off, the offset returns to 0 without calling reset().
                smoothScrollTo(0);
            }
        } else {
            // Without doScroll, only reset() runs here; any scrolling it does comes from the base
            // class.
            reset();
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (PatchProxy.proxy(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31045, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the flag unchanged and then logs it; dispatchTouchEvent calls this with false
        // during downward pulls at the top.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        Logger2.logFormat("%s -> requestDisallowInterceptTouchEvent %s", tag, disallowIntercept);
    }

    /**
     * The listener is kept in a public field and called from onReset and pullEvent; passing null
     * turns those callbacks off.
     */
    public void setOnPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * 还原已拖动的header
     */
    @Override
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger2.log(tag + " -> --------------- onReset ---------------");
        // Clears the drag and marks needsReset, then resets both loading layouts, including one
        // the current mode does not show.
        isDragging = false;
        needsReset = true;
        // 不在下拉刷新的状态时,刷新动画置为初始状态
        headerLayout.reset();
        footerLayout.reset();
        if (pullListener != null) {
            pullListener.onReset();
        }
        // After any refresh-type state, the mode is recomputed first, so touches that arrive
        // during the return animation see the current layout. Every branch, including the
        // non-refresh path, scrolls back to 0.
        boolean isLastStateRefreshing = lastState == State.REFRESHING || lastState == State.MANUAL_REFRESHING || lastState == State.FINISH_REFRESH;
        if (isLastStateRefreshing) {
            Logger2.log(tag + " -> --------------- onReset isLastStateRefreshing ---------------");
            updateScrollMode();
            switch (scrollMode) {
                case HEADER_HIDE:
                case HEADER_FULLY_HIDE:
                case HEADER_NOT_REFRESHING:
                    smoothScrollTo(0);
                    break;
                case HEADER_FULLY_SHOW:
                case HEADER_SHOW:
                    smoothScrollTo(0);
                    break;
            }
        } else {
            smoothScrollTo(0);
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void pullEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the drag-start and latest positions stored by the touch handlers. Pulling toward
        // the header gives a negative value, and the distance is halved to damp the movement.
        float initialSelf, lastSelf;
        switch (getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                initialSelf = initialX;
                lastSelf = lastX;
                break;
            case VERTICAL:
            default:
                initialSelf = initialY;
                lastSelf = lastY;
                break;
        }

        final int newScrollValue;
        final int itemDimension;

        switch (currentMode) {
            case PULL_FROM_END:
                // Footer pulls are clamped to zero or more, so moving back past the start point
                // cannot scroll the footer the other way.
                newScrollValue = Math.round(Math.max(initialSelf - lastSelf, 0)
                        / 2.0F);
                itemDimension = getFooterSize();
                break;
            case PULL_FROM_START:
            default:
                // Example: initialY 100 and lastY 340 give (100-340)/2 = -120, which scrolls the
                // header 120px into view.
                newScrollValue = Math.round((initialSelf - lastSelf)
                        / 2.0F);
                itemDimension = getHeaderSize();
                break;
        }
        int headerScroll = newScrollValue;
        // scrollMode is null only before the first updateScrollMode; the raw value is then used
        // unchanged.
        if (scrollMode != null) {

            switch (scrollMode) {
                case HEADER_NOT_REFRESHING:
                    // No refresh: positive offsets are clamped to 0. These include any footer
                    // pull, so in this mode only the header side moves.
                    if (newScrollValue > 0) {
                        headerScroll = 0;
                    }
                    break;
                case HEADER_FULLY_HIDE:
                    // During a refresh at the top, the header is only nudged 1px out, however far
                    // the finger moves.
                    headerScroll = -1;
                    break;
                case HEADER_FULLY_SHOW:
                case HEADER_SHOW:
                    Logger2.log(tag + " -> pullEvent HEADER_FULLY_SHOW or HEADER_SHOW " + initialScrollY);
                    // The move is applied on top of the offset saved at touch-down. Example:
                    // initialScrollY -120 and a 60px upward move give 30, so the header ends at
                    // -90; results above 0 are clamped so the header cannot pass its rest
                    // position.
                    headerScroll = initialScrollY + newScrollValue;
                    if (headerScroll > 0) {
                        headerScroll = 0;
                    }
                    break;
                case HEADER_HIDE:
                    break;
            }
        }

        setHeaderScroll(headerScroll);
        Logger2.log(tag + " -> pullEvent newScrollValue:" + newScrollValue + " itemDimension:" + itemDimension + " concern:" + headerScroll);
        // Progress and state are skipped during a refresh and for a zero pull. scale is the pull
        // distance over the loading layout's size, so -120 against a header size of 100 gives 1.2.
        // The next step then switches from PULL_TO_REFRESH to RELEASE_TO_REFRESH, and a pull of 80
        // would move any other state to PULL_TO_REFRESH.
        if (newScrollValue != 0 && !isRefreshing()) {
            // 计算刷新动画的进度
            float scale = Math.abs(newScrollValue) / (float) itemDimension;
            // 调用刷新动画和自定义回调
            switch (currentMode) {
                case PULL_FROM_END:
                    footerLayout.onPull(scale);
                    if (pullListener != null) {
                        pullListener.onPullFooter(scale);
                    }
                    break;
                case PULL_FROM_START:
                default:
                    headerLayout.onPull(scale);
                    if (pullListener != null) {
                        pullListener.onPullHeader(scale);
                    }
                    break;
            }
            // 根据下拉距离判断是否转状态
            if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                // 处于未刷新状态,并且下拉距离小于刷新的距离,转化状态为下拉刷新状态
                setState(State.PULL_TO_REFRESH);
            } else if (state == State.PULL_TO_REFRESH
                    && itemDimension < Math.abs(newScrollValue)) {
                // Only reached from PULL_TO_REFRESH. A pull that jumps past the size from another
                // state first becomes PULL_TO_REFRESH, and becomes RELEASE_TO_REFRESH on a later
                // move.
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    @Override
    public void setState(State state, boolean... params) {
        // Delegates unchanged to the base class, which onTouchEvent and pullEvent rely on to drive
        // the refresh states.
        if (PatchProxy.proxy(new Object[]{state, params}, this, changeQuickRedirect, false, 31051, new Class[]{State.class, boolean[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.setState(state, params);
    }
}
