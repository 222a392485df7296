/*
 * Wraps the item_selling_image layout, whose root is a single AppCompatImageView with no child
 * references, so the binding holds only that root. inflate builds the view and passes it to bind,
 * and bind checks and casts it before running the private constructor; getRoot hands the view
 * back. Each public method first defers to PatchProxy and returns the patched result when it
 * reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemSellingImageBinding implements ViewBinding {
  // Hot-fix hook; when a patch is installed the proxied methods may be redirected.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AppCompatImageView rootView;

  private ItemSellingImageBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15775,
        new Class[0], View.class);
    if (result.isSupported) {
      return (AppCompatImageView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemSellingImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15772,
        new Class[]{LayoutInflater.class}, ItemSellingImageBinding.class);
    if (result.isSupported) {
      return (ItemSellingImageBinding) result.result;
    }
    // Delegates with a null parent and no attaching, so the returned image view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15773,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSellingImageBinding.class);
    if (result.isSupported) {
      return (ItemSellingImageBinding) result.result;
    }
    // Inflates without attaching so the call returns the image view itself. Attaching, if asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selling_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellingImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15774,
        new Class[]{View.class}, ItemSellingImageBinding.class);
    if (result.isSupported) {
      return (ItemSellingImageBinding) result.result;
    }
    // There are no child IDs to check, so the only validation is this explicit null check on the
    // root, reported with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView fails here with ClassCastException.
    return new ItemSellingImageBinding((AppCompatImageView) rootView);
  }
}
