/*
 * Binds the item_area_city layout: a ConstraintLayout root that also serves as layoutRoot, plus
 * one TextView under tv_content. inflate inflates the layout and passes the root to bind, which
 * casts the root, looks up the text view and throws a NullPointerException naming the resource if
 * that view is absent. Before running its own body, each public method asks PatchProxy with the
 * shared changeQuickRedirect and returns the proxy's result when the proxy reports it as
 * supported.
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

public final class ItemAreaCityBinding implements ViewBinding {
  // Hot-patch redirect used by Robust.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * layoutRoot holds this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Only assigns fields; bind guarantees they are non-null before calling it.
   */
  private ItemAreaCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
  }

  /**
   * Plain View form of the root for ViewBinding; without a supported patch result it is
   * getRoot_2's object.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15336, new Class[0], View.class);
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
  public static ItemAreaCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15333, new Class[]{LayoutInflater.class}, ItemAreaCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaCityBinding) proxyResult.result;
    }
    // The null parent means the root's layout attributes produce no LayoutParams, and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is passed boxed as a Byte holding 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15334, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAreaCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaCityBinding) proxyResult.result;
    }
    // Passing parent builds matching LayoutParams, while false keeps inflate from attaching and
    // keeps its return value as the item root.
    View root = inflater.inflate(R.layout.item_area_city, parent, false);
    // With a null parent, a true attachToParent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCityBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15335, new Class[]{View.class}, ItemAreaCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemAreaCityBinding) proxyResult.result;
    }
    // id holds the last looked-up view id for the error message.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException; a null root
      // gets past the cast but fails at findViewById below.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Assigned before the lookup, so the error path below can name tv_content.
      id = R.id.tv_content;
      // findViewById also casts, so a non-TextView under tv_content throws ClassCastException
      // instead of the missing-view error.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAreaCityBinding((ConstraintLayout) rootView, layoutRoot, tvContent);
    }
    // Reached only by the break above, with id still holding tv_content; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
