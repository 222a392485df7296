/*
 * Binds the clue-list layout, a ConstraintLayout holding a title bar, a TabLayout and a
 * ViewPager2, to typed fields. inflate creates the view tree and delegates to bind. bind checks
 * the three children in order and either returns a binding or throws NullPointerException naming
 * the first one absent.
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
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class ActivityClueListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TitleBarLayout layoutTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Private: bind is the only caller, and it passes only non-null views.
     */
    private ActivityClueListBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarLayout layoutTitle,
                                    @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClueListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 14829, new Class[]{LayoutInflater.class}, ActivityClueListBinding.class);
        if (proxy.isSupported) {
            return (ActivityClueListBinding) proxy.result;
        }
        // Delegates with no parent, so the result is detached and the caller must add getRoot() to
        // a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityClueListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // If PatchProxy reports support, its result is returned and no layout is inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14830, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityClueListBinding.class);
        if (proxy.isSupported) {
            return (ActivityClueListBinding) proxy.result;
        }
        // Inflated unattached and added by hand below, so root is the inflated layout root and not
        // the parent.
        View root = layoutInflater.inflate(R.layout.activity_clue_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClueListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14831, new Class[]{View.class}, ActivityClueListBinding.class);
        if (proxy.isSupported) {
            return (ActivityClueListBinding) proxy.result;
        }
        // Tracks which ID is being looked up so the error can name it; e.g. a missing tab_layout
        // leaves id at R.id.tab_layout.
        int id = R.id.layout_title;
        TitleBarLayout layoutTitle = (TitleBarLayout) rootView.findViewById(R.id.layout_title);
        if (layoutTitle != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.vp_content;
                ViewPager2 vpContent = (ViewPager2) rootView.findViewById(R.id.vp_content);
                if (vpContent != null) {
                    // Root is cast to ConstraintLayout, so binding a view of another type throws
                    // ClassCastException.
                    return new ActivityClueListBinding((ConstraintLayout) rootView, layoutTitle, tabLayout, vpContent);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
