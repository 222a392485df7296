/*
 * Holds typed references to the root ConstraintLayout of the commodity-moments publish layout and
 * thirty-seven of its child views, among them edit fields, flow layouts, a RecyclerView, a filter
 * bar and a title bar. Both inflate paths create the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only after every lookup
 * succeeds; otherwise it throws NullPointerException with the resource name of the first id not
 * found. Every static method first offers its call to PatchProxy.proxy, and when the proxy reports
 * isSupported it returns that result and skips its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.FlowLayout;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.common.widget.HeroTextView;

/**
 * The holder is immutable: every field is final and set once by the private constructor, so
 * callers can read views from it but cannot replace them.
 */
public final class FragmentPublishCommodityMomentsBinding implements ViewBinding {
  /**
   * Hook passed to PatchProxy.proxy by both inflate methods and by bind; getRoot and the
   * constructor never consult it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as the view given to bind, narrowed to ConstraintLayout, and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAfterSaleList;

  @NonNull
  public final TextView addAfterSaleTitle;

  @NonNull
  public final ConstraintLayout addDescList;

  @NonNull
  public final FlowLayout addDescListFlow;

  @NonNull
  public final TextView addDescListTitle;

  @NonNull
  public final TextView addDescListTitleNone;

  @NonNull
  public final ConstraintLayout addImei;

  @NonNull
  public final TextView addImeiTitle;

  @NonNull
  public final ConstraintLayout addPriceList;

  @NonNull
  public final TextView addPriceTitle;

  @NonNull
  public final ConstraintLayout addShippingList;

  @NonNull
  public final FlowLayout addShippingTimeFlow;

  @NonNull
  public final ConstraintLayout addShippingTimeList;

  @NonNull
  public final TextView addShippingTimeTitle;

  @NonNull
  public final TextView addShippingTitle;

  @NonNull
  public final HeroTextView commodityHint;

  @NonNull
  public final AppCompatEditText etImei;

  @NonNull
  public final FilterBarView fgFilterBar;

  @NonNull
  public final RelativeLayout fgFilterBarRoot;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TitleBarLayout layoutTitle;

  @NonNull
  public final TextView pubTime;

  @NonNull
  public final AppCompatEditText publishAfterSaleEdit;

  @NonNull
  public final TextView publishAfterSaleNum;

  @NonNull
  public final AppCompatEditText publishCommodityDetailEdit;

  @NonNull
  public final RecyclerView publishCommodityDetailImg;

  @NonNull
  public final TextView publishCommodityDetailImgTitle;

  @NonNull
  public final TextView publishCommodityDetailNum;

  @NonNull
  public final AppCompatEditText publishCommodityEdit;

  @NonNull
  public final AppCompatImageView publishCommodityEditClear;

  @NonNull
  public final AppCompatTextView publishCommodityTextSub;

  /**
   * Typed as AppCompatTextView despite the name, so only TextView methods are reachable through
   * this field without a further cast.
   */
  @NonNull
  public final AppCompatTextView publishPriceEdit;

  @NonNull
  public final TextView publishShippingEdit;

  @NonNull
  public final HeroTextView ruleDesc;

  @NonNull
  public final HeroTextView ruleDescMore;

  @NonNull
  public final AppCompatTextView ruleTitle;

  /**
   * Private and called only from bind. The argument order must match the field list, and because
   * many neighbouring parameters share a type, such as addDescListTitle and addDescListTitleNone,
   * swapping a pair would still compile but wire the wrong views.
   */
  private FragmentPublishCommodityMomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAfterSaleList, @NonNull TextView addAfterSaleTitle,
      @NonNull ConstraintLayout addDescList, @NonNull FlowLayout addDescListFlow,
      @NonNull TextView addDescListTitle, @NonNull TextView addDescListTitleNone,
      @NonNull ConstraintLayout addImei, @NonNull TextView addImeiTitle,
      @NonNull ConstraintLayout addPriceList, @NonNull TextView addPriceTitle,
      @NonNull ConstraintLayout addShippingList, @NonNull FlowLayout addShippingTimeFlow,
      @NonNull ConstraintLayout addShippingTimeList, @NonNull TextView addShippingTimeTitle,
      @NonNull TextView addShippingTitle, @NonNull HeroTextView commodityHint,
      @NonNull AppCompatEditText etImei, @NonNull FilterBarView fgFilterBar,
      @NonNull RelativeLayout fgFilterBarRoot, @NonNull ImageView ivOcr, @NonNull ImageView ivScan,
      @NonNull TitleBarLayout layoutTitle, @NonNull TextView pubTime,
      @NonNull AppCompatEditText publishAfterSaleEdit, @NonNull TextView publishAfterSaleNum,
      @NonNull AppCompatEditText publishCommodityDetailEdit,
      @NonNull RecyclerView publishCommodityDetailImg,
      @NonNull TextView publishCommodityDetailImgTitle, @NonNull TextView publishCommodityDetailNum,
      @NonNull AppCompatEditText publishCommodityEdit,
      @NonNull AppCompatImageView publishCommodityEditClear,
      @NonNull AppCompatTextView publishCommodityTextSub,
      @NonNull AppCompatTextView publishPriceEdit, @NonNull TextView publishShippingEdit,
      @NonNull HeroTextView ruleDesc, @NonNull HeroTextView ruleDescMore,
      @NonNull AppCompatTextView ruleTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.addAfterSaleList = addAfterSaleList;
    this.addAfterSaleTitle = addAfterSaleTitle;
    this.addDescList = addDescList;
    this.addDescListFlow = addDescListFlow;
    this.addDescListTitle = addDescListTitle;
    this.addDescListTitleNone = addDescListTitleNone;
    this.addImei = addImei;
    this.addImeiTitle = addImeiTitle;
    this.addPriceList = addPriceList;
    this.addPriceTitle = addPriceTitle;
    this.addShippingList = addShippingList;
    this.addShippingTimeFlow = addShippingTimeFlow;
    this.addShippingTimeList = addShippingTimeList;
    this.addShippingTimeTitle = addShippingTimeTitle;
    this.addShippingTitle = addShippingTitle;
    this.commodityHint = commodityHint;
    this.etImei = etImei;
    this.fgFilterBar = fgFilterBar;
    this.fgFilterBarRoot = fgFilterBarRoot;
    this.ivOcr = ivOcr;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.pubTime = pubTime;
    this.publishAfterSaleEdit = publishAfterSaleEdit;
    this.publishAfterSaleNum = publishAfterSaleNum;
    this.publishCommodityDetailEdit = publishCommodityDetailEdit;
    this.publishCommodityDetailImg = publishCommodityDetailImg;
    this.publishCommodityDetailImgTitle = publishCommodityDetailImgTitle;
    this.publishCommodityDetailNum = publishCommodityDetailNum;
    this.publishCommodityEdit = publishCommodityEdit;
    this.publishCommodityEditClear = publishCommodityEditClear;
    this.publishCommodityTextSub = publishCommodityTextSub;
    this.publishPriceEdit = publishPriceEdit;
    this.publishShippingEdit = publishShippingEdit;
    this.ruleDesc = ruleDesc;
    this.ruleDescMore = ruleDescMore;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, so for a holder built by inflate it is the inflated layout
    // root whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentPublishCommodityMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 15277, new Class[]{ LayoutInflater.class }, FragmentPublishCommodityMomentsBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishCommodityMomentsBinding) proxyResult.result;
    }
    // Passes a null parent and false, so the root is detached and has no layout params generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishCommodityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte((attachToParent ? (byte) 1 : (byte) 0)) }, null, changeQuickRedirect, true, 15278, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class }, FragmentPublishCommodityMomentsBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishCommodityMomentsBinding) proxyResult.result;
    }
    // Inflating with attach false and then adding by hand keeps the parent's layout params on the
    // root and makes sure bind receives the layout root; attaching during inflation would have
    // returned the parent instead.
    View root = inflater.inflate(R.layout.fragment_publish_commodity_moments, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root even after addView, so the lookups search only the inflated
    // subtree and never the parent's other children.
    return bind(root);
  }

  @NonNull
  public static FragmentPublishCommodityMomentsBinding bind(@NonNull View rootView) {
    // When the proxy reports isSupported, none of the lookups run and the holder comes straight
    // from the proxy's result.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 15279, new Class[]{ View.class }, FragmentPublishCommodityMomentsBinding.class);
    if (proxyResult.isSupported) {
          return (FragmentPublishCommodityMomentsBinding) proxyResult.result;
    }
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The code after this block runs only through a break, so it always reports a missing view;
    // the only normal exit is the return inside the block.
    missingId: {
      // Lookups run in the order written and stop at the first null, so when several ids are
      // absent only the earliest one in this sequence is named in the exception.
      id = R.id.add_after_sale_list;
      ConstraintLayout addAfterSaleList = rootView.findViewById(id);
      if (addAfterSaleList == null) {
        break missingId;
      }

      id = R.id.add_after_sale_title;
      TextView addAfterSaleTitle = rootView.findViewById(id);
      if (addAfterSaleTitle == null) {
        break missingId;
      }

      id = R.id.add_desc_list;
      ConstraintLayout addDescList = rootView.findViewById(id);
      if (addDescList == null) {
        break missingId;
      }

      id = R.id.add_desc_list_flow;
      FlowLayout addDescListFlow = rootView.findViewById(id);
      if (addDescListFlow == null) {
        break missingId;
      }

      id = R.id.add_desc_list_title;
      TextView addDescListTitle = rootView.findViewById(id);
      if (addDescListTitle == null) {
        break missingId;
      }

      id = R.id.add_desc_list_title_none;
      TextView addDescListTitleNone = rootView.findViewById(id);
      if (addDescListTitleNone == null) {
        break missingId;
      }

      id = R.id.add_imei;
      ConstraintLayout addImei = rootView.findViewById(id);
      if (addImei == null) {
        break missingId;
      }

      id = R.id.add_imei_title;
      TextView addImeiTitle = rootView.findViewById(id);
      if (addImeiTitle == null) {
        break missingId;
      }

      id = R.id.add_price_list;
      ConstraintLayout addPriceList = rootView.findViewById(id);
      if (addPriceList == null) {
        break missingId;
      }

      id = R.id.add_price_title;
      TextView addPriceTitle = rootView.findViewById(id);
      if (addPriceTitle == null) {
        break missingId;
      }

      id = R.id.add_shipping_list;
      ConstraintLayout addShippingList = rootView.findViewById(id);
      if (addShippingList == null) {
        break missingId;
      }

      id = R.id.add_shipping_time_flow;
      FlowLayout addShippingTimeFlow = rootView.findViewById(id);
      if (addShippingTimeFlow == null) {
        break missingId;
      }

      id = R.id.add_shipping_time_list;
      ConstraintLayout addShippingTimeList = rootView.findViewById(id);
      if (addShippingTimeList == null) {
        break missingId;
      }

      id = R.id.add_shipping_time_title;
      TextView addShippingTimeTitle = rootView.findViewById(id);
      if (addShippingTimeTitle == null) {
        break missingId;
      }

      id = R.id.add_shipping_title;
      TextView addShippingTitle = rootView.findViewById(id);
      if (addShippingTitle == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to HeroTextView inserts a cast; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      id = R.id.commodity_hint;
      HeroTextView commodityHint = rootView.findViewById(id);
      if (commodityHint == null) {
        break missingId;
      }

      // Example: if the sixteen lookups above succeed and et_imei is absent, id equals
      // R.id.et_imei when the break runs, and the message ends with the entry name et_imei.
      id = R.id.et_imei;
      AppCompatEditText etImei = rootView.findViewById(id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.fg_filter_bar;
      FilterBarView fgFilterBar = rootView.findViewById(id);
      if (fgFilterBar == null) {
        break missingId;
      }

      // Checked after fg_filter_bar, so if both ids are absent the exception names fg_filter_bar,
      // not this one.
      id = R.id.fg_filter_bar_root;
      RelativeLayout fgFilterBarRoot = rootView.findViewById(id);
      if (fgFilterBarRoot == null) {
        break missingId;
      }

      id = R.id.iv_ocr;
      ImageView ivOcr = rootView.findViewById(id);
      if (ivOcr == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pub_time;
      TextView pubTime = rootView.findViewById(id);
      if (pubTime == null) {
        break missingId;
      }

      id = R.id.publish_after_sale_edit;
      AppCompatEditText publishAfterSaleEdit = rootView.findViewById(id);
      if (publishAfterSaleEdit == null) {
        break missingId;
      }

      id = R.id.publish_after_sale_num;
      TextView publishAfterSaleNum = rootView.findViewById(id);
      if (publishAfterSaleNum == null) {
        break missingId;
      }

      id = R.id.publish_commodity_detail_edit;
      AppCompatEditText publishCommodityDetailEdit = rootView.findViewById(id);
      if (publishCommodityDetailEdit == null) {
        break missingId;
      }

      id = R.id.publish_commodity_detail_img;
      // This class sets no adapter or layout manager on the RecyclerView; callers have to
      // configure it after bind returns.
      RecyclerView publishCommodityDetailImg = rootView.findViewById(id);
      if (publishCommodityDetailImg == null) {
        break missingId;
      }

      id = R.id.publish_commodity_detail_img_title;
      TextView publishCommodityDetailImgTitle = rootView.findViewById(id);
      if (publishCommodityDetailImgTitle == null) {
        break missingId;
      }

      id = R.id.publish_commodity_detail_num;
      TextView publishCommodityDetailNum = rootView.findViewById(id);
      if (publishCommodityDetailNum == null) {
        break missingId;
      }

      id = R.id.publish_commodity_edit;
      AppCompatEditText publishCommodityEdit = rootView.findViewById(id);
      if (publishCommodityEdit == null) {
        break missingId;
      }

      id = R.id.publish_commodity_edit_clear;
      AppCompatImageView publishCommodityEditClear = rootView.findViewById(id);
      if (publishCommodityEditClear == null) {
        break missingId;
      }

      id = R.id.publish_commodity_text_sub;
      AppCompatTextView publishCommodityTextSub = rootView.findViewById(id);
      if (publishCommodityTextSub == null) {
        break missingId;
      }

      id = R.id.publish_price_edit;
      AppCompatTextView publishPriceEdit = rootView.findViewById(id);
      if (publishPriceEdit == null) {
        break missingId;
      }

      id = R.id.publish_shipping_edit;
      TextView publishShippingEdit = rootView.findViewById(id);
      if (publishShippingEdit == null) {
        break missingId;
      }

      id = R.id.rule_desc;
      HeroTextView ruleDesc = rootView.findViewById(id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.rule_desc_more;
      HeroTextView ruleDescMore = rootView.findViewById(id);
      if (ruleDescMore == null) {
        break missingId;
      }

      // Last of the thirty-seven lookups; control falls through to the constructor call only once
      // this one passes.
      id = R.id.rule_title;
      AppCompatTextView ruleTitle = rootView.findViewById(id);
      if (ruleTitle == null) {
        break missingId;
      }

      // None of the lookups checks the root's own type, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new FragmentPublishCommodityMomentsBinding((ConstraintLayout) rootView,
          addAfterSaleList, addAfterSaleTitle, addDescList, addDescListFlow, addDescListTitle,
          addDescListTitleNone, addImei, addImeiTitle, addPriceList, addPriceTitle, addShippingList,
          addShippingTimeFlow, addShippingTimeList, addShippingTimeTitle, addShippingTitle,
          commodityHint, etImei, fgFilterBar, fgFilterBarRoot, ivOcr, ivScan, layoutTitle, pubTime,
          publishAfterSaleEdit, publishAfterSaleNum, publishCommodityDetailEdit,
          publishCommodityDetailImg, publishCommodityDetailImgTitle, publishCommodityDetailNum,
          publishCommodityEdit, publishCommodityEditClear, publishCommodityTextSub,
          publishPriceEdit, publishShippingEdit, ruleDesc, ruleDescMore, ruleTitle);
    }
    // getResourceName returns the name in package:type/entry form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null or a partly filled holder, so any holder a
    // caller receives has all thirty-seven views in place.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
