/*
 * Binds the item_leads_source_chat_group layout to typed references for its avatar ImageView and
 * name TextView under a ConstraintLayout root. The single-argument inflate calls the
 * three-argument one, which inflates, optionally attaches, and calls bind; bind looks up the
 * children in order and either constructs the binding or throws. Each method first lets PatchProxy
 * handle the call through the static changeQuickRedirect, returning the proxy result when
 * isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemLeadsSourceChatGroupBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.img_avatar; the lookup searches only within the root passed to bind.
     */
    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView tvName;

    private ItemLeadsSourceChatGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAvatar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned as the root; otherwise getRoot_2 returns the stored
        // ConstraintLayout.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15567, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemLeadsSourceChatGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15564, new Class[]{LayoutInflater.class}, ItemLeadsSourceChatGroupBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsSourceChatGroupBinding) proxy.result;
        }


        // Delegates with parent null and attachToParent false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeadsSourceChatGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15565, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLeadsSourceChatGroupBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsSourceChatGroupBinding) proxy.result;
        }


        // attach is forced to false here; the explicit addView below attaches only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_leads_source_chat_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeadsSourceChatGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15566, new Class[]{View.class}, ItemLeadsSourceChatGroupBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsSourceChatGroupBinding) proxy.result;
        }


        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            // Lookups run in order img_avatar then tv_name; the first missing one stops the search
            // and names itself in the error.
            id = R.id.img_avatar;
            ImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if the layout
            // root is any other type.
            return new ItemLeadsSourceChatGroupBinding((ConstraintLayout) rootView, imgAvatar,
                    tvName);
        }
        // Example: a layout lacking tv_name breaks at the second check with id equal to
        // R.id.tv_name, and that name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
