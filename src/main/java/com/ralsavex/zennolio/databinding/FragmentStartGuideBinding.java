/*
 * Wraps the start guide layout, whose root view is itself a ViewPager, and exposes that pager as
 * startGuideViewPage. No child lookup takes place: bind only checks the root and casts it, and
 * both inflate overloads end in bind.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentStartGuideBinding implements ViewBinding {
    /**
     * Shared by every instance and the static methods. Each method hands it to PatchProxy.proxy
     * and returns the proxy's result when isSupported is set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager startGuideViewPage;

    private FragmentStartGuideBinding(@NonNull ViewPager rootView,
            @NonNull ViewPager startGuideViewPage) {
        this.rootView = rootView;
        this.startGuideViewPage = startGuideViewPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, FragmentStartGuideBinding.changeQuickRedirect, false, 15312, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ViewPager getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentStartGuideBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},  null, FragmentStartGuideBinding.changeQuickRedirect, true, 15311, new Class[]{View.class}, FragmentStartGuideBinding.class);
        if (result.isSupported) {
            return (FragmentStartGuideBinding) result.result;
        }
        // No findViewById call runs on rootView here. Without this check, a null root would pass
        // the casts and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The pager is the root itself, so startGuideViewPage and getRootLayout() hold the same
        // object. The cast throws ClassCastException if the layout root is any other type.
        ViewPager startGuideViewPage = (ViewPager) rootView;

        return new FragmentStartGuideBinding((ViewPager) rootView, startGuideViewPage);
    }

    @NonNull
    public static FragmentStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},  null, FragmentStartGuideBinding.changeQuickRedirect, true, 15309, new Class[]{LayoutInflater.class}, FragmentStartGuideBinding.class);
        if (result.isSupported) {
            return (FragmentStartGuideBinding) result.result;
        }
        // Same as calling the three-argument overload with no parent and attachToParent false, so
        // the returned root is not yet in any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},  null, FragmentStartGuideBinding.changeQuickRedirect, true, 15310, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentStartGuideBinding.class);
        if (result.isSupported) {
            return (FragmentStartGuideBinding) result.result;
        }
        // Not attaching here makes inflate return the pager rather than parent. When
        // attachToParent is true the root is added by hand, so parent must not be null.
        View root = inflater.inflate(R.layout.fragment_start_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
