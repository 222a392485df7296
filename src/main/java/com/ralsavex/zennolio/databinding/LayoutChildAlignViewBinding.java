/*
 * Wraps layout_child_align_view in a holder exposing an image and a content text view, with the
 * root typed as ConstraintLayout. Inflation always goes through the three-argument inflate, which
 * attaches only on request and then calls bind. bind looks up the two children by id and throws
 * with the first missing one's name. Each public method other than getRoot_2 consults
 * PatchProxy.proxy with changeQuickRedirect before running its own code.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutChildAlignViewBinding implements ViewBinding {
  /**
   * One static value consulted by all five PatchProxy.proxy call sites in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tvContent;

  private LayoutChildAlignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.img = img;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Uses this with false here; the static methods below pass null with true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15889, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot_2 gives the same root as a ConstraintLayout and is not routed through the proxy.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutChildAlignViewBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15886, new Class[]{LayoutInflater.class}, LayoutChildAlignViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChildAlignViewBinding) proxyResult.result;
    }

    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildAlignViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag travels as a Byte of 1 or 0 in the argument array, with boolean.class in the
    // type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15887, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutChildAlignViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChildAlignViewBinding) proxyResult.result;
    }
    // Inflated unattached so parent, when given, only contributes layout parameters.
    View root = inflater.inflate(R.layout.layout_child_align_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildAlignViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15888, new Class[]{View.class}, LayoutChildAlignViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChildAlignViewBinding) proxyResult.result;
    }
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Looked up only once img is known to exist, so a layout missing both reports img.
      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new LayoutChildAlignViewBinding((ConstraintLayout) rootView, img, tvContent);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
