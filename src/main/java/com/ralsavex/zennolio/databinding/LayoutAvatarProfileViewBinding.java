/*
 * Turns the layout_avatar_profile_view layout into an object with typed references to eleven
 * required child views under a BaseConstraintLayout root. The inflate methods create the tree and
 * hand it to bind, or callers bind a tree they already have. bind fetches each child by ID in a
 * fixed order and casts it to its declared type. The first lookup that returns null stops binding
 * with a NullPointerException naming that ID. The Robust patch proxy can replace any public method
 * except getRootView through the static changeQuickRedirect field.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;

public final class LayoutAvatarProfileViewBinding implements ViewBinding {
    /**
     * One static field shared by the whole class. Each proxied method reads it before running its
     * own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarFrameUser;

    @NonNull
    public final AppCompatImageView avatarUser;

    @NonNull
    public final HeroGloryFlipperView gloryFlipper;

    @NonNull
    public final HeroUserAgeView iconUserAge;

    @NonNull
    public final AppCompatImageView ivOnLine;

    @NonNull
    public final FlexboxLayout layoutName;

    @NonNull
    public final LinearLayout llyLevel;

    /**
     * This field is typed only as View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View rightV;

    @NonNull
    public final TextView tvTimeLocation;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final AutoFitDraweeView tvVipNo;

    /**
     * The constructor is private, and bind is its only caller, once all eleven children have been
     * found.
     */
    private LayoutAvatarProfileViewBinding(@NonNull BaseConstraintLayout rootView,
            @NonNull AppCompatImageView avatarFrameUser, @NonNull AppCompatImageView avatarUser,
            @NonNull HeroGloryFlipperView gloryFlipper, @NonNull HeroUserAgeView iconUserAge,
            @NonNull AppCompatImageView ivOnLine, @NonNull FlexboxLayout layoutName,
            @NonNull LinearLayout llyLevel, @NonNull View rightV, @NonNull TextView tvTimeLocation,
            @NonNull TextView tvUserName, @NonNull AutoFitDraweeView tvVipNo) {
        this.rootView = rootView;
        this.avatarFrameUser = avatarFrameUser;
        this.avatarUser = avatarUser;
        this.gloryFlipper = gloryFlipper;
        this.iconUserAge = iconUserAge;
        this.ivOnLine = ivOnLine;
        this.layoutName = layoutName;
        this.llyLevel = llyLevel;
        this.rightV = rightV;
        this.tvTimeLocation = tvTimeLocation;
        this.tvUserName = tvUserName;
        this.tvVipNo = tvVipNo;
    }

    @NonNull
    public static LayoutAvatarProfileViewBinding bind(@NonNull View view) {
        // A supported patch result is returned as is, and none of the eleven lookups runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15834, new Class[]{View.class}, LayoutAvatarProfileViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarProfileViewBinding) patchProxyResult.result;
        }
        int id;
        // Each null lookup breaks out of the labeled block with id still set to that child's ID,
        // and the code after the block turns it into the error message.
        missingId: {
            // The order of the lookups below decides which ID is reported. If tv_user_name and
            // tv_vip_no are both absent, only tv_user_name appears in the message, because it is
            // checked first.
            id = R.id.avatar_frame_user;
            // Every cast below throws ClassCastException if the view found under that ID has a
            // different class. That exception is separate from the missing-ID error.
            AppCompatImageView avatarFrameUser = (AppCompatImageView) view.findViewById(id);
            if (avatarFrameUser == null) {
                break missingId;
            }

            id = R.id.avatar_user;
            AppCompatImageView avatarUser = (AppCompatImageView) view.findViewById(id);
            if (avatarUser == null) {
                break missingId;
            }

            id = R.id.glory_flipper;
            HeroGloryFlipperView gloryFlipper = (HeroGloryFlipperView) view.findViewById(id);
            if (gloryFlipper == null) {
                break missingId;
            }

            id = R.id.icon_user_age;
            HeroUserAgeView iconUserAge = (HeroUserAgeView) view.findViewById(id);
            if (iconUserAge == null) {
                break missingId;
            }

            id = R.id.iv_on_line;
            AppCompatImageView ivOnLine = (AppCompatImageView) view.findViewById(id);
            if (ivOnLine == null) {
                break missingId;
            }

            id = R.id.layout_name;
            // layoutName must be a FlexboxLayout, from the flexbox library, not a platform layout.
            FlexboxLayout layoutName = (FlexboxLayout) view.findViewById(id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.lly_level;
            LinearLayout llyLevel = (LinearLayout) view.findViewById(id);
            if (llyLevel == null) {
                break missingId;
            }

            id = R.id.right_v;
            // No cast is applied here, matching the View-typed field.
            View rightV = view.findViewById(id);
            if (rightV == null) {
                break missingId;
            }

            id = R.id.tv_time_location;
            TextView tvTimeLocation = (TextView) view.findViewById(id);
            if (tvTimeLocation == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) view.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_vip_no;
            // tvVipNo is cast to a drawee view type, not a TextView, despite its prefix.
            AutoFitDraweeView tvVipNo = (AutoFitDraweeView) view.findViewById(id);
            if (tvVipNo == null) {
                break missingId;
            }

            // The root cast runs only after every child has been found. A wrong root type
            // therefore surfaces as ClassCastException after the children are found, never as a
            // missing-ID error.
            return new LayoutAvatarProfileViewBinding((BaseConstraintLayout) view, avatarFrameUser,
                    avatarUser, gloryFlipper, iconUserAge, ivOnLine, layoutName, llyLevel, rightV,
                    tvTimeLocation, tvUserName, tvVipNo);
        }
        // The message uses the full package:id/entry name of the first absent child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutAvatarProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15832, new Class[]{LayoutInflater.class}, LayoutAvatarProfileViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarProfileViewBinding) patchProxyResult.result;
        }
        // A null parent means no container builds the root's layout params. Pass a parent through
        // the three-argument form when they are needed.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15835, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutAvatarProfileViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15833, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutAvatarProfileViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarProfileViewBinding) patchProxyResult.result;
        }
        // The layout is always inflated unattached and added by hand, so bind receives the new
        // root itself. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_avatar_profile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        // This returns the same BaseConstraintLayout instance that getRoot returns as a View.
        return rootView;
    }
}
