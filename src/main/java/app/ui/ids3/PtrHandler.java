package app.ui.ids3;

import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import app.ui.loadstate.LoadStateTracker;

/**
 * Header side of a pull-to-refresh layout: told when the header is pulled, released, refreshing
 * and closed again. Every method is optional. The layout calls the onUI* names; by default they
 * pass on to the shorter names, so a header may override either set.
 */
public interface PtrHandler {

    /** The header has left its start position. */
    default void onUIRefreshPrepare(PtrFrameLayout frame) {
        onRefreshPrepare(frame);
    }

    /** The refresh has started and the header stays shown while it runs. */
    default void onUIRefreshBegin(PtrFrameLayout frame) {
        onRefreshBegin(frame);
    }

    default void onUIRefreshStart(PtrFrameLayout frame) {
    }

    /** refreshComplete was called; the header closes next. */
    default void onUIRefreshComplete(PtrFrameLayout frame) {
        onRefreshComplete(frame);
    }

    /** The header is back at its start position. */
    default void onUIReset(PtrFrameLayout frame) {
        onReset(frame);
    }

    /** The finger left the screen while the header was shown. */
    default void onUIReleased(PtrFrameLayout frame) {
    }

    /**
     * The header moved. status is one of the PtrFrameLayout.STATUS_* values; the tracker holds
     * the current offset (pendingCount), the last one (loadedCount), the header height (limit)
     * and the offset that starts a refresh (maxCount).
     */
    default void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, LoadStateTracker indicator) {
        onPositionChange(frame, isUnderTouch, status, indicator);
    }

    default void onRefreshPrepare(PtrFrameLayout frame) {
    }

    default void onRefreshBegin(PtrFrameLayout frame) {
    }

    default void onRefreshComplete(PtrFrameLayout frame) {
    }

    default void onReset(PtrFrameLayout frame) {
    }

    default void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, LoadStateTracker indicator) {
    }

    /** The finger moved the header down. */
    default void onPullDown(PtrFrameLayout frame) {
    }

    /** The finger moved the header up. */
    default void onPullUp(PtrFrameLayout frame) {
    }
}
