/*
 * Holds typed references to the six children of the item_price_card layout, a LinearLayout root
 * holding a FrameLayout, two HTSimpleDraweeView views and three text views. The inflate overloads
 * produce the root and pass it to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws an exception that names the first id it could not find. All public
 * methods defer to PatchProxy first and run their own body only when the patch result is not
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemPriceCardBinding implements ViewBinding {
  /**
   * Static redirect consulted by PatchProxy on every call, shared by instances and static
   * factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the popup binding, no field aliases the root; every child comes from its own id lookup.
   */
  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final HTSimpleDraweeView avatarIcon;

  @NonNull
  public final HTSimpleDraweeView avatarLevel;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView visitOnlineState;

  /**
   * Private; bind calls it only after all six lookups succeed.
   */
  private ItemPriceCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatar,
      @NonNull HTSimpleDraweeView avatarIcon, @NonNull HTSimpleDraweeView avatarLevel,
      @NonNull TextView tvDealTitle, @NonNull TextView tvTitle,
      @NonNull TextView visitOnlineState) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.avatarLevel = avatarLevel;
    this.tvDealTitle = tvDealTitle;
    this.tvTitle = tvTitle;
    this.visitOnlineState = visitOnlineState;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance method, so this is passed and the static flag is false.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15683,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15680,
        new Class[]{LayoutInflater.class}, ItemPriceCardBinding.class);
    if (result.isSupported) {
      return (ItemPriceCardBinding) result.result;
    }
    // Passing a null parent and false means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15681,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceCardBinding.class);
    if (result.isSupported) {
      return (ItemPriceCardBinding) result.result;
    }
    // Inflated without attaching so the layout root is what gets bound.
    View root = inflater.inflate(R.layout.item_price_card, parent, false);
    // A true flag with a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceCardBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15682,
        new Class[]{View.class}, ItemPriceCardBinding.class);
    if (result.isSupported) {
      return (ItemPriceCardBinding) result.result;
    }
    // id holds the first required view that could not be found, for the error message
    int id;
    // The block ends early at the first null lookup, leaving id on that view. For example, if
    // avatar_level is missing, avatar and avatar_icon have already been found, avatar_level is
    // reported, and the three text views are never searched.
    missingId: {
      id = R.id.avatar;
      FrameLayout avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      HTSimpleDraweeView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatar_level;
      HTSimpleDraweeView avatarLevel = rootView.findViewById(id);
      if (avatarLevel == null) {
        break missingId;
      }

      id = R.id.tv_deal_title;
      TextView tvDealTitle = rootView.findViewById(id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visit_online_state;
      TextView visitOnlineState = rootView.findViewById(id);
      if (visitOnlineState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a root of another
      // type throws ClassCastException.
      return new ItemPriceCardBinding((LinearLayout) rootView, avatar, avatarIcon, avatarLevel,
          tvDealTitle, tvTitle, visitOnlineState);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
