/*
 * Binds the item_tab layout: a ConstraintLayout root holding a dot view and three TextViews for
 * badge, normal and selected text. Both inflate overloads create the tree and pass it to bind,
 * which requires all four children and throws naming the first one it fails to find. Every public
 * method asks PatchProxy.proxy first with the shared static changeQuickRedirect and returns its
 * result if isSupported is true.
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

public final class ItemTabBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout with this id is accepted.
   */
  @NonNull
  public final View layoutDot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSelected;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutDot,
      @NonNull TextView tvBadge, @NonNull TextView tvNormal, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.tvBadge = tvBadge;
    this.tvNormal = tvNormal;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If unsupported by the redirect, getRoot_2 supplies the root typed as ConstraintLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15807, new Class[0], View.class);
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
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15804, new Class[]{LayoutInflater.class}, ItemTabBinding.class);
    if (result.isSupported) {
      return (ItemTabBinding) result.result;
    }
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15805, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTabBinding.class);
    if (result.isSupported) {
      return (ItemTabBinding) result.result;
    }
    // parent contributes layout params only; attachment is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15806, new Class[]{View.class}, ItemTabBinding.class);
    if (result.isSupported) {
      return (ItemTabBinding) result.result;
    }
    int id;
    // Lookups run in the fixed order layout_dot, tv_badge, tv_normal, tv_selected, and the first
    // null ends the search; for example, if tv_badge and tv_selected are both absent, only
    // tv_badge is reported, since id still holds it at the break.
    missingId: {
      id = R.id.layout_dot;
      View layoutDot = rootView.findViewById(id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTabBinding((ConstraintLayout) rootView, layoutDot, tvBadge, tvNormal,
          tvSelected);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
