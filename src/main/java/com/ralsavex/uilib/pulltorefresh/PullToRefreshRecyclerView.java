/*
 * Provides a vertical pull-to-refresh container whose scrolling child is a SwipeMenuRecyclerView,
 * and decides from that child's layout manager whether a pull from the top may start.
 * createRefreshableView builds the child with a fixed view id, and isReadyForPullStart inspects
 * that child's scroll position. A pull from the end is never allowed. Each method with logic first
 * asks PatchProxy through changeQuickRedirect whether a replacement is registered, and returns
 * that result instead of running its own body.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.swipemenu.SwipeMenuRecyclerView;

import app.lottie.anim.ViewIds;

public class PullToRefreshRecyclerView extends PullToRefreshBaseFix<SwipeMenuRecyclerView> {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class; when a call
     * reports isSupported, its result is used in place of the local code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SwipeMenuRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31065, new Class[]{Context.class, AttributeSet.class}, View.class);
        if (proxy.isSupported) {
            return (SwipeMenuRecyclerView) proxy.result;
        }
        SwipeMenuRecyclerView swipeMenuRecyclerView;
        // A second redirect check can supply the view. Otherwise the view is built from the same
        // attrs and given ViewIds.recyclerview, so lookups by that id find it.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31063, new Class[]{Context.class, AttributeSet.class}, SwipeMenuRecyclerView.class);
        if (proxy2.isSupported) {
            swipeMenuRecyclerView = (SwipeMenuRecyclerView) proxy2.result;
        } else {
            swipeMenuRecyclerView = new SwipeMenuRecyclerView(context, attrs);
            swipeMenuRecyclerView.setId(ViewIds.recyclerview);
        }
        return swipeMenuRecyclerView;
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullEnd() {
        // Returning false keeps a pull from the bottom from ever starting.
        return false;
    }

    @Override
    public boolean isReadyForPullStart() {
        boolean ready = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31064, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 0: no layout manager, 1: check first child position, 2: linear scroll check
        int layoutType;
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass. Grids,
        // and any other non-null manager, therefore take the first-child check rather than
        // canScrollVertically.
        if (layoutManager instanceof GridLayoutManager) {
            layoutType = 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutType = 2;
        } else if (layoutManager == null) {
            layoutType = 0;
        } else {
            layoutType = 1;
        }
        switch (layoutType) {
            case 0:
                return false;
            case 1:
                View childAt = layoutManager.getChildAt(0);
                // A pull may start only when the first attached child is adapter position 0, the
                // container is not scrolled, and that child's top has reached the recycler's
                // padding plus its own top. With paddingTop 16 and top 0, a child top of 16 is
                // ready, but a child top of 10 is partly scrolled off and is not.
                if (getRefreshableView().getChildAdapterPosition(childAt) == 0 && getScrollY() == 0 && childAt.getTop() >= (getRefreshableView().getPaddingTop() + getRefreshableView().getTop())) {
                    ready = true;
                }
                return ready;
            case 2:
                // If the list cannot scroll further up, it is already at its top.
                return !getRefreshableView().canScrollVertically(-1);
            default:
                return false;
        }
    }
}
