/*
 * Wraps the item_series layout, whose root is a single HeroTextView, so the binding stores just
 * that view and exposes it through getRoot. Either inflate overload builds the view and passes it
 * to bind, which null-checks and casts it before running the private constructor. Every public
 * method first offers the call to PatchProxy and returns its result when that result reports
 * isSupported.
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

public final class ItemSeriesBinding implements ViewBinding {
  // Hot-fix hook; when a patch is installed the proxied methods may be redirected.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  private ItemSeriesBinding(@NonNull HeroTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeroTextView getRoot() {
    // This is an instance method, so the receiver is this and the static flag is false; a patched
    // result is cast from View to HeroTextView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15779,
        new Class[0], View.class);
    if (result.isSupported) {
      return (HeroTextView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15776,
        new Class[]{LayoutInflater.class}, ItemSeriesBinding.class);
    if (result.isSupported) {
      return (ItemSeriesBinding) result.result;
    }
    // A null parent and no attaching leave the returned view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15777,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSeriesBinding.class);
    if (result.isSupported) {
      return (ItemSeriesBinding) result.result;
    }
    // Inflates with attachToRoot false so the HeroTextView itself comes back. A true
    // attachToParent then calls addView on parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15778,
        new Class[]{View.class}, ItemSeriesBinding.class);
    if (result.isSupported) {
      return (ItemSeriesBinding) result.result;
    }
    // With no children to look up, a null root is the only failure checked, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a HeroTextView throws ClassCastException here.
    return new ItemSeriesBinding((HeroTextView) rootView);
  }
}
