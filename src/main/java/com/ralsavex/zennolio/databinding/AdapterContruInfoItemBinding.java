/*
 * Binds the adapter_contru_info_item layout, whose root is a single ZZSimpleDraweeView with no
 * children to look up. inflate creates the view and passes it to bind, which stores that one view
 * both as the root and as ivIcon. As in each public method here, a PatchProxy call through the
 * static changeQuickRedirect runs first, and a supported proxy result is returned instead of the
 * normal body.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class AdapterContruInfoItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static AdapterContruInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent reaches the proxy as a Byte of 1 or 0.
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class<AdapterContruInfoItemBinding> cls = AdapterContruInfoItemBinding.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14890,
                clsArr,
                cls);
        if (proxy.isSupported) {
            return (AdapterContruInfoItemBinding) proxy.result;
        }
        // attachToRoot false keeps the inflated root as the return value so bind can cast it. A
        // true attachToParent then needs a non-null parent, or addView throws
        // NullPointerException.
        View inflate = inflater.inflate(R.layout.adapter_contru_info_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AdapterContruInfoItemBinding bind(@NonNull View rootView) {
        Class<AdapterContruInfoItemBinding> cls = AdapterContruInfoItemBinding.class;
        Object[] objArr = new Object[]{rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{View.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14891,
                clsArr, cls);
        if (proxy.isSupported) {
            return (AdapterContruInfoItemBinding) proxy.result;
        }
        // There is no findViewById here because the root itself is the icon view. A root of any
        // other type fails the cast with ClassCastException.
        if (rootView != null) {
            ZZSimpleDraweeView zZSimpleDraweeView = (ZZSimpleDraweeView) rootView;
            // rootView and ivIcon end up as the same object, so a change made through either field
            // affects the one view.
            return new AdapterContruInfoItemBinding(zZSimpleDraweeView, zZSimpleDraweeView);
        }
        // A null view gives a NullPointerException carrying the parameter name rather than a
        // resource name.
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AdapterContruInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        Class<AdapterContruInfoItemBinding> cls = AdapterContruInfoItemBinding.class;
        Object[] objArr = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14889,
                new Class[]{LayoutInflater.class}, cls);
        if (proxy.isSupported) {
            return (AdapterContruInfoItemBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Both fields hold the single view passed to bind.
     */
    @NonNull
    private final ZZSimpleDraweeView rootView;
    @NonNull
    public final ZZSimpleDraweeView ivIcon;

    private AdapterContruInfoItemBinding(@NonNull ZZSimpleDraweeView rootView,
            @NonNull ZZSimpleDraweeView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    /**
     * Proxied like the static methods; otherwise it returns the same view as getRootView, typed
     * only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        Object[] objArr = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14892,
                new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public ZZSimpleDraweeView getRootView() {
        return this.rootView;
    }
}
