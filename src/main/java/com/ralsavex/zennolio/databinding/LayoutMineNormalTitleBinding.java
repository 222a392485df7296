/*
 * Binds the layout_mine_normal_title layout, a RelativeLayout root with two ImageView children,
 * ivMineBack and ivMineSetting. inflate produces the root and passes it to bind, which looks up
 * both children by ID and throws a NullPointerException naming the first one absent. The root
 * itself serves as layoutUserInfoTop, so that field and rootView hold the same object. getRoot,
 * both inflate overloads and bind defer to a PatchProxy result whenever the proxy reports the call
 * as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMineNormalTitleBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMineBack;

  @NonNull
  public final ImageView ivMineSetting;

  /**
   * This is the same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout layoutUserInfoTop;

  private LayoutMineNormalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMineBack, @NonNull ImageView ivMineSetting,
      @NonNull RelativeLayout layoutUserInfoTop) {
    this.rootView = rootView;
    this.ivMineBack = ivMineBack;
    this.ivMineSetting = ivMineSetting;
    this.layoutUserInfoTop = layoutUserInfoTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16077, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  /**
   * Returns the root as a RelativeLayout and, unlike getRoot, skips the PatchProxy check.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16074, new Class[]{LayoutInflater.class}, LayoutMineNormalTitleBinding.class);
    if (result.isSupported) {
      return (LayoutMineNormalTitleBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 16075, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutMineNormalTitleBinding.class);
    if (result.isSupported) {
      return (LayoutMineNormalTitleBinding) result.result;
    }
    // The parent only shapes the root's layout params; attaching is done below and throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_mine_normal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineNormalTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16076, new Class[]{View.class}, LayoutMineNormalTitleBinding.class);
    if (result.isSupported) {
      return (LayoutMineNormalTitleBinding) result.result;
    }
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only two IDs are checked, so only iv_mine_back or iv_mine_setting can be named in the error;
    // if both are absent, the message names iv_mine_back, the first one tried.
    missingId: {
      id = R.id.iv_mine_back;
      ImageView ivMineBack = rootView.findViewById(R.id.iv_mine_back);
      if (ivMineBack == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = rootView.findViewById(R.id.iv_mine_setting);
      if (ivMineSetting == null) {
        break missingId;
      }

      // No lookup is done here: layoutUserInfoTop is taken to be the root itself, so the cast
      // alone yields it. A root that is not a RelativeLayout throws a ClassCastException here,
      // before the constructor call repeats the same cast.
      RelativeLayout layoutUserInfoTop = (RelativeLayout) rootView;

      return new LayoutMineNormalTitleBinding((RelativeLayout) rootView, ivMineBack, ivMineSetting,
          layoutUserInfoTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
