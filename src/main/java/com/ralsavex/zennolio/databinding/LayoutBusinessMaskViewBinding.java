/*
 * Wraps layout_business_mask_view in a holder that exposes the image view and the mask view as
 * fields and keeps the root typed as BaseConstraintLayout. Both inflate overloads end in bind.
 * bind looks up each child by id, throws if one is absent, and builds the holder through the
 * private constructor. Every public method except getRoot_2 first calls PatchProxy.proxy with
 * changeQuickRedirect. When the result reports isSupported, the method returns that result and
 * skips the code below it.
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
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessMaskViewBinding implements ViewBinding {
  /**
   * Static, so one value is read by the PatchProxy.proxy calls of all instances and all static
   * methods of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final BaseConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRead;

  @NonNull
  public final View viewMaskRead;

  private LayoutBusinessMaskViewBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull AppCompatImageView imgRead, @NonNull View viewMaskRead) {
    this.rootView = rootView;
    this.imgRead = imgRead;
    this.viewMaskRead = viewMaskRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot passes this and false, while the static methods pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15879, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot_2 returns the same object as getRoot, typed as BaseConstraintLayout, and it skips
    // the proxy check.
    return getRoot_2();
  }

  @NonNull
  public BaseConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessMaskViewBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15876, new Class[]{LayoutInflater.class}, LayoutBusinessMaskViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutBusinessMaskViewBinding) proxyResult.result;
    }

    // Passes a null parent with no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessMaskViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as a Byte of 1 or 0, while the type array still
    // lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15877, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutBusinessMaskViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutBusinessMaskViewBinding) proxyResult.result;
    }
    // Always inflates with attachToParent false, so the parent only supplies layout parameters and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_business_mask_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessMaskViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15878, new Class[]{View.class}, LayoutBusinessMaskViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutBusinessMaskViewBinding) proxyResult.result;
    }
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.img_read;
      AppCompatImageView imgRead = rootView.findViewById(id);
      if (imgRead == null) {
        break missingId;
      }
      id = R.id.view_mask_read;
      View viewMaskRead = rootView.findViewById(id);
      if (viewMaskRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BaseConstraintLayout.
      return new LayoutBusinessMaskViewBinding((BaseConstraintLayout) rootView, imgRead,
          viewMaskRead);
    }
    // Turns the failed id into its resource name for the message; for example, a missing mask view
    // reports the view_mask_read entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
