/*
 * Binds the item_tag layout, a LinearLayout root holding a ZZSimpleDraweeView icon and a
 * ZZTextView title. The inflate methods create the tree and route it through bind, which looks up
 * both children and throws with the name of the first one missing. Each public method defers first
 * to PatchProxy.proxy with the static changeQuickRedirect and returns its result when isSupported
 * is true.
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
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemTagBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Unlike the other bindings here, the root is a LinearLayout, so getRoot_2 returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView ivIcon;

  @NonNull
  public final ZZTextView tvItemTitle;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull ZZSimpleDraweeView ivIcon,
      @NonNull ZZTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a supported redirect, the root comes back through getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15811, new Class[0], View.class);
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
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15808, new Class[]{LayoutInflater.class}, ItemTagBinding.class);
    if (result.isSupported) {
      return (ItemTagBinding) result.result;
    }
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15809, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTagBinding.class);
    if (result.isSupported) {
      return (ItemTagBinding) result.result;
    }
    // Attaching is done by hand rather than by the inflater, so a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15810, new Class[]{View.class}, ItemTagBinding.class);
    if (result.isSupported) {
      return (ItemTagBinding) result.result;
    }
    int id;
    // The icon is looked up before the title; a null result breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.iv_icon;
      ZZSimpleDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This id is written in camel case, unlike iv_icon, and must match the layout's id exactly
      // or the lookup returns null.
      id = R.id.tvItemTitle;
      ZZTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemTagBinding((LinearLayout) rootView, ivIcon, tvItemTitle);
    }
    // Only a break reaches here; the resource name makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
