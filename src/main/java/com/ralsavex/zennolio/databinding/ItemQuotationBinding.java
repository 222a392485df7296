/*
 * Binds the item_quotation layout to typed fields, so callers reach its fifteen child views
 * without calling findViewById themselves. Both inflate overloads lead into bind. bind looks up
 * each child and passes the full set to the private constructor, and it can also be called
 * directly on a view inflated elsewhere. Every public method except getRootLayout first offers its
 * call to PatchProxy through the shared changeQuickRedirect, and returns the patched result
 * whenever isSupported is true. A layout that lacks any required child makes bind throw, so a
 * partially filled binding is never returned.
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
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;

public final class ItemQuotationBinding implements ViewBinding {
  /**
   * Static redirect handle read by every PatchProxy.proxy call in this class. Because it is
   * static, one value covers all instances and the static factory methods alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeroGloryFlipperView fvLabelUser;

  @NonNull
  public final ImageView imgAvatarFrameUser;

  @NonNull
  public final ImageView imgAvatarUser;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView layoutActionChat;

  @NonNull
  public final TextView layoutActionPlaceOrder;

  @NonNull
  public final View layoutLineAddress;

  @NonNull
  public final FlexboxLayout layoutRootNameUser;

  @NonNull
  public final Space layoutSpaceBottom;

  @NonNull
  public final ClickableRecyclerView rvOtherMessage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final HeroUserAgeView tvAgeUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null. All fields are final, so a binding keeps for its whole life the views it was built
   * with.
   */
  private ItemQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeroGloryFlipperView fvLabelUser, @NonNull ImageView imgAvatarFrameUser,
      @NonNull ImageView imgAvatarUser, @NonNull ImageView imgCover, @NonNull TextView layoutActionChat,
      @NonNull TextView layoutActionPlaceOrder, @NonNull View layoutLineAddress,
      @NonNull FlexboxLayout layoutRootNameUser, @NonNull Space layoutSpaceBottom,
      @NonNull ClickableRecyclerView rvOtherMessage, @NonNull TextView tvAddress,
      @NonNull HeroUserAgeView tvAgeUser, @NonNull TextView tvName, @NonNull TextView tvNameUser,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fvLabelUser = fvLabelUser;
    this.imgAvatarFrameUser = imgAvatarFrameUser;
    this.imgAvatarUser = imgAvatarUser;
    this.imgCover = imgCover;
    this.layoutActionChat = layoutActionChat;
    this.layoutActionPlaceOrder = layoutActionPlaceOrder;
    this.layoutLineAddress = layoutLineAddress;
    this.layoutRootNameUser = layoutRootNameUser;
    this.layoutSpaceBottom = layoutSpaceBottom;
    this.rvOtherMessage = rvOtherMessage;
    this.tvAddress = tvAddress;
    this.tvAgeUser = tvAgeUser;
    this.tvName = tvName;
    this.tvNameUser = tvNameUser;
    this.tvTime = tvTime;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Asks PatchProxy whether a patch handles this call; if isSupported is true, the patch's
    // result is returned instead of getRootLayout(). Each method in this class passes a different
    // number here.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15755, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    // The same patch check as in getRoot, but this method is static, so null is passed where
    // getRoot passes this.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15752, new Class[]{LayoutInflater.class}, ItemQuotationBinding.class);
    if (result.isSupported) {
      return (ItemQuotationBinding) result.result;
    }
    // With a null parent and no attaching, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 or 0, to fit in the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15753, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuotationBinding.class);
    if (result.isSupported) {
      return (ItemQuotationBinding) result.result;
    }
    // Always inflates with attachToRoot false. A given parent still supplies layout params, and
    // inflate returns the item root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_quotation, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationBinding bind(@NonNull View rootView) {
    // Same patch check; a patch can replace the whole lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15754, new Class[]{View.class}, ItemQuotationBinding.class);
    if (result.isSupported) {
      return (ItemQuotationBinding) result.result;
    }
    // Each lookup records its ID first, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the first one in this order
      // is reported. For example, fv_label_user is reported before tv_time.
      id = R.id.fv_label_user;
      HeroGloryFlipperView fvLabelUser = rootView.findViewById(R.id.fv_label_user);
      if (fvLabelUser == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame_user;
      ImageView imgAvatarFrameUser = rootView.findViewById(R.id.img_avatar_frame_user);
      if (imgAvatarFrameUser == null) {
        break missingId;
      }

      id = R.id.img_avatar_user;
      ImageView imgAvatarUser = rootView.findViewById(R.id.img_avatar_user);
      if (imgAvatarUser == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_action_chat;
      TextView layoutActionChat = rootView.findViewById(R.id.layout_action_chat);
      if (layoutActionChat == null) {
        break missingId;
      }

      id = R.id.layout_action_place_order;
      TextView layoutActionPlaceOrder = rootView.findViewById(R.id.layout_action_place_order);
      if (layoutActionPlaceOrder == null) {
        break missingId;
      }

      id = R.id.layout_line_address;
      View layoutLineAddress = rootView.findViewById(R.id.layout_line_address);
      if (layoutLineAddress == null) {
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

      id = R.id.rv_other_message;
      ClickableRecyclerView rvOtherMessage = rootView.findViewById(R.id.rv_other_message);
      if (rvOtherMessage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age_user;
      HeroUserAgeView tvAgeUser = rootView.findViewById(R.id.tv_age_user);
      if (tvAgeUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = rootView.findViewById(R.id.tv_name_user);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup found its view.
      return new ItemQuotationBinding((ConstraintLayout) rootView, fvLabelUser, imgAvatarFrameUser,
          imgAvatarUser, imgCover, layoutActionChat, layoutActionPlaceOrder, layoutLineAddress,
          layoutRootNameUser, layoutSpaceBottom, rvOtherMessage, tvAddress, tvAgeUser, tvName,
          tvNameUser, tvTime);
    }
    // Example: if only tv_time is absent, id still holds R.id.tv_time from its last assignment,
    // and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
