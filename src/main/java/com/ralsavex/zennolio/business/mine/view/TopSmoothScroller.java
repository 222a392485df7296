/*
 * Smooth scroller that lines up the target item's top with the list's top edge when it arrives,
 * rather than scrolling the least distance.
 */
package com.ralsavex.zennolio.business.mine.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.meituan.robust.ChangeQuickRedirect;

public class TopSmoothScroller extends LinearSmoothScroller {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
