/*
 * Wraps the layout_simple_publish_contain_view layout, whose only bound view is its
 * HeroAppLinearLayout root; no child views are looked up. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind, which only checks for null and casts. As in
 * the sibling bindings, each method first offers PatchProxy the chance to return its own result
 * through the static changeQuickRedirect.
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
import com.ralsavex.zennolio.common.widget.HeroAppLinearLayout;

public final class LayoutSimplePublishContainViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroAppLinearLayout rootView;

  /**
   * Holds only the root, so nothing beyond the root itself has to be present in the layout for
   * binding to succeed.
   */
  private LayoutSimplePublishContainViewBinding(@NonNull HeroAppLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeroAppLinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16177,
        new Class[0], View.class);
    if (result.isSupported) {
      return (HeroAppLinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutSimplePublishContainViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16174,
        new Class[]{LayoutInflater.class}, LayoutSimplePublishContainViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishContainViewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimplePublishContainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 16175,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutSimplePublishContainViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishContainViewBinding) result.result;
    }
    View root = inflater.inflate(R.layout.layout_simple_publish_contain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimplePublishContainViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16176,
        new Class[]{View.class}, LayoutSimplePublishContainViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishContainViewBinding) result.result;
    }
    // With no child lookups, a null root is the only missing-view case; it is reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException, so the layout's top
    // element must be a HeroAppLinearLayout.
    return new LayoutSimplePublishContainViewBinding((HeroAppLinearLayout) rootView);
  }
}
