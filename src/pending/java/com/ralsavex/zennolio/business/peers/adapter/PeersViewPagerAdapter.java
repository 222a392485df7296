/*
 * Supplies ViewPager2 with a single goods page. The page is created once in the constructor,
 * through a PatchProxy check on the PeersGoodsFragment companion, and is kept both in
 * goodsFragment and as the only entry of fragments. createFragment and getItemCount read that list
 * unless PatchProxy handles the call.
 */
package com.ralsavex.zennolio.business.peers.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.peers.fragment.PeersGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2的适配器
 */
public class PeersViewPagerAdapter extends FragmentStateAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so the host fragment can reach the goods page directly, for example to set its guide
     * anchor or check isAdded.
     */
    public PeersGoodsFragment goodsFragment;
    /**
     * 保存所有待展示的页面
     */
    public final List<HeroBaseFragment> fragments = new ArrayList<>();

    public PeersViewPagerAdapter(Fragment fragment) {
        super(fragment);
        PeersGoodsFragment.Companion companion = PeersGoodsFragment.Companion;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], companion, PeersGoodsFragment.Companion.changeQuickRedirect, false, 4619, new Class[0], PeersGoodsFragment.class);
        // When the proxy does not handle the companion call, a new PeersGoodsFragment is built
        // here.
        PeersGoodsFragment result = proxyResult.isSupported ? (PeersGoodsFragment) proxyResult.result : new PeersGoodsFragment();

        goodsFragment = result;
        fragments.add(goodsFragment);
    }

    @Override
    public Fragment createFragment(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4553, new Class[]{Integer.TYPE}, Fragment.class);
        // The same instance is returned each time a position is asked for, so position 0 always
        // yields goodsFragment.
        return proxy.isSupported ? (Fragment) proxy.result : fragments.get(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4554, new Class[0], Integer.TYPE);
        // Without the proxy, this is 1, the single goods page.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : fragments.size();
    }
}
