/*
 * Binds the item_dashboard_business layout. inflate builds the tree, and bind wraps its root
 * together with the TextViews business_title and business_title_sub. The root itself also serves
 * as businessRoot, so no lookup is made for it and only the two text views can be reported
 * missing. getRoot, the two inflate overloads and bind first pass their call to PatchProxy with
 * the static changeQuickRedirect, and return the proxy result when it is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardBusinessBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root view once and stores it in both fields, so a
     * change made through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout businessRoot;

    @NonNull
    public final TextView businessTitle;

    @NonNull
    public final TextView businessTitleSub;

    private ItemDashboardBusinessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout businessRoot, @NonNull TextView businessTitle,
            @NonNull TextView businessTitleSub) {
        this.rootView = rootView;
        this.businessRoot = businessRoot;
        this.businessTitle = businessTitle;
        this.businessTitleSub = businessTitleSub;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15432, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15429, new Class[]{LayoutInflater.class}, ItemDashboardBusinessBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBusinessBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Static method, so the hook gets a null target and the true flag, with the boolean boxed
        // as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15430, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashboardBusinessBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBusinessBinding) proxy.result;
        }
        // attachToRoot false makes inflate return the layout root rather than parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.item_dashboard_business, parent, false);
        // A true attachToParent needs a non-null parent, since addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardBusinessBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15431, new Class[]{View.class}, ItemDashboardBusinessBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBusinessBinding) proxy.result;
        }
        int id;
        missingId: {
            // There is no findViewById here: the root is taken directly as businessRoot, so a root
            // that is not a ConstraintLayout fails with ClassCastException before any ID is
            // checked.
            ConstraintLayout businessRoot = (ConstraintLayout) rootView;

            // The title is looked up before the subtitle; if both are absent, the error names
            // business_title because the first miss breaks out.
            id = R.id.business_title;
            TextView businessTitle = rootView.findViewById(id);
            if (businessTitle == null) {
                break missingId;
            }

            id = R.id.business_title_sub;
            TextView businessTitleSub = rootView.findViewById(id);
            if (businessTitleSub == null) {
                break missingId;
            }

            return new ItemDashboardBusinessBinding((ConstraintLayout) rootView, businessRoot,
                    businessTitle, businessTitleSub);
        }
        // id is always assigned when this line is reached, since each break follows an assignment
        // to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
