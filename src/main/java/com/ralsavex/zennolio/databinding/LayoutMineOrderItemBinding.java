/*
 * Binds the layout_mine_order_item layout to typed fields: a ConstraintLayout card that holds
 * three TextViews and a View vDot. Callers either inflate it through one of the inflate overloads,
 * which both end in bind, or call bind on an existing root. bind checks the four children in the
 * order tvBottom, tvNum, tvStatus, vDot, and throws a NullPointerException naming the first one it
 * cannot find. getRoot, both inflate overloads and bind each first hand their arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and return its result when that
 * result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMineOrderItemBinding implements ViewBinding {
  /**
   * Static hook shared by every instance and passed to each proxy call in this class; nothing here
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so clCard and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDot;

  private LayoutMineOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull TextView tvBottom, @NonNull TextView tvNum,
      @NonNull TextView tvStatus, @NonNull View vDot) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.tvBottom = tvBottom;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16089, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Falls through to getRoot_2, which returns the same root typed as ConstraintLayout.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16086, new Class[]{LayoutInflater.class}, LayoutMineOrderItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderItemBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false): the result is detached, and no parent supplies
    // layout parameters for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed boxed as a Byte of 1 or 0, with boolean.class as its declared type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16087,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutMineOrderItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderItemBinding) result.result;
    }
    // inflate does not attach here, so it returns the item root itself; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_mine_order_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOrderItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16088, new Class[]{View.class}, LayoutMineOrderItemBinding.class);
    if (result.isSupported) {
      return (LayoutMineOrderItemBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any child lookup.
      ConstraintLayout clCard = (ConstraintLayout) rootView;

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      return new LayoutMineOrderItemBinding((ConstraintLayout) rootView, clCard, tvBottom, tvNum,
          tvStatus, vDot);
    }
    // id still holds the lookup that returned null, for example R.id.vDot when the three text
    // views exist but the dot does not, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
