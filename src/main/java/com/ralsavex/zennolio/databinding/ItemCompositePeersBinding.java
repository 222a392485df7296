/*
 * Binds the item_composite_peers layout, exposing fourteen required child views, among them a
 * NestedScrollableHost and a ClickableRecyclerView as typed fields. The short inflate delegates to
 * the full inflate, which inflates with parent-derived LayoutParams, optionally adds the root to
 * parent and calls bind. bind finds each child in a fixed order and either builds the binding or
 * throws, naming the first absent ID. Each static entry point first offers the call to PatchProxy
 * and returns a supported patch's result in place of its own body.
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
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

/**
 * 同行的列表项父布局
 */
public final class ItemCompositePeersBinding implements ViewBinding {
    /**
     * Static hook consulted by each PatchProxy.proxy call below; when no patch is supported, the
     * local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts its argument to ConstraintLayout, so the layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final View layoutLineAddress;

    /**
     * The lookup assigns this without checking its class, so the view with ID layout_media must be
     * a NestedScrollableHost or bind throws ClassCastException.
     */
    @NonNull
    public final NestedScrollableHost layoutMedia;

    @NonNull
    public final ImageView layoutOnlineUser;

    @NonNull
    public final FlexboxLayout layoutRootNameUser;

    @NonNull
    public final Space layoutSpaceBottom;

    /**
     * Likewise the rv_media view must be a ClickableRecyclerView; a plain RecyclerView with that
     * ID would fail the cast in bind.
     */
    @NonNull
    public final ClickableRecyclerView rvMedia;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNameUser;

    @NonNull
    public final TextView tvQuotation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that every instance comes from bind with all fourteen views already found.
     */
    private ItemCompositePeersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAvatarFrameUser, @NonNull ImageView imgAvatarUser,
            @NonNull View layoutLineAddress, @NonNull NestedScrollableHost layoutMedia,
            @NonNull ImageView layoutOnlineUser, @NonNull FlexboxLayout layoutRootNameUser,
            @NonNull Space layoutSpaceBottom, @NonNull ClickableRecyclerView rvMedia,
            @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvNameUser,
            @NonNull TextView tvQuotation, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.layoutLineAddress = layoutLineAddress;
        this.layoutMedia = layoutMedia;
        this.layoutOnlineUser = layoutOnlineUser;
        this.layoutRootNameUser = layoutRootNameUser;
        this.layoutSpaceBottom = layoutSpaceBottom;
        this.rvMedia = rvMedia;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvNameUser = tvNameUser;
        this.tvQuotation = tvQuotation;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompositePeersBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15417, new Class[]{LayoutInflater.class}, ItemCompositePeersBinding.class);
        if (result.isSupported) {
            return (ItemCompositePeersBinding) result.result;
        }
        // Equivalent to inflating with a null parent and no attachment; root-level layout_
        // attributes then yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositePeersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag travels as a Byte of 1 or 0 inside the Object array, while Boolean.TYPE
        // in the type array describes the declared primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15418, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCompositePeersBinding.class);
        if (result.isSupported) {
            return (ItemCompositePeersBinding) result.result;
        }
        // Passing parent with attachToRoot false builds LayoutParams from the XML but returns the
        // layout's own root, which bind expects to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.item_composite_peers, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositePeersBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15419, new Class[]{View.class}, ItemCompositePeersBinding.class);
        if (result.isSupported) {
            return (ItemCompositePeersBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null lookup breaks out of this block with id still set to that view's ID. For
        // example, if rv_media is missing, the seven lookups before it succeed, id equals
        // R.id.rv_media, and the exception message carries that resource's name; later views are
        // never looked up.
        missingId: {
            id = R.id.img_avatar_frame_user;
            ImageView imgAvatarFrameUser = rootView.findViewById(id);
            if (imgAvatarFrameUser == null) {
                break missingId;
            }

            id = R.id.img_avatar_user;
            ImageView imgAvatarUser = rootView.findViewById(id);
            if (imgAvatarUser == null) {
                break missingId;
            }

            id = R.id.layout_line_address;
            View layoutLineAddress = rootView.findViewById(id);
            if (layoutLineAddress == null) {
                break missingId;
            }

            id = R.id.layout_media;
            NestedScrollableHost layoutMedia = rootView.findViewById(id);
            if (layoutMedia == null) {
                break missingId;
            }

            id = R.id.layout_online_user;
            ImageView layoutOnlineUser = rootView.findViewById(id);
            if (layoutOnlineUser == null) {
                break missingId;
            }

            id = R.id.layout_root_name_user;
            FlexboxLayout layoutRootNameUser = rootView.findViewById(id);
            if (layoutRootNameUser == null) {
                break missingId;
            }

            id = R.id.layout_space_bottom;
            Space layoutSpaceBottom = rootView.findViewById(id);
            if (layoutSpaceBottom == null) {
                break missingId;
            }

            id = R.id.rv_media;
            ClickableRecyclerView rvMedia = rootView.findViewById(id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(id);
            if (tvNameUser == null) {
                break missingId;
            }

            id = R.id.tv_quotation;
            TextView tvQuotation = rootView.findViewById(id);
            if (tvQuotation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if bind received a root that is not a ConstraintLayout.
            return new ItemCompositePeersBinding((ConstraintLayout) rootView, imgAvatarFrameUser,
                    imgAvatarUser, layoutLineAddress, layoutMedia, layoutOnlineUser,
                    layoutRootNameUser, layoutSpaceBottom, rvMedia, tvAddress, tvContent,
                    tvNameUser, tvQuotation, tvTime, tvTitle);
        }
        // Converts the failing ID to its full resource name; if the ID itself cannot be resolved,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
