/*
 * Scroll listener for a RecyclerView that drives a ViewLayoutState through its static helpers.
 * Every scroll calls setVisibility; refresh runs once on a scroll that finds the enabled flag set,
 * clearing the flag, and again whenever scrolling becomes idle. PatchProxy may take over either
 * callback.
 */
package com.ralsavex.uilib.adtrace;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.view.rect.ViewLayoutState;

/**
 * 滚动监听
 */
public class ExposeScrollListener extends RecyclerView.OnScrollListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	public final ViewLayoutState layoutState;

	public ExposeScrollListener(ViewLayoutState layoutState) {
		this.layoutState = layoutState;
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 28800, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		ViewLayoutState.setVisibility(layoutState);
		// Clearing enabled before refresh means later scrolls skip this refresh until the flag is
		// set again.
		if (layoutState.enabled) {
			layoutState.enabled = false;
			ViewLayoutState.refresh(layoutState);
		}
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 28801, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only the idle state triggers refresh; dragging and settling states do nothing here.
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			ViewLayoutState.refresh(layoutState);
		}
	}
}
