/*
 * Binds the item_composite_quotation layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up ten child views by ID and stores them, with the
 * ConstraintLayout root, in an immutable instance. The lookups run in a fixed order, and the first
 * one that finds nothing aborts with a NullPointerException naming that ID. getRoot, both inflate
 * overloads and bind first offer their call to the Robust PatchProxy hook through the shared
 * static changeQuickRedirect, and return the hook's result when it reports the call as supported.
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

public final class ItemCompositeQuotationBinding implements ViewBinding {
    /**
     * Static hook slot read on every call by getRoot, both inflate overloads and bind, and passed
     * to PatchProxy to decide whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final ImageView imgCover;

    /**
     * Typed only as View, so bind accepts any widget class under layout_line_address.
     */
    @NonNull
    public final View layoutLineAddress;

    @NonNull
    public final FlexboxLayout layoutRootNameUser;

    @NonNull
    public final Space layoutSpaceBottom;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameUser;

    @NonNull
    public final TextView tvTime;

    private ItemCompositeQuotationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAvatarFrameUser, @NonNull ImageView imgAvatarUser,
            @NonNull ImageView imgCover, @NonNull View layoutLineAddress,
            @NonNull FlexboxLayout layoutRootNameUser, @NonNull Space layoutSpaceBottom,
            @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvNameUser,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.imgCover = imgCover;
        this.layoutLineAddress = layoutLineAddress;
        this.layoutRootNameUser = layoutRootNameUser;
        this.layoutSpaceBottom = layoutSpaceBottom;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvNameUser = tvNameUser;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Offers the call with an empty argument array and this as target; the false flag marks an
        // instance method, while the static methods below pass true and a null target.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15424, new Class[0], View.class);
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
    public static ItemCompositeQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15421, new Class[]{LayoutInflater.class}, ItemCompositeQuotationBinding.class);
        if (proxy.isSupported) {
            return (ItemCompositeQuotationBinding) proxy.result;
        }
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeQuotationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
        // array, while the type array still declares Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15422, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCompositeQuotationBinding.class);
        if (proxy.isSupported) {
            return (ItemCompositeQuotationBinding) proxy.result;
        }
        // Passing attachToRoot false makes the inflater return the layout's own root rather than
        // parent, which is the view bind must cast and search; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_composite_quotation, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeQuotationBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15423, new Class[]{View.class}, ItemCompositeQuotationBinding.class);
        if (proxy.isSupported) {
            return (ItemCompositeQuotationBinding) proxy.result;
        }
        // Declared outside the labeled block so the failure path after it can read the last ID
        // tried.
        int id;
        missingId: {
            // Each lookup records its ID before searching, so when one returns null and breaks
            // out, id names exactly that view.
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

            id = R.id.img_cover;
            ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.layout_line_address;
            View layoutLineAddress = rootView.findViewById(id);
            if (layoutLineAddress == null) {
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

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(id);
            if (tvNameUser == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // bound root is not a ConstraintLayout.
            return new ItemCompositeQuotationBinding((ConstraintLayout) rootView, imgAvatarFrameUser,
                    imgAvatarUser, imgCover, layoutLineAddress, layoutRootNameUser, layoutSpaceBottom,
                    tvAddress, tvName, tvNameUser, tvTime);
        }
        // Example: a tree holding img_avatar_frame_user and img_avatar_user but no img_cover
        // breaks at the third check with id equal to R.id.img_cover, so the message ends with the
        // full resource name of img_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
