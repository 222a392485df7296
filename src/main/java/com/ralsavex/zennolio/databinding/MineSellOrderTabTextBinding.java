/*
 * Binds a layout that holds a TabLayout and a ViewPager2 under a ConstraintLayout root. Callers
 * either call inflate, which creates the tree and then calls bind, or call bind on a view they
 * already have. bind resolves tabLayout before viewPager and throws, naming the first id not
 * found. The binding only holds references; nothing here connects the tabs to the pager. Any
 * method may instead be answered by PatchProxy when its result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class MineSellOrderTabTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private MineSellOrderTabTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The proxy is asked for a View, so a supported result is cast to ConstraintLayout when it
        // is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16197, new Class[0], View.class);
        if(proxyResult.isSupported){return (ConstraintLayout) proxyResult.result; }
        return rootView;
    }

    @NonNull
    public static MineSellOrderTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16194, new Class[]{LayoutInflater.class}, MineSellOrderTabTextBinding.class);
        if(proxyResult.isSupported){return (MineSellOrderTabTextBinding) proxyResult.result; }
        // Same as inflating with a null parent and no attach, so no parent layout params are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineSellOrderTabTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
		 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 16195, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, MineSellOrderTabTextBinding.class);
        if(proxyResult.isSupported){return (MineSellOrderTabTextBinding) proxyResult.result; }
        // The root is inflated unattached, so this call returns the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.mine_sell_order_tab_text, parent, false);
        // When this is true, addView is called on parent, so parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineSellOrderTabTextBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16196, new Class[]{View.class}, MineSellOrderTabTextBinding.class);
        if(proxyResult.isSupported){return (MineSellOrderTabTextBinding) proxyResult.result; }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before the lookup lets the break report the view that was just missed.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only after tabLayout was found. A missing tabLayout ends the search without
            // viewPager ever being looked up.
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new MineSellOrderTabTextBinding((ConstraintLayout) rootView, tabLayout,
                    viewPager);
        }
        // Example: for a root with tabLayout but no viewPager, id is left at R.id.viewPager, and
        // the exception message gives that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
