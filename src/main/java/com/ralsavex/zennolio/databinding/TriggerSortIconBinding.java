/*
 * Binds the trigger_sort_icon layout, whose LinearLayout root exposes no child views, so the
 * binding holds only that root. The inflate overloads chain into bind. bind rejects a null view
 * and casts the rest to LinearLayout. Each public method except getRoot_2 first tries
 * PatchProxy.proxy with the static changeQuickRedirect, and a supported result short-circuits the
 * method.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class TriggerSortIconBinding implements ViewBinding {
  /**
   * Shared static redirect consulted by getRoot, both inflate overloads and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  private TriggerSortIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16253, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TriggerSortIconBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16250, new Class[]{LayoutInflater.class}, TriggerSortIconBinding.class);
    if (result.isSupported) {
      return (TriggerSortIconBinding) result.result;
    }
    // Delegates with no parent and attachToParent false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerSortIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16251,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TriggerSortIconBinding.class);
    if (result.isSupported) {
      return (TriggerSortIconBinding) result.result;
    }
    // The parent supplies layout parameters only. Attaching happens below when the flag asks for
    // it.
    View root = inflater.inflate(R.layout.trigger_sort_icon, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerSortIconBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16252, new Class[]{View.class}, TriggerSortIconBinding.class);
    if (result.isSupported) {
      return (TriggerSortIconBinding) result.result;
    }
    // Without this check, casting null would succeed and produce a binding whose root is null. The
    // check throws with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TriggerSortIconBinding((LinearLayout) rootView);
  }
}
