/*
 * Wraps the widget_main_head_tab_text layout, whose root view is itself the only bound view, an
 * AppCompatTextView exposed as title. The inflate methods inflate the layout and pass its root to
 * bind, and each public method first gives PatchProxy a chance to answer through the shared static
 * changeQuickRedirect field.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class WidgetMainHeadTabTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView: bind uses the root itself as the title, with no findViewById lookup.
   */
  @NonNull
  public final AppCompatTextView title;

  private WidgetMainHeadTabTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16285, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (AppCompatTextView)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static WidgetMainHeadTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16282, new Class[]{LayoutInflater.class}, WidgetMainHeadTabTextBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainHeadTabTextBinding)proxyResult.result;
    }
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainHeadTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16283, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetMainHeadTabTextBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainHeadTabTextBinding)proxyResult.result;
    }
    // Inflated without attaching; if attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_main_head_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainHeadTabTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16284, new Class[]{View.class}, WidgetMainHeadTabTextBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainHeadTabTextBinding)proxyResult.result;
    }
    // A null argument fails here with the message rootView rather than producing a binding whose
    // fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView, for instance if the
    // layout's root becomes a container.
    AppCompatTextView title = (AppCompatTextView) rootView;

    return new WidgetMainHeadTabTextBinding((AppCompatTextView) rootView, title);
  }
}
