/*
 * Wraps the dialog_line_interrupt layout, a ConstraintLayout root with eight required child views,
 * in typed final fields. The inflate overloads build the tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves the children by id in declaration order and
 * throws on the first one missing. Before doing their own work, getRoot, both inflate methods and
 * bind ask the Robust PatchProxy whether a patch handles the call, and return the patch's result
 * if so.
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
import com.ralsavex.uilib.common.ZZFrameLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

public final class DialogLineInterruptBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is installed, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root stored as a ConstraintLayout so getRoot_2 returns the concrete type; getRoot widens it to
   * View for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ZZFrameLayout fragmentContainer;

  @NonNull
  public final ZZImageView imgBack;

  @NonNull
  public final ZZTextView tvContent;

  @NonNull
  public final ZZTextView tvNegative;

  @NonNull
  public final ZZTextView tvPositive;

  @NonNull
  public final ZZTextView tvTitle;

  /**
   * Private, and reached only from bind after all eight lookups have succeeded, so every public
   * field refers to an existing view in the root's tree.
   */
  private DialogLineInterruptBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerVertical, @NonNull ZZFrameLayout fragmentContainer,
      @NonNull ZZImageView imgBack, @NonNull ZZTextView tvContent, @NonNull ZZTextView tvNegative,
      @NonNull ZZTextView tvPositive, @NonNull ZZTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.fragmentContainer = fragmentContainer;
    this.imgBack = imgBack;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A true isSupported returns the patch's value; false continues to getRoot_2 and the stored
    // root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14964, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DialogLineInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14961, new Class[]{LayoutInflater.class}, DialogLineInterruptBinding.class);
    if (result.isSupported) {
      return (DialogLineInterruptBinding) result.result;
    }
    // Goes to the three-argument overload with a null parent and attach false, so nothing is
    // attached and no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Object array cannot carry a primitive boolean, so attachToParent is boxed as a Byte, 1
    // for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14962,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DialogLineInterruptBinding.class);
    if (result.isSupported) {
      return (DialogLineInterruptBinding) result.result;
    }
    // Attach is always false here, so the inflater hands back the layout root rather than the
    // parent. A non-null parent is still used only to generate that root's layout params.
    View root = inflater.inflate(R.layout.dialog_line_interrupt, parent, false);
    // The root is added manually after inflation, so bind below receives the layout root whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineInterruptBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14963, new Class[]{View.class}, DialogLineInterruptBinding.class);
    if (result.isSupported) {
      return (DialogLineInterruptBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break, id holds the first missing view.
    // Lookups follow the order below: with divider and divider_vertical found but
    // fragment_container absent, the five later ids are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ZZFrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ZZImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ZZTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      ZZTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      ZZTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZZTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded. The root passed to bind must be a ConstraintLayout, otherwise this
      // cast throws ClassCastException.
      return new DialogLineInterruptBinding((ConstraintLayout) rootView, divider, dividerVertical,
          fragmentContainer, imgBack, tvContent, tvNegative, tvPositive, tvTitle);
    }
    // Reached only via a break. getResourceName turns the integer id into its package:type/entry
    // name, for example one ending in id/fragment_container, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
