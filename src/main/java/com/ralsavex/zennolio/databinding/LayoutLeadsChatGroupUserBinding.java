/*
 * Holds typed references to the views of the layout inflated from
 * R.layout.layout_leads_chat_group_user, whose root is a ConstraintLayout. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, which looks up all seven child views by id and builds the instance
 * through the private constructor. Every public method first hands its arguments to
 * PatchProxy.proxy, and when the returned result is marked supported, that result is returned in
 * place of the method's own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * layout_leads_chat_group_user 布局的视图绑定
 */
public final class LayoutLeadsChatGroupUserBinding implements ViewBinding {
    /**
     * Static and shared by all instances; it is passed to every PatchProxy.proxy call in this
     * class and is not assigned anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView headLabels;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final LinearLayoutCompat labelsLinear;

    @NonNull
    public final FlexboxLayout layoutRootNameUser;

    @NonNull
    public final TextView tvInfoUser;

    @NonNull
    public final TextView tvNicknameUser;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private LayoutLeadsChatGroupUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView headLabels, @NonNull ImageView imgAvatarFrameUser,
            @NonNull ImageView imgAvatarUser, @NonNull LinearLayoutCompat labelsLinear,
            @NonNull FlexboxLayout layoutRootNameUser, @NonNull TextView tvInfoUser,
            @NonNull TextView tvNicknameUser) {
        this.rootView = rootView;
        this.headLabels = headLabels;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.labelsLinear = labelsLinear;
        this.layoutRootNameUser = layoutRootNameUser;
        this.tvInfoUser = tvInfoUser;
        this.tvNicknameUser = tvNicknameUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // With no arguments, the proxy gets an empty Object array and an empty Class array; only
        // when isSupported is true does its result, cast to ConstraintLayout, replace rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16025, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout)proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutLeadsChatGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16022, new Class[]{LayoutInflater.class}, LayoutLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsChatGroupUserBinding)proxy.result;
        }
        // Delegates with a null parent and attachToParent false, so the inflated view comes back
        // detached and without layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeadsChatGroupUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 16023, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsChatGroupUserBinding)proxy.result;
        }
        // Inflates with attachToRoot false even when attachToParent is true, because
        // LayoutInflater.inflate would otherwise return the parent, while bind needs the new root.
        View root = inflater.inflate(R.layout.layout_leads_chat_group_user, parent, false);
        // The caller must pass a non-null parent when attachToParent is true; with a null parent,
        // addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeadsChatGroupUserBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16024, new Class[]{View.class}, LayoutLeadsChatGroupUserBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsChatGroupUserBinding)proxy.result;
        }
        // On leaving the block, id holds the id of the view that was not found.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming exactly the first
        // missing view. For example, if head_labels is found but img_avatar_frame_user is not, the
        // block exits with id equal to R.id.img_avatar_frame_user and the remaining five lookups
        // are skipped.
        missingId: {
            id = R.id.head_labels;
            HorizontalScrollView headLabels = rootView.findViewById(id);
            if (headLabels == null) {
                break missingId;
            }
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
            id = R.id.labels_linear;
            LinearLayoutCompat labelsLinear = rootView.findViewById(id);
            if (labelsLinear == null) {
                break missingId;
            }
            id = R.id.layout_root_name_user;
            FlexboxLayout layoutRootNameUser = rootView.findViewById(id);
            if (layoutRootNameUser == null) {
                break missingId;
            }
            id = R.id.tv_info_user;
            TextView tvInfoUser = rootView.findViewById(id);
            if (tvInfoUser == null) {
                break missingId;
            }
            id = R.id.tv_nickname_user;
            TextView tvNicknameUser = rootView.findViewById(id);
            if (tvNicknameUser == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutLeadsChatGroupUserBinding((ConstraintLayout) rootView, headLabels,
                    imgAvatarFrameUser, imgAvatarUser, labelsLinear, layoutRootNameUser, tvInfoUser,
                    tvNicknameUser);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
