/*
 * Binds the item_dashboard_commodity_item layout to eight typed views. inflate builds the tree,
 * and bind fills the fields in declaration order, checking each looked-up view and throwing a
 * NullPointerException that names the first missing ID. commodityRoot is not looked up; it is the
 * root itself cast to ConstraintLayout, so only seven IDs can fail. getRoot, both inflate
 * overloads and bind first route through PatchProxy with the static changeQuickRedirect, and
 * return its result when the proxy reports support.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemDashboardCommodityItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same view as commodityRoot; both come from the single root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commodityAction;

    @NonNull
    public final TextView commodityDetail;

    /**
     * Declared as plain View, so any widget class with ID commodity_line satisfies bind.
     */
    @NonNull
    public final View commodityLine;

    @NonNull
    public final TextView commodityName;

    @NonNull
    public final ConstraintLayout commodityRoot;

    /**
     * Found by its own ID; bind does not check that userAvatarIcon and userAvatarLevel sit inside
     * this FrameLayout, because every lookup searches from the root.
     */
    @NonNull
    public final FrameLayout userAvatar;

    @NonNull
    public final HTSimpleDraweeView userAvatarIcon;

    @NonNull
    public final HTSimpleDraweeView userAvatarLevel;

    private ItemDashboardCommodityItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commodityAction, @NonNull TextView commodityDetail,
            @NonNull View commodityLine, @NonNull TextView commodityName,
            @NonNull ConstraintLayout commodityRoot, @NonNull FrameLayout userAvatar,
            @NonNull HTSimpleDraweeView userAvatarIcon,
            @NonNull HTSimpleDraweeView userAvatarLevel) {
        this.rootView = rootView;
        this.commodityAction = commodityAction;
        this.commodityDetail = commodityDetail;
        this.commodityLine = commodityLine;
        this.commodityName = commodityName;
        this.commodityRoot = commodityRoot;
        this.userAvatar = userAvatar;
        this.userAvatarIcon = userAvatarIcon;
        this.userAvatarLevel = userAvatarLevel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance-level hook: passes this and the false flag, and returns the proxy result only
        // when isSupported is set.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15436, new Class[0], View.class);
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
    public static ItemDashboardCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15433, new Class[]{LayoutInflater.class}, ItemDashboardCommodityItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardCommodityItemBinding) proxy.result;
        }
        // Delegates with a null parent and attachToParent false, so the result is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15434, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashboardCommodityItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardCommodityItemBinding) proxy.result;
        }
        // attachToRoot false keeps the returned view the layout root, not parent, so bind receives
        // the tree it must search; attaching happens in the next step when asked.
        View root = inflater.inflate(R.layout.item_dashboard_commodity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardCommodityItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15435, new Class[]{View.class}, ItemDashboardCommodityItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardCommodityItemBinding) proxy.result;
        }
        // Holds the ID of the most recent lookup; after a break it identifies the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.commodity_action;
            TextView commodityAction = rootView.findViewById(id);
            if (commodityAction == null) {
                break missingId;
            }

            id = R.id.commodity_detail;
            TextView commodityDetail = rootView.findViewById(id);
            if (commodityDetail == null) {
                break missingId;
            }

            id = R.id.commodity_line;
            View commodityLine = rootView.findViewById(id);
            if (commodityLine == null) {
                break missingId;
            }

            id = R.id.commodity_name;
            TextView commodityName = rootView.findViewById(id);
            if (commodityName == null) {
                break missingId;
            }

            // Placed between the commodity_name and user_avatar checks, so a root of the wrong
            // type throws ClassCastException only after the first four IDs were found.
            ConstraintLayout commodityRoot = (ConstraintLayout) rootView;

            // Lookups continue in field order after the root cast: user_avatar, then its icon,
            // then its level.
            id = R.id.user_avatar;
            FrameLayout userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_icon;
            HTSimpleDraweeView userAvatarIcon = rootView.findViewById(id);
            if (userAvatarIcon == null) {
                break missingId;
            }

            id = R.id.user_avatar_level;
            HTSimpleDraweeView userAvatarLevel = rootView.findViewById(id);
            if (userAvatarLevel == null) {
                break missingId;
            }

            // The root is cast again here for rootView, giving the same object already stored as
            // commodityRoot.
            return new ItemDashboardCommodityItemBinding((ConstraintLayout) rootView, commodityAction,
                    commodityDetail, commodityLine, commodityName, commodityRoot, userAvatar,
                    userAvatarIcon, userAvatarLevel);
        }
        // Example: a tree with every ID except user_avatar_level passes six checks and breaks at
        // the seventh, so the message ends with the resource name of user_avatar_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
