/*
 * Turns AppBarLayout offset callbacks into a three-state machine: subclasses get onStateChanged
 * only when the state actually changes, and onScrollProgress on every offset strictly between
 * fully expanded and fully collapsed. The last reported state is kept in currentState.
 */
package com.ralsavex.zennolio.business.mine.util;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class HomeAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Because this starts as IDLE, the first partial offset fires no IDLE change, while a first
     * offset of 0 fires EXPANDED.
     */
    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // When a Robust patch handles this call, the patched version replaces the body below.
        if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 4502, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            // Share of the scroll range already used; for example, an offset of -150 with a range
            // of 300 gives 0.5. This branch only runs when 0 < |offset| < range.
            Float fraction = (Float.valueOf(Math.abs(verticalOffset))) / (Float.valueOf(appBarLayout.getTotalScrollRange()));
            float value = fraction > 1 ? 1 : fraction;
            onScrollProgress(appBarLayout, State.COLLAPSED, verticalOffset, value);

            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    public abstract void onScrollProgress(AppBarLayout appBarLayout, State state, int verticalOffset, float value);



}
