/*
 * Binds the item_area_province layout, a ConstraintLayout root that is also exposed as layoutRoot,
 * with a single TextView found under tv_content. inflate inflates the layout and passes the root
 * to bind; bind casts the root, looks up the text view and throws a NullPointerException with the
 * resource name when the view is absent. Each public method first offers its arguments to
 * PatchProxy along with the shared changeQuickRedirect, and it returns the proxy's result when the
 * proxy marks the call as supported.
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

public final class ItemAreaProvinceBinding implements ViewBinding {
  // Hot-patch redirect used by Robust.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The same object as layoutRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the references without checking them; only bind calls it, after every lookup has
   * succeeded.
   */
  private ItemAreaProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
  }

  /**
   * Returns the root typed as View for ViewBinding; without a supported patch result it matches
   * getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15340, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemAreaProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15337, new Class[]{LayoutInflater.class}, ItemAreaProvinceBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaProvinceBinding) proxyResult.result;
    }
    // With no parent, LayoutParams are not built from the root's layout attributes, so the caller
    // must supply a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0, and its type entry remains boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15338, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAreaProvinceBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaProvinceBinding) proxyResult.result;
    }
    // The parent only shapes the LayoutParams; with false, inflate returns the item root and
    // attaches nothing.
    View root = inflater.inflate(R.layout.item_area_province, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaProvinceBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15339, new Class[]{View.class}, ItemAreaProvinceBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaProvinceBinding) proxyResult.result;
    }
    // id holds the last looked-up view id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here; a null root passes
      // this cast and fails at the lookup below.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Setting id first lets the error path report tv_content when the lookup fails.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      // A view under tv_content that is not a TextView throws ClassCastException in findViewById
      // and never reaches this null check.
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAreaProvinceBinding((ConstraintLayout) rootView, layoutRoot, tvContent);
    }
    // Reached only via break, so id is tv_content; getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
