/*
 * Wraps the item_composite_find_peer layout so callers reach its ConstraintLayout root and its
 * named avatar, name, spacing and text views through fields. The inflate overloads build the tree
 * and pass it to bind. bind looks up every child by id, in a fixed order, and passes the found
 * views to the private constructor. If any child is missing, bind fails naming that one id. Each
 * method first offers the call to PatchProxy through the shared static changeQuickRedirect, and
 * returns a supported result in place of its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemCompositeFindPeerBinding implements ViewBinding {

    /**
     * Static and shared by all methods of this class; every proxy call below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final ImageView layoutOnlineUser;

    @NonNull
    public final FlexboxLayout layoutRootNameUser;

    @NonNull
    public final Space layoutSpaceBottom;

    @NonNull
    public final Space layoutSpaceCenter;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAdvantage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMerit;

    @NonNull
    public final TextView tvNameUser;

    private ItemCompositeFindPeerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView imgAvatarFrameUser,
                                         @NonNull ImageView imgAvatarUser,
                                         @NonNull ImageView layoutOnlineUser,
                                         @NonNull FlexboxLayout layoutRootNameUser,
                                         @NonNull Space layoutSpaceBottom,
                                         @NonNull Space layoutSpaceCenter, @NonNull TextView tvAddress,
                                         @NonNull TextView tvAdvantage, @NonNull TextView tvDesc,
                                         @NonNull TextView tvMerit, @NonNull TextView tvNameUser) {
        this.rootView = rootView;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.layoutOnlineUser = layoutOnlineUser;
        this.layoutRootNameUser = layoutRootNameUser;
        this.layoutSpaceBottom = layoutSpaceBottom;
        this.layoutSpaceCenter = layoutSpaceCenter;
        this.tvAddress = tvAddress;
        this.tvAdvantage = tvAdvantage;
        this.tvDesc = tvDesc;
        this.tvMerit = tvMerit;
        this.tvNameUser = tvNameUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15400, new Class[0], View.class);
        // When the proxy reports support, its result is returned instead of the stored root.
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemCompositeFindPeerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15397, new Class[]{LayoutInflater.class}, ItemCompositeFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerBinding) proxyResult.result;
        }
        // A null parent and attachToParent false give a detached tree that the caller adds to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeFindPeerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15398, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCompositeFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerBinding) proxyResult.result;
        }
        // Passing the parent with attach false lets it supply layout parameters; the real attach
        // happens only in the step below.
        View root = inflater.inflate(R.layout.item_composite_find_peer, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeFindPeerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15399, new Class[]{View.class}, ItemCompositeFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerBinding) proxyResult.result;
        }
        // id holds the id of the lookup in progress, so when the block is left early it names the
        // view that came back null.
        int id = R.id.img_avatar_frame_user;
        // Leaving this block means the view with "id" is missing.
        missingId:
        {
            ImageView imgAvatarFrameUser = rootView.findViewById(R.id.img_avatar_frame_user);
            if (imgAvatarFrameUser == null) {
                break missingId;
            }
            // id is updated before each lookup, not after; otherwise a null here would report the
            // previous view's id.
            id = R.id.img_avatar_user;
            ImageView imgAvatarUser = rootView.findViewById(R.id.img_avatar_user);
            if (imgAvatarUser == null) {
                break missingId;
            }
            id = R.id.layout_online_user;
            ImageView layoutOnlineUser = rootView.findViewById(R.id.layout_online_user);
            if (layoutOnlineUser == null) {
                break missingId;
            }
            id = R.id.layout_root_name_user;
            FlexboxLayout layoutRootNameUser = rootView.findViewById(R.id.layout_root_name_user);
            if (layoutRootNameUser == null) {
                break missingId;
            }
            id = R.id.layout_space_bottom;
            Space layoutSpaceBottom = rootView.findViewById(R.id.layout_space_bottom);
            if (layoutSpaceBottom == null) {
                break missingId;
            }
            id = R.id.layout_space_center;
            Space layoutSpaceCenter = rootView.findViewById(R.id.layout_space_center);
            if (layoutSpaceCenter == null) {
                break missingId;
            }
            // Lookups stop at the first null. If tv_address is missing, the six views before it
            // were found, id was set to R.id.tv_address, the break skips the four remaining
            // lookups, and the message names tv_address.
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_advantage;
            TextView tvAdvantage = rootView.findViewById(R.id.tv_advantage);
            if (tvAdvantage == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_merit;
            TextView tvMerit = rootView.findViewById(R.id.tv_merit);
            if (tvMerit == null) {
                break missingId;
            }
            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(R.id.tv_name_user);
            if (tvNameUser == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast requires the layout root to
            // be a ConstraintLayout, or a ClassCastException is thrown.
            return new ItemCompositeFindPeerBinding((ConstraintLayout) rootView, imgAvatarFrameUser,
                    imgAvatarUser, layoutOnlineUser, layoutRootNameUser, layoutSpaceBottom,
                    layoutSpaceCenter, tvAddress, tvAdvantage, tvDesc, tvMerit, tvNameUser);
        }
        // Reached only through a break. The id's full resource name is resolved here so the
        // exception points at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
