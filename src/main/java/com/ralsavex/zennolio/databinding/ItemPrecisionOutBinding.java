/*
 * Binds the item_precision_out layout, whose root view is a SellingClueDetailDefectiveView, so the
 * root is the only reference kept. Inflating goes through bind, which rejects a null view and
 * casts it to that type. Every public entry point lets PatchProxy answer first and falls through
 * to the real body only when the patch result is not supported.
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

public final class ItemPrecisionOutBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final SellingClueDetailDefectiveView rootView;

  /**
   * Reachable only through bind, which guarantees a non-null, correctly typed root.
   */
  private ItemPrecisionOutBinding(@NonNull SellingClueDetailDefectiveView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance method, so this is passed and the static flag is false.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15671,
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
  public static ItemPrecisionOutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15668,
        new Class[]{LayoutInflater.class}, ItemPrecisionOutBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutBinding) result.result;
    }
    // Forwards a null parent and false, so the inflated root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecisionOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15669,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPrecisionOutBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutBinding) result.result;
    }
    // attachToRoot is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_precision_out, parent, false);
    // Adding to the parent here requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecisionOutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15670,
        new Class[]{View.class}, ItemPrecisionOutBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionOutBinding) result.result;
    }
    // This explicit check is needed because a cast of null would succeed and leave the binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class fails this cast with ClassCastException.
    return new ItemPrecisionOutBinding((SellingClueDetailDefectiveView) rootView);
  }
}
