/*
 * Binds the adapter_func_item layout, which consists of one AppCompatTextView and nothing else.
 * inflate creates that view and bind wraps it, storing it both as the root and as tvItemTitle.
 * Each public method first calls PatchProxy with the static changeQuickRedirect and returns the
 * proxy's result in place of its own body when that result is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class AdapterFuncItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static AdapterFuncItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is boxed as a Byte of 1 or 0 for the proxy's argument array.
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class<AdapterFuncItemBinding> cls = AdapterFuncItemBinding.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14894,
                clsArr,
                cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemBinding) proxy.result;
        }
        // The view is inflated detached so that bind receives the text view itself. Attaching
        // happens afterwards, and a true flag requires a non-null parent, or addView throws
        // NullPointerException.
        View inflate = inflater.inflate(R.layout.adapter_func_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AdapterFuncItemBinding bind(@NonNull View rootView) {
        Class<AdapterFuncItemBinding> cls = AdapterFuncItemBinding.class;
        Object[] objArr = new Object[]{rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{View.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14895,
                clsArr, cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemBinding) proxy.result;
        }
        // bind does no child lookup; it only checks for null and casts. A root that is not an
        // AppCompatTextView throws ClassCastException.
        if (rootView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
            // The same view fills both constructor slots, so tvItemTitle and the root are one
            // object.
            return new AdapterFuncItemBinding(appCompatTextView, appCompatTextView);
        }
        // A null argument fails with the message "rootView" instead of a missing-ID message.
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AdapterFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
        Class<AdapterFuncItemBinding> cls = AdapterFuncItemBinding.class;
        Object[] objArr = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14893,
                new Class[]{LayoutInflater.class}, cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Both fields refer to the one text view; tvItemTitle is public for callers that set the item
     * text.
     */
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView tvItemTitle;

    private AdapterFuncItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvItemTitle) {
        this.rootView = rootView;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * The proxy may supply the result; otherwise this returns the same view as getRootView, typed
     * only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        Object[] objArr = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14896,
                new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public AppCompatTextView getRootView() {
        return this.rootView;
    }
}
