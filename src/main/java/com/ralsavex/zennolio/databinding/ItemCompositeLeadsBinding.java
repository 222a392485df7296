/*
 * Holds typed references to every required view of the item_composite_leads layout, so a list item
 * can be filled without repeated lookups. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout, attaches it if asked and hands the root to bind. bind looks
 * up each child by ID and builds the instance, or throws with the name of the first ID it cannot
 * find. Each static entry point first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect, and if one is supported it returns that result without running its own
 * body.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.CountDownTimerView;

/**
 * 线索的列表项父布局
 */
public final class ItemCompositeLeadsBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when no patch claims a
     * method, result.isSupported is false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the top-level
     * element of the layout must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CountDownTimerView cdtvContent;

    @NonNull
    public final ImageView imgAvatarFrameUser;

    @NonNull
    public final ImageView imgAvatarUser;

    @NonNull
    public final ImageView imgStatus;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * callers can show or hide those views together.
     */
    @NonNull
    public final Group layoutGroupCountDownTime;

    @NonNull
    public final View layoutLineAddress;

    @NonNull
    public final FlexboxLayout layoutRootNameUser;

    @NonNull
    public final Space layoutSpaceBottom;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCountDownTimeTips;

    @NonNull
    public final TextView tvDescCommodity;

    @NonNull
    public final TextView tvNameUser;

    @NonNull
    public final TextView tvSubtitleCommodity;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleCommodity;

    /**
     * Private so that instances come only from bind, which passes only views it has found, never
     * null.
     */
    private ItemCompositeLeadsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CountDownTimerView cdtvContent, @NonNull ImageView imgAvatarFrameUser,
            @NonNull ImageView imgAvatarUser, @NonNull ImageView imgStatus,
            @NonNull Group layoutGroupCountDownTime, @NonNull View layoutLineAddress,
            @NonNull FlexboxLayout layoutRootNameUser, @NonNull Space layoutSpaceBottom,
            @NonNull TextView tvAddress, @NonNull TextView tvCountDownTimeTips,
            @NonNull TextView tvDescCommodity, @NonNull TextView tvNameUser,
            @NonNull TextView tvSubtitleCommodity, @NonNull TextView tvTime,
            @NonNull TextView tvTitleCommodity) {
        this.rootView = rootView;
        this.cdtvContent = cdtvContent;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
        this.imgStatus = imgStatus;
        this.layoutGroupCountDownTime = layoutGroupCountDownTime;
        this.layoutLineAddress = layoutLineAddress;
        this.layoutRootNameUser = layoutRootNameUser;
        this.layoutSpaceBottom = layoutSpaceBottom;
        this.tvAddress = tvAddress;
        this.tvCountDownTimeTips = tvCountDownTimeTips;
        this.tvDescCommodity = tvDescCommodity;
        this.tvNameUser = tvNameUser;
        this.tvSubtitleCommodity = tvSubtitleCommodity;
        this.tvTime = tvTime;
        this.tvTitleCommodity = tvTitleCommodity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompositeLeadsBinding inflate(@NonNull LayoutInflater inflater) {
        // Hands the inflater, its parameter type and this class as the return type to the proxy.
        // Without a patch it inflates with no parent, so root-level layout_ attributes in the XML
        // produce no LayoutParams until the view is added somewhere.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15409, new Class[]{LayoutInflater.class}, ItemCompositeLeadsBinding.class);
        if (result.isSupported) {
            return (ItemCompositeLeadsBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeLeadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array;
        // Boolean.TYPE in the type array still records a primitive boolean parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15410, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCompositeLeadsBinding.class);
        if (result.isSupported) {
            return (ItemCompositeLeadsBinding) result.result;
        }
        // attachToRoot is always false: passing parent still lets the inflater build LayoutParams
        // from the XML, and the returned view is then the layout's own root rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.item_composite_leads, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeLeadsBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15411, new Class[]{View.class}, ItemCompositeLeadsBinding.class);
        if (result.isSupported) {
            return (ItemCompositeLeadsBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup breaks out of this labeled block on the first null, so id then holds the ID
        // that failed. For example, if img_status is absent, the three earlier lookups succeed, id
        // is left at R.id.img_status and the exception names that resource. Reaching the return
        // means all fifteen children were found.
        missingId: {
            id = R.id.cdtv_content;
            // findViewById searches the root and its whole subtree, so nesting depth does not
            // matter; if an ID appears more than once, only one of those views is bound. The
            // result is cast to the variable's type, so a view of another class with this ID
            // throws ClassCastException.
            CountDownTimerView cdtvContent = rootView.findViewById(id);
            if (cdtvContent == null) {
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

            id = R.id.img_status;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.layout_group_count_down_time;
            Group layoutGroupCountDownTime = rootView.findViewById(id);
            if (layoutGroupCountDownTime == null) {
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

            id = R.id.tv_count_down_time_tips;
            TextView tvCountDownTimeTips = rootView.findViewById(id);
            if (tvCountDownTimeTips == null) {
                break missingId;
            }

            id = R.id.tv_desc_commodity;
            TextView tvDescCommodity = rootView.findViewById(id);
            if (tvDescCommodity == null) {
                break missingId;
            }

            id = R.id.tv_name_user;
            TextView tvNameUser = rootView.findViewById(id);
            if (tvNameUser == null) {
                break missingId;
            }

            id = R.id.tv_subtitle_commodity;
            TextView tvSubtitleCommodity = rootView.findViewById(id);
            if (tvSubtitleCommodity == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_commodity;
            TextView tvTitleCommodity = rootView.findViewById(id);
            if (tvTitleCommodity == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if bind was given a view that is not
            // a ConstraintLayout; it is reached only after every lookup succeeded.
            return new ItemCompositeLeadsBinding((ConstraintLayout) rootView, cdtvContent,
                    imgAvatarFrameUser, imgAvatarUser, imgStatus, layoutGroupCountDownTime,
                    layoutLineAddress, layoutRootNameUser, layoutSpaceBottom, tvAddress,
                    tvCountDownTimeTips, tvDescCommodity, tvNameUser, tvSubtitleCommodity, tvTime,
                    tvTitleCommodity);
        }
        // Turns the numeric ID into its full resource name for the message; getResourceName itself
        // throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the inflated layout lacks a view this binding requires; the type is
        // NullPointerException although nothing null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
