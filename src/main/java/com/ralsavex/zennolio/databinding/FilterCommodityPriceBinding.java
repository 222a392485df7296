/*
 * Binds the price range filter layout under a ConstraintLayout root. inflate builds
 * R.layout.filter_commodity_price, and bind finds a maximum and a minimum group, each made of a
 * container, an edit field and a unit text, six views in all. Each public method first consults
 * PatchProxy through changeQuickRedirect and returns its result when isSupported is set. Otherwise
 * the normal path runs: inflate, then bind.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FilterCommodityPriceBinding implements ViewBinding {

  /**
   * One static slot serves every PatchProxy call in this class, static or instance alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText maxPrice;

  /**
   * Same ConstraintLayout type as the private root, but a separate view found by its own id.
   */
  @NonNull
  public final ConstraintLayout maxPriceRoot;

  @NonNull
  public final HeroTextView maxUnit;

  @NonNull
  public final AppCompatEditText minPrice;

  @NonNull
  public final ConstraintLayout minPriceRoot;

  @NonNull
  public final HeroTextView minUnit;

  /**
   * Called only once all six lookups in bind succeed. The parameters follow the max-then-min order
   * of those lookups.
   */
  private FilterCommodityPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText maxPrice, @NonNull ConstraintLayout maxPriceRoot,
      @NonNull HeroTextView maxUnit, @NonNull AppCompatEditText minPrice,
      @NonNull ConstraintLayout minPriceRoot, @NonNull HeroTextView minUnit) {
    this.rootView = rootView;
    this.maxPrice = maxPrice;
    this.maxPriceRoot = maxPriceRoot;
    this.maxUnit = maxUnit;
    this.minPrice = minPrice;
    this.minPriceRoot = minPriceRoot;
    this.minUnit = minUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15040,
        new Class[0], View.class);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    // Returns the view bind received, which is the object the inflater produced when this binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static FilterCommodityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15037,
        new Class[]{LayoutInflater.class}, FilterCommodityPriceBinding.class);
    if (result.isSupported) {
      return (FilterCommodityPriceBinding) result.result;
    }
    // Delegates with no parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCommodityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte of value 1 or 0, matching the boolean.class
    // entry in the type array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15038,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FilterCommodityPriceBinding.class);
    if (result.isSupported) {
      return (FilterCommodityPriceBinding) result.result;
    }
    View root = inflater.inflate(R.layout.filter_commodity_price, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCommodityPriceBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15039,
        new Class[]{View.class}, FilterCommodityPriceBinding.class);
    if (result.isSupported) {
      return (FilterCommodityPriceBinding) result.result;
    }
    // Leaves the block with id holding the first view that is not found.
    int id;
    // Every max view is checked before any min view. If max_unit and min_price are both absent,
    // the message names max_unit.
    missingId: {
      id = R.id.max_price;
      AppCompatEditText maxPrice = rootView.findViewById(id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.max_price_root;
      ConstraintLayout maxPriceRoot = rootView.findViewById(id);
      if (maxPriceRoot == null) {
        break missingId;
      }

      id = R.id.max_unit;
      HeroTextView maxUnit = rootView.findViewById(id);
      if (maxUnit == null) {
        break missingId;
      }

      id = R.id.min_price;
      AppCompatEditText minPrice = rootView.findViewById(id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.min_price_root;
      ConstraintLayout minPriceRoot = rootView.findViewById(id);
      if (minPriceRoot == null) {
        break missingId;
      }

      id = R.id.min_unit;
      HeroTextView minUnit = rootView.findViewById(id);
      if (minUnit == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException even
      // with every view present.
      return new FilterCommodityPriceBinding((ConstraintLayout) rootView, maxPrice, maxPriceRoot,
          maxUnit, minPrice, minPriceRoot, minUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a resource name of the form package:type/entry,
    // for example ending in id/min_unit when only min_unit was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
