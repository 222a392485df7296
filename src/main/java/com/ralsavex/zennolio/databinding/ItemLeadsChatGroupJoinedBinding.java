/*
 * Binds the item_leads_chat_group_joined layout to typed references for its avatar image and two
 * text views. The factories run one way: inflate(inflater) forwards to the three-argument inflate,
 * which inflates the layout and hands the root to bind. bind looks up each child by id and either
 * builds the instance or throws. Every method first offers its call to the Robust PatchProxy
 * through the shared static changeQuickRedirect, and returns the proxy's result instead of its own
 * body when isSupported is set.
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

public final class ItemLeadsChatGroupJoinedBinding implements ViewBinding {
    /**
     * Static redirect read by PatchProxy in every method of this class, shared by all instances
     * and by the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private ItemLeadsChatGroupJoinedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAvatar, @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports isSupported, its result replaces the normal return; otherwise
        // getRoot_2 supplies the stored root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15555, new Class[0], View.class);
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
    public static ItemLeadsChatGroupJoinedBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15552, new Class[]{LayoutInflater.class}, ItemLeadsChatGroupJoinedBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupJoinedBinding) proxy.result;
        }


                // With a null parent the inflated root gets no layout params from a container and
                // is not attached anywhere.
                return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeadsChatGroupJoinedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15553, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLeadsChatGroupJoinedBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupJoinedBinding) proxy.result;
        }


                // Passing parent while forcing attach to false lets the inflater build layout
                // params for the root from the parent without adding it. Attaching happens below,
                // so bind runs on the same root either way. A true attachToParent needs a non-null
                // parent.
                View root = inflater.inflate(R.layout.item_leads_chat_group_joined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeadsChatGroupJoinedBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15554, new Class[]{View.class}, ItemLeadsChatGroupJoinedBinding.class);
        if (proxy.isSupported) {
            return (ItemLeadsChatGroupJoinedBinding) proxy.result;
        }


        // id keeps the last id looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.img_avatar;
            ImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemLeadsChatGroupJoinedBinding((ConstraintLayout) rootView, imgAvatar,
                    tvCount, tvName);
        }
        // Example: if tv_count is absent, id still equals R.id.tv_count, and the message ends with
        // that id's full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
