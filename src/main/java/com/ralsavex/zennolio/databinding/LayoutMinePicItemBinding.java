/*
 * Binds layout_mine_pic_item, a ConstraintLayout root holding one required child, img_content, of
 * type ZZSimpleDraweeView. inflate builds the tree and hands its root to bind, which looks up that
 * child and throws a NullPointerException naming it when it is absent. Every method first lets
 * PatchProxy return a patched result instead of running its own body.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMinePicItemBinding implements ViewBinding {
  /**
   * Static, so one value covers every binding of this class; it is passed to each proxy call
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView imgContent;

  private LayoutMinePicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZSimpleDraweeView imgContent) {
    this.rootView = rootView;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Passes the instance with false where the static methods pass null with true. A patched
    // result must be a ConstraintLayout or the cast throws.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16101, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutMinePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16098, new Class[]{LayoutInflater.class}, LayoutMinePicItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePicItemBinding)proxyResult.result;
    }
    // Delegates with no parent, so nothing is attached and the root's layout params are not
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16099, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMinePicItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePicItemBinding)proxyResult.result;
    }
    // parent is given to the inflater only to shape layout params. Attaching is left to addView so
    // the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.layout_mine_pic_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePicItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16100, new Class[]{View.class}, LayoutMinePicItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePicItemBinding)proxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.img_content;
      ZZSimpleDraweeView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      return new LayoutMinePicItemBinding((ConstraintLayout) rootView, imgContent);
    }
    // img_content is the only ID looked up, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
