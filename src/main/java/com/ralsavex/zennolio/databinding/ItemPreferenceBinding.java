/*
 * Binds the item_preference layout, which consists of a single HeroTextView that is both the root
 * and the name field. The inflate overloads build the view and pass it to bind, which null-checks,
 * casts and stores the same object twice. Each public method first lets PatchProxy return a
 * patched result.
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

public final class ItemPreferenceBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final HeroTextView name;

  /**
   * Private; only bind constructs, and it hands the same view in for both parameters.
   */
  private ItemPreferenceBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance call with this passed and the static flag false.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15679,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public HeroTextView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15676,
        new Class[]{LayoutInflater.class}, ItemPreferenceBinding.class);
    if (result.isSupported) {
      return (ItemPreferenceBinding) result.result;
    }
    // Delegates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15677,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPreferenceBinding.class);
    if (result.isSupported) {
      return (ItemPreferenceBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_preference, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15678,
        new Class[]{View.class}, ItemPreferenceBinding.class);
    if (result.isSupported) {
      return (ItemPreferenceBinding) result.result;
    }
    // Casting null would pass, so this check stops a binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the root itself is the name view, and a root of another type fails
    // with ClassCastException.
    HeroTextView name = (HeroTextView) rootView;

    return new ItemPreferenceBinding((HeroTextView) rootView, name);
  }
}
