/*
 * Binds the item_publish_img_add layout by keeping only its ConstraintLayout root; no child views
 * are looked up. inflate(inflater) calls the three-argument inflate with no parent. That overload
 * inflates the layout, adds the root to parent if asked, and hands the root to bind. getRoot
 * returns the root as a View and getRoot_2 as a ConstraintLayout. getRoot, both inflate overloads
 * and bind first offer the call to PatchProxy.proxy with changeQuickRedirect and their own
 * constant, and return its result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class ItemPublishImgAddBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemPublishImgAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15723, new Class[0], View.class);
    if(proxyResult.isSupported){
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15720, new Class[]{LayoutInflater.class}, ItemPublishImgAddBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgAddBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15721, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishImgAddBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgAddBinding) proxyResult.result;
    }
    // Attach stays false here so the root is added at most once, by the addView below when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImgAddBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15722, new Class[]{View.class}, ItemPublishImgAddBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgAddBinding) proxyResult.result;
    }
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a ConstraintLayout or this cast throws ClassCastException; a null view was
    // already rejected above.
    return new ItemPublishImgAddBinding((ConstraintLayout) rootView);
  }
}
