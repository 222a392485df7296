/*
 * Holds typed references to the views of the empty_rv_tv layout: a NonScrollableNestedScrollView
 * root and a HeroTextView child. The inflate overloads inflate that layout, optionally attach it
 * to a parent, and pass the root to bind. bind casts the root once, uses it for both stored root
 * references, and requires tv_desc to be present. Each method first offers its call to PatchProxy
 * with the shared static changeQuickRedirect, returning a supported result in place of its body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class EmptyRvTvBinding implements ViewBinding {
    @NonNull
    private final NonScrollableNestedScrollView rootView;

    /**
     * Refers to the root itself, the same object as rootView, not to a separate child view.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final HeroTextView tvDesc;

    private EmptyRvTvBinding(@NonNull NonScrollableNestedScrollView rootView, @NonNull NonScrollableNestedScrollView llyParent, @NonNull HeroTextView tvDesc) {
        this.rootView = rootView;
        this.llyParent = llyParent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public NonScrollableNestedScrollView getRoot() {
        // The proxy gets View as the return type, so a supported result is cast back to
        // NonScrollableNestedScrollView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13551, new Class[0], View.class);
        if (proxyResult.isSupported) return (NonScrollableNestedScrollView) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook consulted by every PatchProxy.proxy call in this class; unsupported results
     * leave the normal code path to run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static EmptyRvTvBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13548, new Class[]{ LayoutInflater.class}, EmptyRvTvBinding.class);
        if (proxyResult.isSupported) return (EmptyRvTvBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRvTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, with boolean.class as its
        // declared type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13549, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, EmptyRvTvBinding.class);
        if (proxyResult.isSupported) return (EmptyRvTvBinding) proxyResult.result;

        // Giving the parent with attachToRoot false lets it supply layout params, while the
        // addView below handles attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_rv_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRvTvBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13550, new Class[]{ View.class}, EmptyRvTvBinding.class);
        if (proxyResult.isSupported) return (EmptyRvTvBinding) proxyResult.result;

        // Cast before any lookup, so a root that is not a NonScrollableNestedScrollView fails with
        // a ClassCastException before tv_desc is checked.
        NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

        // A missing view breaks out with its id, which is reported below.
        int id;
        // With tv_desc as the only required child, every break here reports R.id.tv_desc.
        missingId:
        {
            id = R.id.tv_desc;
            HeroTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The same root object is stored both as rootView and as llyParent.
            return new EmptyRvTvBinding((NonScrollableNestedScrollView) rootView, llyParent, tvDesc);
        }
        // Converts the failing id into its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
