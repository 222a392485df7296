/*
 * Binds the layout_peers_personal layout, a ConstraintLayout root with eighteen child views looked
 * up by id, to typed fields. inflate builds the view tree and passes its root to bind. bind finds
 * each child in field order and stops at the first one missing with an exception naming it; only
 * when all are found does the private constructor store them. rlTitle is not looked up but is the
 * root itself. Each public method first goes through PatchProxy with the shared static
 * changeQuickRedirect, and returns the proxy's result when the proxy reports the call as
 * supported.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutPeersPersonalBinding implements ViewBinding {

  /**
   * Shared static hook handed to every PatchProxy.proxy call in this class; each method returns
   * the proxy's result instead of running its own body when the proxy reports the call as
   * supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final HeroGloryFlipperView gloryFlipper;

  @NonNull
  public final HeroUserAgeView iconUserAge;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivOnLine;

  @NonNull
  public final FrameLayout layoutFollow;

  @NonNull
  public final FlexboxLayout layoutName;

  /**
   * Typed as plain View, so any view class carrying R.id.layout_space satisfies bind without a
   * narrower cast.
   */
  @NonNull
  public final View layoutSpace;

  @NonNull
  public final LinearLayout llyAuth;

  @NonNull
  public final LinearLayout llyLevel;

  /**
   * Not a child view: bind assigns the root itself, so rlTitle and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AutoFitDraweeView tvVipNo;

  @NonNull
  public final HTSimpleDraweeView zdHeader;

  @NonNull
  public final HTSimpleDraweeView zdParent;

  @NonNull
  public final ZZSimpleDraweeView zzTopCropView;

  private LayoutPeersPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout avatar,
      @NonNull HeroGloryFlipperView gloryFlipper, @NonNull HeroUserAgeView iconUserAge,
      @NonNull ImageView ivFollow, @NonNull ImageView ivOnLine,
      @NonNull FrameLayout layoutFollow, @NonNull FlexboxLayout layoutName, @NonNull View layoutSpace,
      @NonNull LinearLayout llyAuth, @NonNull LinearLayout llyLevel,
      @NonNull ConstraintLayout rlTitle, @NonNull TextView tvAttention, @NonNull TextView tvDesc,
      @NonNull TextView tvNo, @NonNull TextView tvUserName, @NonNull AutoFitDraweeView tvVipNo,
      @NonNull HTSimpleDraweeView zdHeader, @NonNull HTSimpleDraweeView zdParent,
      @NonNull ZZSimpleDraweeView zzTopCropView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gloryFlipper = gloryFlipper;
    this.iconUserAge = iconUserAge;
    this.ivFollow = ivFollow;
    this.ivOnLine = ivOnLine;
    this.layoutFollow = layoutFollow;
    this.layoutName = layoutName;
    this.layoutSpace = layoutSpace;
    this.llyAuth = llyAuth;
    this.llyLevel = llyLevel;
    this.rlTitle = rlTitle;
    this.tvAttention = tvAttention;
    this.tvDesc = tvDesc;
    this.tvNo = tvNo;
    this.tvUserName = tvUserName;
    this.tvVipNo = tvVipNo;
    this.zdHeader = zdHeader;
    this.zdParent = zdParent;
    this.zzTopCropView = zzTopCropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 16117, new Class[]{},
            View.class);
    if (proxy.isSupported) {
      return (ConstraintLayout) proxy.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutPeersPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16114,
            new Class[]{LayoutInflater.class}, LayoutPeersPersonalBinding.class);
    if (proxy.isSupported) {
      return (LayoutPeersPersonalBinding) proxy.result;
    }
    // With a null parent the inflated root gets no LayoutParams from a parent and nothing is
    // attached; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeersPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16115,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutPeersPersonalBinding.class);
    if (proxy.isSupported) {
      return (LayoutPeersPersonalBinding) proxy.result;
    }
    // Always inflated with attachToRoot false, so the returned view is the layout's root, not
    // parent; a given parent only supplies LayoutParams here. attachToParent true therefore needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_peers_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeersPersonalBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16116,
            new Class[]{View.class}, LayoutPeersPersonalBinding.class);
    if (proxy.isSupported) {
      return (LayoutPeersPersonalBinding) proxy.result;
    }

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId:
    {
      // Lookups run in field order and the first null ends them, so when several ids are absent
      // the message names only the earliest. With both avatar and zd_header absent, it reports
      // avatar.
      id = R.id.avatar;
      FrameLayout avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_on_line;
      ImageView ivOnLine = rootView.findViewById(id);
      if (ivOnLine == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      FrameLayout layoutFollow = rootView.findViewById(id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layout_name;
      FlexboxLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_space;
      View layoutSpace = rootView.findViewById(id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.lly_auth;
      LinearLayout llyAuth = rootView.findViewById(id);
      if (llyAuth == null) {
        break missingId;
      }

      id = R.id.lly_level;
      LinearLayout llyLevel = rootView.findViewById(id);
      if (llyLevel == null) {
        break missingId;
      }

      // There is no lookup or null check for rlTitle because the root is reused. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before tv_attention and the
      // later ids are checked.
      ConstraintLayout rlTitle = (ConstraintLayout) rootView;

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_no;
      // The declared types must match the layout's classes. A view with this id but another class
      // fails at this assignment with ClassCastException, not with the missing-view error.
      AutoFitDraweeView tvVipNo = rootView.findViewById(id);
      if (tvVipNo == null) {
        break missingId;
      }

      id = R.id.zd_header;
      HTSimpleDraweeView zdHeader = rootView.findViewById(id);
      if (zdHeader == null) {
        break missingId;
      }

      id = R.id.zd_parent;
      HTSimpleDraweeView zdParent = rootView.findViewById(id);
      if (zdParent == null) {
        break missingId;
      }

      id = R.id.zz_top_crop_view;
      ZZSimpleDraweeView zzTopCropView = rootView.findViewById(id);
      if (zzTopCropView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlTitle, so the binding holds two
      // references to one view.
      return new LayoutPeersPersonalBinding((ConstraintLayout) rootView, avatar, gloryFlipper,
          iconUserAge, ivFollow, ivOnLine, layoutFollow, layoutName, layoutSpace, llyAuth, llyLevel,
          rlTitle, tvAttention, tvDesc, tvNo, tvUserName, tvVipNo, zdHeader, zdParent,
          zzTopCropView);
    }
    // getResourceName expands the id left by the failed lookup, so R.id.tv_desc becomes its
    // package:id/tv_desc name, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
