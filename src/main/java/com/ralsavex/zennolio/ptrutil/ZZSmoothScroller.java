/*
 * Smooth scroller whose scrolls end with the target item's leading edge aligned to the list's
 * start edge, on either axis.
 */
package com.ralsavex.zennolio.ptrutil;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description 滚动器
 */
public class ZZSmoothScroller extends LinearSmoothScroller {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ZZSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START.
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }

}
