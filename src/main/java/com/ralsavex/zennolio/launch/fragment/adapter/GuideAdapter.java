/*
 * Serves a list of page fragments to a pager, one per position, with page state handled by
 * FragmentStatePagerAdapter. getCount reports the list size and getItem returns the fragment
 * stored at that position.
 */
package com.ralsavex.zennolio.launch.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GuideAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given; it may be null, which getCount treats as zero pages.
     */
    private List<Fragment> data;

    public GuideAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A patched result replaces the count entirely and bypasses the null check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16763, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if(data!=null){
            return data.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 16762, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // No null check here: the pager asks only for positions below getCount, so a null list,
        // which gives a count of zero, is never indexed.
        return data.get(i);
    }
}
