/*
 * Binds the item_leads_chat_group_user layout, whose only required child is a
 * LeadsChatGroupUserView under a ConstraintLayout root. inflate(inflater) forwards to the
 * three-argument inflate, which inflates the layout and passes the root to bind. bind checks the
 * single child and builds the binding, or throws NullPointerException naming the missing id. Each
 * method first routes through PatchProxy with the static changeQuickRedirect and returns early
 * when the proxy reports it handled the call.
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
import com.ralsavex.zennolio.business.leads.view.LeadsChatGroupUserView;

public final class ItemLeadsChatGroupUserBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null on any instance, because bind throws rather than construct a binding without it.
     */
    @NonNull
    public final LeadsChatGroupUserView layoutUser;

    private ItemLeadsChatGroupUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull LeadsChatGroupUserView layoutUser) {
        this.rootView = rootView;
        this.layoutUser = layoutUser;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is cast to View and returned; otherwise the stored root is
        // returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15559, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRoot_2();
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers needing its API
     * skip a cast.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemLeadsChatGroupUserBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15556, new Class[]{LayoutInflater.class}, ItemLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupUserBinding) proxy.result;
        }


                // Same as calling the three-argument form with no parent and no attaching.
                return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeadsChatGroupUserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15557, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupUserBinding) proxy.result;
        }


                // The false argument keeps the inflater from attaching; the explicit addView below
                // does that only when asked.
                View root = inflater.inflate(R.layout.item_leads_chat_group_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeadsChatGroupUserBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15558, new Class[]{View.class}, ItemLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupUserBinding) proxy.result;
        }


        int id;
        missingId: {
            id = R.id.layout_user;
            // findViewById checks the root and its descendants, so the view may sit at any depth
            // in the layout.
            LeadsChatGroupUserView layoutUser = rootView.findViewById(id);
            if (layoutUser == null) {
                break missingId;
            }

            return new ItemLeadsChatGroupUserBinding((ConstraintLayout) rootView, layoutUser);
        }
        // Reached only through the break, when layout_user was not found; getResourceName turns
        // the id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
