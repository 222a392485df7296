/*
 * Wraps layout_chat_group_create in a holder with four child views: a mark image, a create
 * container, a spacer view and a create label, and keeps the root typed as ConstraintLayout. The
 * single-argument inflate delegates to the three-argument one, which inflates without attaching,
 * optionally adds the root to the parent, and calls bind. bind resolves the four ids in a fixed
 * order and stops at the first absent one. Every public method except getRoot_2 asks
 * PatchProxy.proxy first and returns its result when isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutChatGroupCreateBinding implements ViewBinding {
  /**
   * Shared static value read by every PatchProxy.proxy call below, for instance and static methods
   * alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreateMark;

  @NonNull
  public final FrameLayout layoutCreate;

  @NonNull
  public final View layoutSpace;

  @NonNull
  public final TextView tvCreate;

  private LayoutChatGroupCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreateMark, @NonNull FrameLayout layoutCreate,
      @NonNull View layoutSpace, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imgCreateMark = imgCreateMark;
    this.layoutCreate = layoutCreate;
    this.layoutSpace = layoutSpace;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public View getRoot() {
    // In this instance call the receiver is this and the flag is false; in the static methods they
    // are null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15885, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Falls through to getRoot_2, which hands back the same root typed as ConstraintLayout.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15882, new Class[]{LayoutInflater.class}, LayoutChatGroupCreateBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChatGroupCreateBinding) proxyResult.result;
    }

    // Equivalent to inflate(inflater, null, false): the root is created detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGroupCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while boolean.class is
    // kept in the type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15883, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutChatGroupCreateBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChatGroupCreateBinding) proxyResult.result;
    }
    // Inflating with false lets parent supply layout parameters without attaching; the attach
    // happens explicitly below.
    View root = inflater.inflate(R.layout.layout_chat_group_create, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15884, new Class[]{View.class}, LayoutChatGroupCreateBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutChatGroupCreateBinding) proxyResult.result;
    }
    // Records each id before its lookup, so the code after the block knows which view was missing.
    int id;
    missingId: {
      id = R.id.img_create_mark;
      ImageView imgCreateMark = rootView.findViewById(id);
      if (imgCreateMark == null) {
        break missingId;
      }

      id = R.id.layout_create;
      FrameLayout layoutCreate = rootView.findViewById(id);
      if (layoutCreate == null) {
        break missingId;
      }

      // Example: with img_create_mark and layout_create present but layout_space absent, id is
      // layout_space at the break, and tv_create is never looked up.
      id = R.id.layout_space;
      View layoutSpace = rootView.findViewById(id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutChatGroupCreateBinding((ConstraintLayout) rootView, imgCreateMark,
          layoutCreate, layoutSpace, tvCreate);
    }
    // Converts the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
