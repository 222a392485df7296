/*
 * Wraps one inflated profile row of the dashboard in an object with a typed, non-null field for
 * each of nine child views, so callers do not have to look the views up themselves. The inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by ID, then runs
 * the private constructor only when all of them are found. Before running its own body, each
 * method asks PatchProxy.proxy for a result and returns that result instead whenever isSupported
 * is set. All of those calls share the static changeQuickRedirect field.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;

public final class ItemDashboardProfileBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. Nothing in this class
     * assigns it, so any value comes from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the public ones after it are filled only by bind, after its lookups succeed.
     * None of them can be null on a constructed binding.
     */
    @NonNull
    public final HeroGloryFlipperView gloryFlipper;

    @NonNull
    public final HeroUserAgeView iconUserAge;

    @NonNull
    public final TextView iconUserDataProgress;

    @NonNull
    public final AutoFitDraweeView iconVipLevel;

    @NonNull
    public final LinearLayoutCompat iconVipLevelRoot;

    @NonNull
    public final FrameLayout userAvatar;

    @NonNull
    public final HTSimpleDraweeView userAvatarIcon;

    @NonNull
    public final HTSimpleDraweeView userAvatarLevel;

    @NonNull
    public final TextView userName;

    /**
     * Private, so bind is the only way to get an instance. That guarantees every argument here has
     * already been checked for null.
     */
    private ItemDashboardProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeroGloryFlipperView gloryFlipper, @NonNull HeroUserAgeView iconUserAge,
            @NonNull TextView iconUserDataProgress, @NonNull AutoFitDraweeView iconVipLevel,
            @NonNull LinearLayoutCompat iconVipLevelRoot, @NonNull FrameLayout userAvatar,
            @NonNull HTSimpleDraweeView userAvatarIcon, @NonNull HTSimpleDraweeView userAvatarLevel,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.gloryFlipper = gloryFlipper;
        this.iconUserAge = iconUserAge;
        this.iconUserDataProgress = iconUserDataProgress;
        this.iconVipLevel = iconVipLevel;
        this.iconVipLevelRoot = iconVipLevelRoot;
        this.userAvatar = userAvatar;
        this.userAvatarIcon = userAvatarIcon;
        this.userAvatarLevel = userAvatarLevel;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The instance method passes this and false to the proxy, where the static factories below
        // pass null and true. A supported result is cast to ConstraintLayout in place of the
        // stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15452,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemDashboardProfileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15449,
                new Class[]{LayoutInflater.class}, ItemDashboardProfileBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, while the type
        // array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15450,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDashboardProfileBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileBinding) result.result;
        }
        // Inflating against parent but with false lets the parent supply layout params without
        // attaching the view. Attaching happens in the next step, so bind receives the same root
        // either way.
        View root = inflater.inflate(R.layout.item_dashboard_profile, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardProfileBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15451,
                new Class[]{View.class}, ItemDashboardProfileBinding.class);
        if (result.isSupported) {
            return (ItemDashboardProfileBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the first view that
        // was not found. The order of these lookups therefore decides which ID is reported when
        // several are absent.
        missingId: {
            id = R.id.glory_flipper;
            HeroGloryFlipperView gloryFlipper = rootView.findViewById(id);
            if (gloryFlipper == null) {
                break missingId;
            }

            id = R.id.icon_user_age;
            HeroUserAgeView iconUserAge = rootView.findViewById(id);
            if (iconUserAge == null) {
                break missingId;
            }

            id = R.id.icon_user_data_progress;
            TextView iconUserDataProgress = rootView.findViewById(id);
            if (iconUserDataProgress == null) {
                break missingId;
            }

            id = R.id.icon_vip_level;
            AutoFitDraweeView iconVipLevel = rootView.findViewById(id);
            if (iconVipLevel == null) {
                break missingId;
            }

            id = R.id.icon_vip_level_root;
            LinearLayoutCompat iconVipLevelRoot = rootView.findViewById(id);
            if (iconVipLevelRoot == null) {
                break missingId;
            }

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

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout. Any other view type fails here with
            // ClassCastException, not with the missing-view error below.
            return new ItemDashboardProfileBinding((ConstraintLayout) rootView, gloryFlipper,
                    iconUserAge, iconUserDataProgress, iconVipLevel, iconVipLevelRoot, userAvatar,
                    userAvatarIcon, userAvatarLevel, userName);
        }
        // getResourceName turns the numeric id into the package:type/entry form. A missing user
        // name view would give a message ending in com.ralsavex.zennolio:id/user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
