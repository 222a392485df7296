/*
 * Binds the item_suggestion layout, whose ConstraintLayout root holds a single required TextView.
 * The inflate methods create the tree and hand it to bind, which looks up that TextView and builds
 * the binding or throws. Each public method consults PatchProxy.proxy with the static
 * changeQuickRedirect first and returns its result when isSupported is true.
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

public final class ItemSuggestionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that instances come only from bind, after the lookup has succeeded.
   */
  private ItemSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unless the redirect answers, this returns the root through getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15803, new Class[0], View.class);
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
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15800, new Class[]{LayoutInflater.class}, ItemSuggestionBinding.class);
    if (result.isSupported) {
      return (ItemSuggestionBinding) result.result;
    }
    // Produces a root with no parent, which therefore gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15801, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSuggestionBinding.class);
    if (result.isSupported) {
      return (ItemSuggestionBinding) result.result;
    }
    // attachToRoot is false so attaching is done explicitly below; with attachToParent true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15802, new Class[]{View.class}, ItemSuggestionBinding.class);
    if (result.isSupported) {
      return (ItemSuggestionBinding) result.result;
    }
    int id;
    // Only tv_content is required, so id can hold nothing else when the block is left by break.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after tv_content is found, so a missing view is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ItemSuggestionBinding((ConstraintLayout) rootView, tvContent);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
