/*
 * Receives RecyclerView scroll-state and scroll-offset callbacks and routes each one through
 * PatchProxy first, so a supported redirect handles the event in place of the local body.
 */
package com.ralsavex.uilib.homescroll;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class RecyclerViewPagerScrollListener extends RecyclerView.OnScrollListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public RecyclerViewPagerWrapper wrapper;
	
	public RecyclerViewPagerScrollListener(RecyclerViewPagerWrapper wrapper) {
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Ints are boxed to fit the Object array, and 29917 with the Class array names the exact
		// signature to the hook.
		if (!PatchProxy.proxy(new Object[] {recyclerView, new Integer(newState)}, this, changeQuickRedirect, false,
				29917, new Class[] {RecyclerView.class, int.class}, void.class).isSupported) {
			// without a patch there is no implementation: fail with a NullPointerException
			Objects.requireNonNull(null);
			throw null;
		}
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (!PatchProxy.proxy(new Object[] {recyclerView, new Integer(dx), new Integer(dy)}, this,
				changeQuickRedirect, false, 29918, new Class[] {RecyclerView.class, int.class, int.class},
				void.class).isSupported) {
			// When the hook does not handle the call, the base listener's onScrolled runs before
			// the shared exit path.
			super.onScrolled(recyclerView, dx, dy);
			Objects.requireNonNull(null);
			throw null;
		}
	}
}
