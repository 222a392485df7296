/*
 * Reacts to page changes of a ViewPager. Scrolling and scroll-state callbacks do nothing, while
 * page selection first offers the call to the PatchProxy hook and runs its own body, which fetches
 * the event service, only when the hook reports it unsupported.
 */
package com.ralsavex.uilib.homescroll;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.service.adapter.ServiceRegistry;

import java.util.Objects;

public class RecyclerViewPagerPageListener implements ViewPager.OnPageChangeListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public RecyclerViewPagerWrapper wrapper;
	
	public RecyclerViewPagerPageListener(RecyclerViewPagerWrapper wrapper) {
	
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// Index 29919 and the single int Class array identify this method to the hook, with the
		// position boxed into the Object array.
		if (!PatchProxy.proxy(new Object[] {new Integer(position)}, this, changeQuickRedirect, false, 29919,
				new Class[] {int.class}, void.class).isSupported) {
			ServiceRegistry.getEventService();
			// without a patch there is no implementation: fail with a NullPointerException
			Objects.requireNonNull(null);
			throw null;
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
}
