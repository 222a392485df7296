/*
 * Binds the item_publish_img layout: a ConstraintLayout root holding a ZZSimpleDraweeView, an
 * AppCompatImageView and a HeroTextView, each exposed as a public field. Both inflate overloads
 * lead to bind. bind looks the three children up by id in a fixed order and builds the instance
 * only if all three are found. getRoot returns the root as a View and getRoot_2 as a
 * ConstraintLayout. getRoot, the inflate overloads and bind each first call PatchProxy.proxy with
 * changeQuickRedirect and their own constant, and return its result whenever it reports
 * isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemPublishImgBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView draweeView;

  @NonNull
  public final AppCompatImageView imgRemove;

  @NonNull
  public final HeroTextView stateText;

  private ItemPublishImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZSimpleDraweeView draweeView, @NonNull AppCompatImageView imgRemove,
      @NonNull HeroTextView stateText) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.imgRemove = imgRemove;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15727, new Class[0], View.class);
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
  public static ItemPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15724, new Class[]{LayoutInflater.class}, ItemPublishImgBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15725, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishImgBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgBinding) proxyResult.result;
    }
    // Inflates with the parent for layout params but without attaching. The addView below attaches
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImgBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15726, new Class[]{View.class}, ItemPublishImgBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishImgBinding) proxyResult.result;
    }
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // set to the first lookup that failed.
    missingId: {
      id = R.id.drawee_view;
      ZZSimpleDraweeView draweeView = rootView.findViewById(id);
      if (draweeView == null) {
        break missingId;
      }

      // Reached only if drawee_view was found. For example, if img_remove is then absent, id stays
      // R.id.img_remove and state_text is never looked up.
      id = R.id.img_remove;
      AppCompatImageView imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.state_text;
      HeroTextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // All three children were found. The root is cast without a check, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPublishImgBinding((ConstraintLayout) rootView, draweeView, imgRemove,
          stateText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
