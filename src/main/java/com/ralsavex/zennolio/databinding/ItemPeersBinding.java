/*
 * Binds the item_peers layout, whose FrameLayout root holds 23 required views, one of which
 * (top_view) is wrapped in a LayoutPeersPersonalBinding. bind walks the IDs in a fixed order and
 * stops at the first one that is absent, throwing with its resource name. Otherwise bind builds
 * the binding with every field set. The inflate overloads funnel into bind, and every public
 * method first offers its call to PatchProxy through the static changeQuickRedirect, returning the
 * proxy's result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;

public final class ItemPeersBinding implements ViewBinding {
    /**
     * Static and shared: every method here passes this same value to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgRead;

    /**
     * Held as a plain View because bind does not cast it. viewDot3, viewDot4 and viewMaskRead are
     * held the same way.
     */
    @NonNull
    public final View layoutSpaceHot;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final LinearLayout llyCatPriceInfo;

    @NonNull
    public final LinearLayout llyHot;

    @NonNull
    public final ClickableRecyclerView llyImgContainer;

    @NonNull
    public final ConstraintLayout rlBottom;

    /**
     * A nested binding rather than a view: bind wraps the top_view child with
     * LayoutPeersPersonalBinding.bind, so the child's inner views are reached through this field.
     */
    @NonNull
    public final LayoutPeersPersonalBinding topView;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvCatPriceInfo;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExposure;

    /**
     * Despite its prefix this is an ImageView, and bind casts it as one. Changing its type in the
     * layout means changing this field and that cast together.
     */
    @NonNull
    public final ImageView tvHot;

    @NonNull
    public final TextView tvHotInfo;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final AppCompatTextView tvReEdit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDot3;

    @NonNull
    public final View viewDot4;

    @NonNull
    public final View viewMaskRead;

    /**
     * Called only from bind, once all lookups have succeeded. Arguments follow field order, so
     * adding a view means updating the parameter list and the call in bind together.
     */
    private ItemPeersBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imgRead,
            @NonNull View layoutSpaceHot,
            @NonNull LinearLayout llyBottom,
            @NonNull LinearLayout llyCatPriceInfo,
            @NonNull LinearLayout llyHot,
            @NonNull ClickableRecyclerView llyImgContainer,
            @NonNull ConstraintLayout rlBottom,
            @NonNull LayoutPeersPersonalBinding topView,
            @NonNull TextView tvCall,
            @NonNull TextView tvCatPriceInfo,
            @NonNull TextView tvChat,
            @NonNull TextView tvComment,
            @NonNull TextView tvContent,
            @NonNull TextView tvExposure,
            @NonNull ImageView tvHot,
            @NonNull TextView tvHotInfo,
            @NonNull TextView tvLike,
            @NonNull TextView tvLocation,
            @NonNull AppCompatTextView tvReEdit,
            @NonNull TextView tvTitle,
            @NonNull View viewDot3,
            @NonNull View viewDot4,
            @NonNull View viewMaskRead) {
        this.rootView = rootView;
        this.imgRead = imgRead;
        this.layoutSpaceHot = layoutSpaceHot;
        this.llyBottom = llyBottom;
        this.llyCatPriceInfo = llyCatPriceInfo;
        this.llyHot = llyHot;
        this.llyImgContainer = llyImgContainer;
        this.rlBottom = rlBottom;
        this.topView = topView;
        this.tvCall = tvCall;
        this.tvCatPriceInfo = tvCatPriceInfo;
        this.tvChat = tvChat;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvExposure = tvExposure;
        this.tvHot = tvHot;
        this.tvHotInfo = tvHotInfo;
        this.tvLike = tvLike;
        this.tvLocation = tvLocation;
        this.tvReEdit = tvReEdit;
        this.tvTitle = tvTitle;
        this.viewDot3 = viewDot3;
        this.viewDot4 = viewDot4;
        this.viewMaskRead = viewMaskRead;
    }

    @NonNull
    public static ItemPeersBinding bind(@NonNull View rootView) {
        // The null target and true flag mark a static call, and the number and Class array
        // identify bind to the proxy. A supported result is returned before any lookup runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15658, new Class[]{View.class},
                ItemPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBinding) proxyResult.result;
        }

        // id tracks the ID currently being looked up. Any failed lookup breaks out of the labelled
        // block, and the code after the block reports whatever id holds at that point.
        int id;
        missingId:
        {
            id = R.id.img_read;
            ImageView imgRead = (ImageView) rootView.findViewById(R.id.img_read);
            if (imgRead == null) {
                break missingId;
            }

            id = R.id.layout_space_hot;
            // No cast here, so any View type at this ID is accepted.
            View layoutSpaceHot = rootView.findViewById(R.id.layout_space_hot);
            if (layoutSpaceHot == null) {
                break missingId;
            }

            id = R.id.lly_bottom;
            LinearLayout llyBottom = (LinearLayout) rootView.findViewById(R.id.lly_bottom);
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.lly_cat_price_info;
            LinearLayout llyCatPriceInfo = (LinearLayout) rootView.findViewById(R.id.lly_cat_price_info);
            if (llyCatPriceInfo == null) {
                break missingId;
            }

            id = R.id.lly_hot;
            LinearLayout llyHot = (LinearLayout) rootView.findViewById(R.id.lly_hot);
            if (llyHot == null) {
                break missingId;
            }

            id = R.id.lly_img_container;
            ClickableRecyclerView llyImgContainer = (ClickableRecyclerView) rootView.findViewById(R.id.lly_img_container);
            if (llyImgContainer == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            ConstraintLayout rlBottom = (ConstraintLayout) rootView.findViewById(R.id.rl_bottom);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.top_view;
            // top_view is first checked as a plain View, so that a missing include is reported by
            // this bind under its own ID.
            View topView = rootView.findViewById(R.id.top_view);
            if (topView == null) {
                break missingId;
            }
            // This runs before the remaining lookups. If the nested bind throws, its exception
            // propagates before tv_call and the later IDs are checked.
            LayoutPeersPersonalBinding binding_topView = LayoutPeersPersonalBinding.bind(topView);

            id = R.id.tv_call;
            TextView tvCall = (TextView) rootView.findViewById(R.id.tv_call);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_cat_price_info;
            TextView tvCatPriceInfo = (TextView) rootView.findViewById(R.id.tv_cat_price_info);
            if (tvCatPriceInfo == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = (TextView) rootView.findViewById(R.id.tv_chat);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = (TextView) rootView.findViewById(R.id.tv_comment);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_exposure;
            TextView tvExposure = (TextView) rootView.findViewById(R.id.tv_exposure);
            if (tvExposure == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            ImageView tvHot = (ImageView) rootView.findViewById(R.id.tv_hot);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_hot_info;
            TextView tvHotInfo = (TextView) rootView.findViewById(R.id.tv_hot_info);
            if (tvHotInfo == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = (TextView) rootView.findViewById(R.id.tv_like);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(R.id.tv_location);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_re_edit;
            // Cast to AppCompatTextView, a TextView subclass. A view at this ID that is not an
            // AppCompatTextView makes the cast throw ClassCastException.
            AppCompatTextView tvReEdit = (AppCompatTextView) rootView.findViewById(R.id.tv_re_edit);
            if (tvReEdit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_dot3;
            View viewDot3 = rootView.findViewById(R.id.view_dot3);
            if (viewDot3 == null) {
                break missingId;
            }

            id = R.id.view_dot4;
            View viewDot4 = rootView.findViewById(R.id.view_dot4);
            if (viewDot4 == null) {
                break missingId;
            }

            id = R.id.view_mask_read;
            View viewMaskRead = rootView.findViewById(R.id.view_mask_read);
            if (viewMaskRead == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after every lookup. A root of the wrong
            // type therefore throws ClassCastException rather than the missing-view exception.
            return new ItemPeersBinding((FrameLayout) rootView, imgRead, layoutSpaceHot, llyBottom,
                    llyCatPriceInfo, llyHot, llyImgContainer, rlBottom, binding_topView, tvCall,
                    tvCatPriceInfo, tvChat, tvComment, tvContent, tvExposure, tvHot, tvHotInfo,
                    tvLike, tvLocation, tvReEdit, tvTitle, viewDot3, viewDot4, viewMaskRead);
        }
        // Turns the failing numeric id into its resource name. For example, a missing view_dot4
        // yields a message ending in that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPeersBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15656, new Class[]{LayoutInflater.class},
                ItemPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBinding) proxyResult.result;
        }

        // Detached inflation with no parent, so the root takes no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15659, new Class[]{},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Returns the same root as getRootView, widened to View.
        return getRootView();
    }

    @NonNull
    public static ItemPeersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the argument array
        // holds Objects.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15657, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemPeersBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBinding) proxyResult.result;
        }

        // Inflated with attach set to false so that bind receives the item's own FrameLayout. The
        // view is then added manually when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_peers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }
}
