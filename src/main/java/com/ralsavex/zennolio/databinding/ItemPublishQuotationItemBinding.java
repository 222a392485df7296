/*
 * Binds the item_publish_quotation_item layout: a root ConstraintLayout holding four HeroTextView
 * fields and a ZZSimpleDraweeView. inflate creates the view tree and hands its root to bind, which
 * resolves the five children in a fixed order. bind then either builds the binding through the
 * private constructor or throws, naming the first absent id. As in the other methods,
 * PatchProxy.proxy is consulted first, and its result is returned whenever it reports isSupported.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPublishQuotationItemBinding implements ViewBinding {
    /**
     * Redirect object passed to each PatchProxy.proxy call; the generated code below runs when the
     * returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HeroTextView itemQuotationAction;
    @NonNull
    public final HeroTextView itemQuotationAdd;
    @NonNull
    public final ZZSimpleDraweeView itemQuotationDraweeView;
    @NonNull
    public final HeroTextView itemQuotationName;
    @NonNull
    public final HeroTextView itemQuotationTitle;

    /**
     * All five children and the root are required to be non-null; only bind calls this
     * constructor, after checking each lookup.
     */
    private ItemPublishQuotationItemBinding(@NonNull ConstraintLayout rootView, @NonNull HeroTextView itemQuotationAction, @NonNull HeroTextView itemQuotationAdd, @NonNull ZZSimpleDraweeView itemQuotationDraweeView, @NonNull HeroTextView itemQuotationName, @NonNull HeroTextView itemQuotationTitle) {
        this.rootView = rootView;
        this.itemQuotationAction = itemQuotationAction;
        this.itemQuotationAdd = itemQuotationAdd;
        this.itemQuotationDraweeView = itemQuotationDraweeView;
        this.itemQuotationName = itemQuotationName;
        this.itemQuotationTitle = itemQuotationTitle;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublishQuotationItemBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 15746, new Class[]{View.class}, ItemPublishQuotationItemBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishQuotationItemBinding)proxy.result;
        } else {
            String messagePrefix = "Missing required view with ID: ";
            // missingViewId is set to each id just before its lookup, so when the chain stops it
            // holds the id that failed. For example, if action and add are found but the drawee
            // view is absent, it still holds R.id.item_quotation_drawee_view when the exception is
            // built.
            int missingViewId = R.id.item_quotation_action;
            // Each lookup searches view and its descendants; the casts assume the layout declares
            // these ids with these view types.
            HeroTextView itemQuotationAction = (HeroTextView)view.findViewById(R.id.item_quotation_action);
            if (itemQuotationAction != null) {
                missingViewId = R.id.item_quotation_add;
                HeroTextView itemQuotationAdd = (HeroTextView)view.findViewById(R.id.item_quotation_add);
                if (itemQuotationAdd != null) {
                    missingViewId = R.id.item_quotation_drawee_view;
                    ZZSimpleDraweeView itemQuotationDraweeView = (ZZSimpleDraweeView)view.findViewById(R.id.item_quotation_drawee_view);
                    if (itemQuotationDraweeView != null) {
                        missingViewId = R.id.item_quotation_name;
                        HeroTextView itemQuotationName = (HeroTextView)view.findViewById(R.id.item_quotation_name);
                        if (itemQuotationName != null) {
                            missingViewId = R.id.item_quotation_title;
                            HeroTextView itemQuotationTitle = (HeroTextView)view.findViewById(R.id.item_quotation_title);
                            if (itemQuotationTitle != null) {
                                // Reached only when all five lookups succeeded; the root cast
                                // requires view to be the ConstraintLayout at the top of the
                                // layout.
                                return new ItemPublishQuotationItemBinding((ConstraintLayout)view, itemQuotationAction, itemQuotationAdd, itemQuotationDraweeView, itemQuotationName, itemQuotationTitle);
                            }
                        }
                    }
                }
            }

            // Any failed lookup falls out of the nested ifs to here, producing a
            // NullPointerException with the prefix and the resource name of that id.
            String missingId = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException(messagePrefix.concat(missingId));
        }
    }

    @NonNull
    public static ItemPublishQuotationItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 15744, new Class[]{LayoutInflater.class}, ItemPublishQuotationItemBinding.class);
        // Shorthand for inflating detached, with no parent and no attaching.
        return proxy.isSupported ? (ItemPublishQuotationItemBinding)proxy.result : inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPublishQuotationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] args = new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 15745, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishQuotationItemBinding.class);
        if (proxy.isSupported) {
            return (ItemPublishQuotationItemBinding)proxy.result;
        } else {
            // false keeps the inflated root as the returned view so bind can cast it; parent, if
            // given, still supplies layout parameters, and it must not be null when attachToParent
            // is true because addView is called on it.
            View view = inflater.inflate(R.layout.item_publish_quotation_item, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            return bind(view);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Widens the typed root from getRoot_2 to View unless the proxy supplies a result.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15747, new Class[0], View.class);
        return proxy.isSupported ? (View)proxy.result : this.getRoot_2();
    }
}
