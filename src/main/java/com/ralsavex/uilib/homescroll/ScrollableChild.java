package com.ralsavex.uilib.homescroll;

/**
 * A page of the home pager whose content scrolls inside the outer RecyclerView;
 * RecyclerViewPagerWrapper is typed by it.
 */
public interface ScrollableChild {
}
