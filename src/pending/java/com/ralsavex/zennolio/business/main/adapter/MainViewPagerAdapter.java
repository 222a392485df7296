/*
 * Supplies the three tab pages to a ViewPager2. The constructor builds all three fragments at once
 * and keeps them in a list in pager order. The same fragments are also exposed through fields so
 * the host can call their methods directly. createFragment returns these stored instances rather
 * than new ones, so the host's fields and the displayed pages are the same objects.
 */
package com.ralsavex.zennolio.business.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.im.ChatGroupFragment;
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.peers.fragment.PeersPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentStateAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The order is person, chat group, peers, matching the EnumHeadTab values; the list size sets
     * the page count at three.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public MainPagerFragment mainPagerFragment;
    public ChatGroupFragment chatGroupFragment;
    public PeersPagerFragment peersPagerFragment;

    public MainViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);

        mainPagerFragment = MainPagerFragment.newInstance(1);
        chatGroupFragment = new ChatGroupFragment();
        peersPagerFragment = PeersPagerFragment.newInstance(4);
        fragments.add(mainPagerFragment);
        fragments.add(chatGroupFragment);
        fragments.add(peersPagerFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3006, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // Returns the prebuilt instance; a position outside 0 to 2 makes the list throw
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3007, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return fragments.size();
    }
}
