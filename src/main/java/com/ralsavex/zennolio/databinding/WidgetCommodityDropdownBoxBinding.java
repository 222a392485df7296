/*
 * Wraps the inflated widget_commodity_dropdown_box layout and holds a typed, final reference to
 * its root ConstraintLayout and to each of its sixteen named child views, so callers reach them as
 * fields instead of looking them up. inflate creates the view tree and passes it to bind, which
 * finds every child by id and builds the object through the private constructor. bind can also be
 * called directly on a tree that already exists. getRoot, both inflate methods and bind first
 * offer the call to PatchProxy with the shared static changeQuickRedirect, and they run their own
 * body only when the proxy result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class WidgetCommodityDropdownBoxBinding implements ViewBinding {
  /**
   * Shared by every instance and static method here as the redirect handed to PatchProxy.proxy;
   * this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed through getRoot and getRoot_2; bind fills it with the view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final ConstraintLayout iconCl;

  @NonNull
  public final NestedScrollableHost layoutCate;

  @NonNull
  public final NestedScrollableHost layoutSeries;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ConstraintLayout llSlot;

  @NonNull
  public final RecyclerView ryBrand;

  @NonNull
  public final RecyclerView ryCate;

  @NonNull
  public final RecyclerView ryFlex;

  @NonNull
  public final RecyclerView ryModel;

  @NonNull
  public final RecyclerView rySeries;

  @NonNull
  public final SearchView svKeyword;

  @NonNull
  public final HeroTextView tvConfirm;

  @NonNull
  public final HeroTextView tvReset;

  @NonNull
  public final View vBoxBg;

  /**
   * Only bind calls this, after confirming that each view is non-null, so every field is set once
   * and none holds null.
   */
  private WidgetCommodityDropdownBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterIcon, @NonNull ConstraintLayout iconCl,
      @NonNull NestedScrollableHost layoutCate, @NonNull NestedScrollableHost layoutSeries,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llFooter,
      @NonNull ConstraintLayout llSlot, @NonNull RecyclerView ryBrand, @NonNull RecyclerView ryCate,
      @NonNull RecyclerView ryFlex, @NonNull RecyclerView ryModel, @NonNull RecyclerView rySeries,
      @NonNull SearchView svKeyword, @NonNull HeroTextView tvConfirm, @NonNull HeroTextView tvReset,
      @NonNull View vBoxBg) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.iconCl = iconCl;
    this.layoutCate = layoutCate;
    this.layoutSeries = layoutSeries;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.llSlot = llSlot;
    this.ryBrand = ryBrand;
    this.ryCate = ryCate;
    this.ryFlex = ryFlex;
    this.ryModel = ryModel;
    this.rySeries = rySeries;
    this.svKeyword = svKeyword;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vBoxBg = vBoxBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When a redirect reports isSupported, its result is returned as the root; otherwise getRoot_2
    // supplies the same view under its narrower ConstraintLayout type.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16265, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public static WidgetCommodityDropdownBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree gets no parent layout params and is left unattached; the
    // three-argument inflate does the work with null and false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16262, new Class[]{LayoutInflater.class}, WidgetCommodityDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetCommodityDropdownBoxBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCommodityDropdownBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the Object
    // array handed to the proxy.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16263,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        WidgetCommodityDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetCommodityDropdownBoxBinding) result.result;
    }
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // bind needs to cast; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.widget_commodity_dropdown_box, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCommodityDropdownBoxBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16264, new Class[]{View.class}, WidgetCommodityDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetCommodityDropdownBoxBinding) result.result;
    }
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The lookups run in field order, and the first one that returns null leaves this block with
    // id still set to that view, so no later view is looked up. For example, if ry_cate is absent,
    // the lookups from filter_icon to ry_brand succeed and the error names ry_cate.
    missingId: {
      id = R.id.filter_icon;
      AppCompatImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.icon_cl;
      ConstraintLayout iconCl = rootView.findViewById(id);
      if (iconCl == null) {
        break missingId;
      }

      id = R.id.layout_cate;
      NestedScrollableHost layoutCate = rootView.findViewById(id);
      if (layoutCate == null) {
        break missingId;
      }

      id = R.id.layout_series;
      NestedScrollableHost layoutSeries = rootView.findViewById(id);
      if (layoutSeries == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_slot;
      ConstraintLayout llSlot = rootView.findViewById(id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.ry_brand;
      RecyclerView ryBrand = rootView.findViewById(id);
      if (ryBrand == null) {
        break missingId;
      }

      id = R.id.ry_cate;
      RecyclerView ryCate = rootView.findViewById(id);
      if (ryCate == null) {
        break missingId;
      }

      id = R.id.ry_flex;
      RecyclerView ryFlex = rootView.findViewById(id);
      if (ryFlex == null) {
        break missingId;
      }

      id = R.id.ry_model;
      RecyclerView ryModel = rootView.findViewById(id);
      if (ryModel == null) {
        break missingId;
      }

      id = R.id.ry_series;
      RecyclerView rySeries = rootView.findViewById(id);
      if (rySeries == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = rootView.findViewById(id);
      if (svKeyword == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      HeroTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      HeroTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_box_bg;
      View vBoxBg = rootView.findViewById(id);
      if (vBoxBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root of the given
      // tree to be a ConstraintLayout and throws ClassCastException otherwise.
      return new WidgetCommodityDropdownBoxBinding((ConstraintLayout) rootView, filterIcon, iconCl,
          layoutCate, layoutSeries, llContainer, llFooter, llSlot, ryBrand, ryCate, ryFlex,
          ryModel, rySeries, svKeyword, tvConfirm, tvReset, vBoxBg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same field as getRoot without going through PatchProxy, typed as ConstraintLayout
   * for callers that need layout-specific methods.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }
}
