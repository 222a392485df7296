/*
 * Binds the item_ai_brand layout, whose root is itself the only exposed view, a HeroTextView. The
 * inflate overloads inflate the layout and hand the root to bind, which needs no id lookups and so
 * cannot report a missing child. Each public method first gives PatchProxy the chance to return a
 * result, using the shared changeQuickRedirect.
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
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemAiBrandBinding implements ViewBinding {
  // Hot-patch redirect used by Robust.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  /**
   * The same HeroTextView as rootView; bind passes one object for both.
   */
  @NonNull
  public final HeroTextView modelName;

  private ItemAiBrandBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView modelName) {
    this.rootView = rootView;
    this.modelName = modelName;
  }

  /**
   * Returns the root as View for ViewBinding; unless patched, it is the object getRoot_2 returns.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15332, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public HeroTextView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemAiBrandBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15329, new Class[]{LayoutInflater.class}, ItemAiBrandBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAiBrandBinding) proxyResult.result;
    }
    // With a null parent, no LayoutParams are made from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15330, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAiBrandBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAiBrandBinding) proxyResult.result;
    }
    // Inflates without attaching, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_ai_brand, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBrandBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15331, new Class[]{View.class}, ItemAiBrandBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAiBrandBinding) proxyResult.result;
    }
    // This layout has no child lookup that would fail on null, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById step: the root itself must be a HeroTextView, or this cast throws
    // ClassCastException.
    HeroTextView modelName = (HeroTextView) rootView;

    return new ItemAiBrandBinding((HeroTextView) rootView, modelName);
  }
}
