/*
 * Holds the item_publish_filter_detail layout, which is just a HeroTextView that serves as both
 * the root and itemViewFilterText. Callers either inflate through an inflate overload, both of
 * which end in bind, or call bind on an existing view. Before doing their own work, getRoot, the
 * inflate overloads and bind pass their arguments, changeQuickRedirect and a per-method constant
 * to PatchProxy.proxy. A result with isSupported set is returned in place of the normal path.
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

public final class ItemPublishFilterDetailBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  /**
   * Same object as rootView; bind assigns the one view to both fields.
   */
  @NonNull
  public final HeroTextView itemViewFilterText;

  private ItemPublishFilterDetailBinding(@NonNull HeroTextView rootView,
      @NonNull HeroTextView itemViewFilterText) {
    this.rootView = rootView;
    this.itemViewFilterText = itemViewFilterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15719, new Class[0], View.class);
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
  public static ItemPublishFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15716, new Class[]{LayoutInflater.class}, ItemPublishFilterDetailBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterDetailBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15717, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishFilterDetailBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterDetailBinding) proxyResult.result;
    }
    View root = inflater.inflate(R.layout.item_publish_filter_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishFilterDetailBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15718, new Class[]{View.class}, ItemPublishFilterDetailBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishFilterDetailBinding) proxyResult.result;
    }
    // Casting null does not throw in Java, so without this check a null view would pass the cast
    // below and end up stored in both fields.
    Objects.requireNonNull(rootView, "rootView");

    HeroTextView itemViewFilterText = (HeroTextView) rootView;

    return new ItemPublishFilterDetailBinding((HeroTextView) rootView, itemViewFilterText);
  }
}
