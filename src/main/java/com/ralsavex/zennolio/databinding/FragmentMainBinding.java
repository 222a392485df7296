/*
 * Binds the fragment_main layout: a ConstraintLayout root holding a logo image, a title group, a
 * TabLayout and a ViewPager2. inflate creates the view tree, attaches it to a parent only on
 * request, and passes it to bind. bind resolves the four children by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Every public method first routes
 * through the Robust PatchProxy with the static changeQuickRedirect, and returns the proxy's
 * result when it reports the call supported.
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
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

public final class FragmentMainBinding implements ViewBinding {
    /**
     * Shared across all proxy calls of this class. Java leaves it null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PromotionalImageView imgLogo;

    /**
     * Bound to the root itself, so layoutRoot, rootView and getRoot_2 all name one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final DoubleClickViewGroup layoutTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpContent;

    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull PromotionalImageView imgLogo, @NonNull ConstraintLayout layoutRoot,
            @NonNull DoubleClickViewGroup layoutTitle, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy supports the call, its result is cast to View and returned. Otherwise
        // getRoot_2 supplies rootView.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13703, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Static proxy calls pass null as the target and true as the static flag, with this
        // method's parameter types and the binding class as the return type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 13700, new Class[]{LayoutInflater.class}, FragmentMainBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentMainBinding) patchProxyResult.result;
        }
        // Passes a null parent, so the new root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag travels as a Byte of 1 or 0 inside the argument array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13701,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMainBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentMainBinding) patchProxyResult.result;
        }
        // attachToRoot is false so that inflate returns the new root rather than the parent. A
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,13702, new Class[]{View.class}, FragmentMainBinding.class);        if (patchProxyResult.isSupported) {            return (FragmentMainBinding) patchProxyResult.result;        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in the order img_logo, layout_title, tab_layout, vp_content. When
            // several views are absent, the message names the earliest of them.
            id = R.id.img_logo;
            PromotionalImageView imgLogo = (PromotionalImageView) rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. A root of another type throws
            // ClassCastException here, after img_logo has already been found.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_title;
            // findViewById searches the whole tree under rootView, so these views may sit at any
            // depth below the root.
            DoubleClickViewGroup layoutTitle = (DoubleClickViewGroup) rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            return new FragmentMainBinding((ConstraintLayout) rootView, imgLogo, layoutRoot,
                    layoutTitle, tabLayout, vpContent);
        }
        // Example: if only vp_content is absent, id was last set to R.id.vp_content, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
