/*
 * Binds the trigger_button_checked layout to typed fields: a LinearLayout root with a
 * ZZSimpleDraweeView and an AppCompatTextView inside it. Both inflate overloads end in bind, which
 * finds the two children and builds the instance. Code that already has a view can call bind
 * directly and skip inflation. Each public entry point first hands the call to PatchProxy.proxy
 * with the shared static changeQuickRedirect. When the proxy reports isSupported, its result is
 * returned in place of the method's own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class TriggerButtonCheckedBinding implements ViewBinding {
  /**
   * Static, so the static factories and every instance read the same value on each proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView buttonCheckedImg;

  @NonNull
  public final AppCompatTextView buttonCheckedTv;

  private TriggerButtonCheckedBinding(@NonNull LinearLayout rootView,
      @NonNull ZZSimpleDraweeView buttonCheckedImg, @NonNull AppCompatTextView buttonCheckedTv) {
    this.rootView = rootView;
    this.buttonCheckedImg = buttonCheckedImg;
    this.buttonCheckedTv = buttonCheckedTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The call passes this instance and an empty argument array. A supported result replaces the
    // plain root lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16245, new Class[0], View.class);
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
  public static TriggerButtonCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16242, new Class[]{LayoutInflater.class}, TriggerButtonCheckedBinding.class);
    if (result.isSupported) {
      return (TriggerButtonCheckedBinding) result.result;
    }
    // Delegates with a null parent and no attaching, so the root comes back detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerButtonCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16243,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TriggerButtonCheckedBinding.class);
    if (result.isSupported) {
      return (TriggerButtonCheckedBinding) result.result;
    }
    // Passing the real parent with attachToRoot false lets the root's layout attributes resolve
    // against that parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.trigger_button_checked, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerButtonCheckedBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16244, new Class[]{View.class}, TriggerButtonCheckedBinding.class);
    if (result.isSupported) {
      return (TriggerButtonCheckedBinding) result.result;
    }
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A break leaves id holding the lookup that failed. For example, if button_checked_img is
    // found but button_checked_tv is not, id is R.id.button_checked_tv and the exception names
    // that resource.
    missingId: {
      id = R.id.button_checked_img;
      ZZSimpleDraweeView buttonCheckedImg = rootView.findViewById(id);
      if (buttonCheckedImg == null) {
        break missingId;
      }

      id = R.id.button_checked_tv;
      AppCompatTextView buttonCheckedTv = rootView.findViewById(id);
      if (buttonCheckedTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new TriggerButtonCheckedBinding((LinearLayout) rootView, buttonCheckedImg,
          buttonCheckedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
