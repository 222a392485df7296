/*
 * Binds the view_filter_bar2 layout, whose root is a FlexboxLayout. Both the root and the public
 * tabFlow field refer to that same view. The inflate overloads inflate the layout, optionally
 * attach it and then call bind, which checks for null and casts. Each public method except
 * getRoot_2 first tries PatchProxy.proxy with the shared static changeQuickRedirect, and a
 * supported result replaces the local body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ViewFilterBar2Binding implements ViewBinding {
  /**
   * Static redirect read on every proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout tabFlow;

  private ViewFilterBar2Binding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout tabFlow) {
    this.rootView = rootView;
    this.tabFlow = tabFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16257, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public FlexboxLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBar2Binding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16254, new Class[]{LayoutInflater.class}, ViewFilterBar2Binding.class);
    if (result.isSupported) {
      return (ViewFilterBar2Binding) result.result;
    }
    // No parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16255,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewFilterBar2Binding.class);
    if (result.isSupported) {
      return (ViewFilterBar2Binding) result.result;
    }
    // The parent only supplies layout parameters here. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.view_filter_bar2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBar2Binding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16256, new Class[]{View.class}, ViewFilterBar2Binding.class);
    if (result.isSupported) {
      return (ViewFilterBar2Binding) result.result;
    }
    // Rejects null explicitly, because casting null would otherwise succeed silently and leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed for both parameters. A root that is not a FlexboxLayout makes the
    // cast throw ClassCastException.
    return new ViewFilterBar2Binding((FlexboxLayout) rootView, (FlexboxLayout) rootView);
  }
}
