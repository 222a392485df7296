/*
 * Binds the item_publish_filter layout, whose root is a lone HeroTextView that callers reach as
 * itemViewFilterText as well as through getRoot. inflate(inflater) passes to the three-argument
 * inflate, which passes to bind, which builds the instance; getRoot hands back getRoot_2's typed
 * root. getRoot, both inflate overloads and bind each start by calling PatchProxy.proxy with their
 * arguments, changeQuickRedirect and a method-specific constant. When that result reports
 * isSupported, they return it untouched.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import java.util.Objects;

public final class ItemPublishFilterBinding implements ViewBinding {
  /**
   * Static hook read by each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView itemViewFilterText;

  private ItemPublishFilterBinding(@NonNull HeroTextView rootView,
      @NonNull HeroTextView itemViewFilterText) {
    this.rootView = rootView;
    this.itemViewFilterText = itemViewFilterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15715, new Class[0], View.class);
    if(proxyResult.isSupported){
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public HeroTextView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPublishFilterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15712, new Class[]{LayoutInflater.class}, ItemPublishFilterBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is boxed as a Byte of 1 or 0 to travel in the Object array, with
    // Boolean.TYPE listed as its parameter type.
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15713, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishFilterBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterBinding) proxyResult.result;
    }
    // Inflating with attach false still uses parent for layout params. The addView below does the
    // attaching, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_publish_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishFilterBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15714, new Class[]{View.class}, ItemPublishFilterBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterBinding) proxyResult.result;
    }
    Objects.requireNonNull(rootView, "rootView");

    // The filter text and the root are one view, so this cast throws ClassCastException unless the
    // layout's root is a HeroTextView.
    HeroTextView itemViewFilterText = (HeroTextView) rootView;

    return new ItemPublishFilterBinding((HeroTextView) rootView, itemViewFilterText);
  }
}
