/*
 * Linear layout manager that places items in one row, in normal rather than reversed order. It
 * refuses horizontal scrolling, so swipes cannot move the row.
 */
package com.ralsavex.zennolio.business.mine.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class NoHorizontalScrollLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoHorizontalScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        // 允许垂直滚动
        return true;
    }

    /**
     * Returning false makes RecyclerView ignore horizontal drags and flings for this list.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
