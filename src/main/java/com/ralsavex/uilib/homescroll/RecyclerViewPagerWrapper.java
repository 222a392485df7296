/*
 * Holds a pager adapter built on FragmentStatePagerAdapter. Both item creation and page count are
 * answered by the PatchProxy hook rather than by local data.
 */
package com.ralsavex.uilib.homescroll;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class RecyclerViewPagerWrapper<T extends ScrollableChild> {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Non-static inner class, so each adapter keeps a reference to the wrapper that created it and
	 * needs one in order to be built.
	 */
	public class ViewPagerAdapter extends FragmentStatePagerAdapter {
		
		public static ChangeQuickRedirect changeQuickRedirect;
		
		/**
		 * @param fm fragment manager
		 */
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public Fragment getItem(int position) {
			// The position goes to the hook under index 29920, and the hook's result is cast to
			// Fragment only after isSupported is confirmed.
			PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(position)}, this,
					changeQuickRedirect, false, 29920, new Class[] {int.class}, Fragment.class);
			if (!result.isSupported) {
				// without a patch there is no implementation: fail with a NullPointerException
				Objects.requireNonNull(null);
				throw null;
			}
			return (Fragment) result.result;
		}
		
		@Override
		public int getCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29921,
					new Class[0], int.class);
			if (!result.isSupported) {
				// without a patch there is no implementation: fail with a NullPointerException
				Objects.requireNonNull(null);
				throw null;
			}
			// Unboxing the hook's Integer means a null result throws NullPointerException here.
			return (Integer) result.result;
		}
	}
}
