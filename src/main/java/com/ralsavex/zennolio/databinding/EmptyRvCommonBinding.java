/*
 * Holds typed references to the views of the empty_rv_common layout: a
 * NonScrollableNestedScrollView root and one HeroTextView child. Both inflate overloads inflate
 * that layout and hand the root to bind. bind casts the root, looks up tv_desc, and stores the
 * root both as the value returned by getRoot and as llyParent. Every method first offers its call
 * to PatchProxy with the shared static changeQuickRedirect, and a supported result replaces the
 * method body.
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

public final class EmptyRvCommonBinding implements ViewBinding {
    @NonNull
    private final NonScrollableNestedScrollView rootView;

    /**
     * Holds the same object as rootView, taken from the cast root rather than an id lookup.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final HeroTextView tvDesc;

    private EmptyRvCommonBinding(@NonNull NonScrollableNestedScrollView rootView, @NonNull NonScrollableNestedScrollView llyParent, @NonNull HeroTextView tvDesc) {
        this.rootView = rootView;
        this.llyParent = llyParent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public NonScrollableNestedScrollView getRoot() {
        // Because the proxy's declared return type is View, a supported result is cast to
        // NonScrollableNestedScrollView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13547, new Class[0], View.class);
        if (proxyResult.isSupported) return (NonScrollableNestedScrollView) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call is reported
     * unsupported, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static EmptyRvCommonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13544, new Class[]{ LayoutInflater.class}, EmptyRvCommonBinding.class);
        if (proxyResult.isSupported) return (EmptyRvCommonBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRvCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13545, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, EmptyRvCommonBinding.class);
        if (proxyResult.isSupported) return (EmptyRvCommonBinding) proxyResult.result;

        // The parent provides layout params while attachToRoot stays false; the addView below
        // performs any attaching.
        View root = inflater.inflate(R.layout.empty_rv_common, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRvCommonBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13546, new Class[]{ View.class}, EmptyRvCommonBinding.class);
        if (proxyResult.isSupported) return (EmptyRvCommonBinding) proxyResult.result;

        // The cast runs before any lookup, so a root of another type fails with a
        // ClassCastException before tv_desc is searched for.
        NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

        // A missing view breaks out with its id, which is reported below.
        int id;
        // tv_desc is the only required child, so whenever the block breaks, the reported id is
        // R.id.tv_desc.
        missingId:
        {
            id = R.id.tv_desc;
            HeroTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // rootView and llyParent receive the same object.
            return new EmptyRvCommonBinding((NonScrollableNestedScrollView) rootView, llyParent,
                    tvDesc);
        }
        // The id that failed its lookup is turned into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
