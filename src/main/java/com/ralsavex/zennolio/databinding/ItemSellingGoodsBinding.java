/*
 * Wraps the item_selling_goods layout so callers get typed references to its root ConstraintLayout
 * and nineteen named child views instead of looking each one up themselves. Callers either call an
 * inflate overload, which builds the view tree and hands it to bind, or call bind directly on a
 * tree they already inflated. bind resolves every child by ID and then runs the private
 * constructor, which only stores the references. Every public method first offers the call to
 * PatchProxy with the static changeQuickRedirect field, and returns the patched result instead of
 * running its own body whenever that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.CircleImageView;
import com.ralsavex.zennolio.business.selling.view.SellingHeroUserAgeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemSellingGoodsBinding implements ViewBinding {
  // Hot-fix hook; when a patch is installed the proxied methods may be redirected.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The view handed to bind, cast to ConstraintLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child found by its matching ID in bind. None is null once
   * construction succeeds, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat btnRoot;

  @NonNull
  public final TextView groupCommonTransaction;

  @NonNull
  public final CircleImageView groupImg;

  @NonNull
  public final ConstraintLayout groupRoot;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final HorizontalScrollView headLabels;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final SellingHeroUserAgeView iconUserAge;

  @NonNull
  public final HTSimpleDraweeView ivHeadBottom;

  @NonNull
  public final LinearLayoutCompat labelsLinear;

  @NonNull
  public final FrameLayout layoutGloryFilpperRoot;

  @NonNull
  public final LinearLayoutCompat nameRoot;

  @NonNull
  public final TextView nameTransaction;

  @NonNull
  public final TextView sellingGoodsName;

  @NonNull
  public final TextView sellingGoodsPrice;

  @NonNull
  public final TextView sellingGoodsPriceValue;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ZZSimpleDraweeView zzUserHeader;

  /**
   * Only stores the references; all lookups and null checks happen in bind, which is the only
   * caller.
   */
  private ItemSellingGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnRoot, @NonNull TextView groupCommonTransaction,
      @NonNull CircleImageView groupImg, @NonNull ConstraintLayout groupRoot,
      @NonNull TextView groupTitle, @NonNull HorizontalScrollView headLabels,
      @NonNull AppCompatImageView iconAddress, @NonNull SellingHeroUserAgeView iconUserAge,
      @NonNull HTSimpleDraweeView ivHeadBottom, @NonNull LinearLayoutCompat labelsLinear,
      @NonNull FrameLayout layoutGloryFilpperRoot, @NonNull LinearLayoutCompat nameRoot,
      @NonNull TextView nameTransaction, @NonNull TextView sellingGoodsName,
      @NonNull TextView sellingGoodsPrice, @NonNull TextView sellingGoodsPriceValue,
      @NonNull LinearLayoutCompat titleRoot, @NonNull TextView tvAddress,
      @NonNull ZZSimpleDraweeView zzUserHeader) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.groupCommonTransaction = groupCommonTransaction;
    this.groupImg = groupImg;
    this.groupRoot = groupRoot;
    this.groupTitle = groupTitle;
    this.headLabels = headLabels;
    this.iconAddress = iconAddress;
    this.iconUserAge = iconUserAge;
    this.ivHeadBottom = ivHeadBottom;
    this.labelsLinear = labelsLinear;
    this.layoutGloryFilpperRoot = layoutGloryFilpperRoot;
    this.nameRoot = nameRoot;
    this.nameTransaction = nameTransaction;
    this.sellingGoodsName = sellingGoodsName;
    this.sellingGoodsPrice = sellingGoodsPrice;
    this.sellingGoodsPriceValue = sellingGoodsPriceValue;
    this.titleRoot = titleRoot;
    this.tvAddress = tvAddress;
    this.zzUserHeader = zzUserHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // There are no arguments, so an empty array and an empty type list go to the proxy. The
    // receiver is this and the static flag is false because getRoot is an instance method. The
    // proxy is told the return type is View, so a patched result is cast to ConstraintLayout
    // before returning.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15771,
        new Class[0], View.class);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    // Without a patch, returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemSellingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a static method, so the receiver is null and the static flag is true.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15768,
        new Class[]{LayoutInflater.class}, ItemSellingGoodsBinding.class);
    if (result.isSupported) {
      return (ItemSellingGoodsBinding) result.result;
    }
    // Delegates with no parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is boxed as a Byte holding 1 or 0 for the argument array, while the
    // type list still names boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15769,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSellingGoodsBinding.class);
    if (result.isSupported) {
      return (ItemSellingGoodsBinding) result.result;
    }
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root rather than the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.item_selling_goods, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind so that freshly inflated trees and trees inflated elsewhere are checked
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ItemSellingGoodsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15770,
        new Class[]{View.class}, ItemSellingGoodsBinding.class);
    if (result.isSupported) {
      return (ItemSellingGoodsBinding) result.result;
    }
    // Holds the ID being looked up. After a break it still names the view that was missing, which
    // the message after the block reports.
    int id;
    // Each lookup below breaks out of this labelled block on the first null, so the constructor
    // call at its end runs only when all nineteen views were found.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both group_img and tv_address are absent, id is left at group_img and the block exits
      // there without checking the rest.
      id = R.id.btn_root;
      LinearLayoutCompat btnRoot = rootView.findViewById(id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.group_common_transaction;
      TextView groupCommonTransaction = rootView.findViewById(id);
      if (groupCommonTransaction == null) {
        break missingId;
      }

      id = R.id.group_img;
      CircleImageView groupImg = rootView.findViewById(id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.group_root;
      ConstraintLayout groupRoot = rootView.findViewById(id);
      if (groupRoot == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.head_labels;
      HorizontalScrollView headLabels = rootView.findViewById(id);
      if (headLabels == null) {
        break missingId;
      }

      id = R.id.icon_address;
      AppCompatImageView iconAddress = rootView.findViewById(id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.icon_user_age;
      SellingHeroUserAgeView iconUserAge = rootView.findViewById(id);
      if (iconUserAge == null) {
        break missingId;
      }

      id = R.id.iv_head_bottom;
      HTSimpleDraweeView ivHeadBottom = rootView.findViewById(id);
      if (ivHeadBottom == null) {
        break missingId;
      }

      id = R.id.labels_linear;
      LinearLayoutCompat labelsLinear = rootView.findViewById(id);
      if (labelsLinear == null) {
        break missingId;
      }

      id = R.id.layout_glory_filpper_root;
      FrameLayout layoutGloryFilpperRoot = rootView.findViewById(id);
      if (layoutGloryFilpperRoot == null) {
        break missingId;
      }

      id = R.id.name_root;
      LinearLayoutCompat nameRoot = rootView.findViewById(id);
      if (nameRoot == null) {
        break missingId;
      }

      id = R.id.name_transaction;
      TextView nameTransaction = rootView.findViewById(id);
      if (nameTransaction == null) {
        break missingId;
      }

      id = R.id.selling_goods_name;
      TextView sellingGoodsName = rootView.findViewById(id);
      if (sellingGoodsName == null) {
        break missingId;
      }

      id = R.id.selling_goods_price;
      TextView sellingGoodsPrice = rootView.findViewById(id);
      if (sellingGoodsPrice == null) {
        break missingId;
      }

      id = R.id.selling_goods_price_value;
      TextView sellingGoodsPriceValue = rootView.findViewById(id);
      if (sellingGoodsPriceValue == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.zz_user_header;
      ZZSimpleDraweeView zzUserHeader = rootView.findViewById(id);
      if (zzUserHeader == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout only here, after every child was found, so a
      // root of another type fails with ClassCastException rather than with the missing-view
      // message.
      return new ItemSellingGoodsBinding((ConstraintLayout) rootView, btnRoot,
          groupCommonTransaction, groupImg, groupRoot, groupTitle, headLabels, iconAddress,
          iconUserAge, ivHeadBottom, labelsLinear, layoutGloryFilpperRoot, nameRoot,
          nameTransaction, sellingGoodsName, sellingGoodsPrice, sellingGoodsPriceValue, titleRoot,
          tvAddress, zzUserHeader);
    }
    // getResourceName turns the integer ID into its full package:id/entry name, so a missing
    // group_img yields "Missing required view with ID: " followed by the package prefix and
    // id/group_img.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller handling a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
