/*
 * Wraps the item_precision_clue layout, whose root is itself a
 * SellingClueDetailDefectiveChildView, so the binding keeps only that root and no child fields.
 * The inflate overloads build the layout and pass it to bind, which null-checks and casts. getRoot
 * exposes the root as a plain View and getRoot_2 as its own type. Each public method first lets
 * PatchProxy return a patched result and runs its body only when none is supported.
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
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailDefectiveChildView;

public final class ItemPrecisionClueBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final SellingClueDetailDefectiveChildView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ItemPrecisionClueBinding(@NonNull SellingClueDetailDefectiveChildView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this with the static flag false, because getRoot is the one instance method checked
    // against the patch.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15667,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public SellingClueDetailDefectiveChildView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPrecisionClueBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15664,
        new Class[]{LayoutInflater.class}, ItemPrecisionClueBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionClueBinding) result.result;
    }
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecisionClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15665,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPrecisionClueBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionClueBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_precision_clue, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecisionClueBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15666,
        new Class[]{View.class}, ItemPrecisionClueBinding.class);
    if (result.isSupported) {
      return (ItemPrecisionClueBinding) result.result;
    }
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other view type fails here with ClassCastException.
    return new ItemPrecisionClueBinding((SellingClueDetailDefectiveChildView) rootView);
  }
}
