/*
 * Binds the item_publish_quotation_header layout, exposing its root ConstraintLayout and the
 * HeroTextView itemQuotationAction. Calls flow from inflate(inflater) through inflate(inflater,
 * null, false) to bind, which looks up the child and builds the binding. Before running its own
 * body, every method consults PatchProxy.proxy with changeQuickRedirect and returns the proxied
 * result whenever isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemPublishQuotationHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HeroTextView itemQuotationAction;

    private ItemPublishQuotationHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull HeroTextView itemQuotationAction) {
        this.rootView = rootView;
        this.itemQuotationAction = itemQuotationAction;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublishQuotationHeaderBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 15742, new Class[]{View.class}, ItemPublishQuotationHeaderBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishQuotationHeaderBinding)proxy.result;
        } else {
            String messagePrefix = "Missing required view with ID: ";
            // The lookup covers view itself and all its descendants; view has to be the layout
            // root because it is cast to ConstraintLayout when the binding is built.
            HeroTextView itemQuotationAction = (HeroTextView)view.findViewById(R.id.item_quotation_action);
            if (itemQuotationAction == null) {
                // getResourceName turns the integer id into its full resource name, so the
                // NullPointerException message says which view is absent.
                String missingId = view.getResources().getResourceName(R.id.item_quotation_action);
                throw new NullPointerException(messagePrefix.concat(missingId));
            } else {
                return new ItemPublishQuotationHeaderBinding((ConstraintLayout)view, itemQuotationAction);
            }
        }
    }

    @NonNull
    public static ItemPublishQuotationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 15740, new Class[]{LayoutInflater.class}, ItemPublishQuotationHeaderBinding.class);
        // Passing a null parent with false inflates a detached root that gets no layout parameters
        // from a parent.
        return proxy.isSupported ? (ItemPublishQuotationHeaderBinding)proxy.result : inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPublishQuotationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy boxed as a Byte of 1 or 0.
        Object[] args = new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 15741, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishQuotationHeaderBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishQuotationHeaderBinding)proxy.result;
        } else {
            // Inflating without attaching keeps the returned view as the layout root that bind
            // casts; attaching happens afterwards through addView, which needs a non-null parent
            // whenever attachToParent is true.
            View view = inflater.inflate(R.layout.item_publish_quotation_header, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            return bind(view);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15743, new Class[0], View.class);
        return proxy.isSupported ? (View)proxy.result : this.getRoot_2();
    }
}
