/*
 * Feeds a ViewPager2 from a fixed list of fragments passed in at construction: createFragment
 * returns the fragment at the page index, and getItemCount returns the list size. Each method
 * first asks PatchProxy, and when the proxy reports the call as supported, its result is returned
 * instead.
 */
package com.ralsavex.zennolio.business.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments.clear();
        // The caller's fragments are copied into this adapter's own final list, so later changes
        // to the caller's list do not change the pages.
        this.fragments.addAll(fragments);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3505, new Class[]{Integer.TYPE}, Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : fragments.get(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3506, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (this.fragments == null ? 0 : this.fragments.size());
    }
}
