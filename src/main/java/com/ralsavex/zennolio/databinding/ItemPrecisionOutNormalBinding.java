/*
 * Binds the item_precision_out_normal layout; its root is a SellingClueDetailDefectiveView, the
 * same root type that ItemPrecisionOutBinding uses for a different layout. No children are looked
 * up, so the root is the only field. The inflate overloads create the view and funnel it into
 * bind, which null-checks and casts. Before doing any work, each public method asks PatchProxy
 * whether a patch supplies the result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailDefectiveView;

public final class ItemPrecisionOutNormalBinding implements ViewBinding {
  /**
   * Static redirect shared across instances; PatchProxy reads it on every call to decide whether a
   * patch takes over.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final SellingClueDetailDefectiveView rootView;

  /**
   * Private; bind is the only place that creates instances.
   */
  private ItemPrecisionOutNormalBinding(@NonNull SellingClueDetailDefectiveView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // this is passed and the static flag is false, since getRoot runs on an instance.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15675,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public SellingClueDetailDefectiveView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPrecisionOutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15672,
        new Class[]{LayoutInflater.class}, ItemPrecisionOutNormalBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutNormalBinding) result.result;
    }
    // With a null parent and no attach, the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecisionOutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15673,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPrecisionOutNormalBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutNormalBinding) result.result;
    }
    // Not attached here, so the view returned is the layout's own root.
    View root = inflater.inflate(R.layout.item_precision_out_normal, parent, false);
    // A null parent with this flag set would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecisionOutNormalBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15674,
        new Class[]{View.class}, ItemPrecisionOutNormalBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutNormalBinding) result.result;
    }
    // Needed because casting null succeeds, which would otherwise store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of another type throws ClassCastException here.
    return new ItemPrecisionOutNormalBinding((SellingClueDetailDefectiveView) rootView);
  }
}
