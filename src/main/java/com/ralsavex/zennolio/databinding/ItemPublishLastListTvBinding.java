/*
 * Binds the item_publish_last_list_tv layout, whose only view is a HeroTextView root, published
 * again as itemLastListText. inflate(inflater) calls the three-argument overload with a null
 * parent. That overload inflates the layout, attaches the root if asked and passes it to bind.
 * getRoot forwards to getRoot_2, which returns the root typed as HeroTextView. getRoot, the two
 * inflate overloads and bind all consult PatchProxy.proxy first, with changeQuickRedirect and a
 * constant of their own, and use its result in place of their body when it reports isSupported.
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

public final class ItemPublishLastListTvBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView itemLastListText;

  private ItemPublishLastListTvBinding(@NonNull HeroTextView rootView,
      @NonNull HeroTextView itemLastListText) {
    this.rootView = rootView;
    this.itemLastListText = itemLastListText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15735, new Class[0], View.class);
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
  public static ItemPublishLastListTvBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15732, new Class[]{LayoutInflater.class}, ItemPublishLastListTvBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListTvBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLastListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is passed to the proxy as a Byte of 1 or 0, described by Boolean.TYPE in the
    // type array.
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15733, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishLastListTvBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListTvBinding) proxyResult.result;
    }
    View root = inflater.inflate(R.layout.item_publish_last_list_tv, parent, false);
    // A true flag adds the root to parent after inflation, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLastListTvBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15734, new Class[]{View.class}, ItemPublishLastListTvBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListTvBinding) proxyResult.result;
    }
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is made: the text view is the root. The cast throws ClassCastException if
    // the layout's root is some other view type.
    HeroTextView itemLastListText = (HeroTextView) rootView;

    return new ItemPublishLastListTvBinding((HeroTextView) rootView, itemLastListText);
  }
}
