/*
 * Wraps the inflated item_publish_deliver layout, whose root is a single HeroTextView exposed both
 * as the root and as itemLastListText. Both inflate overloads end in bind, which builds the
 * instance, and getRoot delegates to getRoot_2 for the typed root. getRoot, both inflate overloads
 * and bind each first call PatchProxy.proxy with their arguments, the static changeQuickRedirect
 * and their own numeric constant. Whenever that result reports isSupported, they return it instead
 * of running their own body.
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

public final class ItemPublishDeliverBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView itemLastListText;

  private ItemPublishDeliverBinding(@NonNull HeroTextView rootView,
      @NonNull HeroTextView itemLastListText) {
    this.rootView = rootView;
    this.itemLastListText = itemLastListText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15711, new Class[0], View.class);
    if(proxyResult.isSupported){
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  /**
   * Returns the root typed as HeroTextView, while getRoot gives the plain View that the
   * ViewBinding interface requires.
   */
  @NonNull
  public HeroTextView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPublishDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15708, new Class[]{LayoutInflater.class}, ItemPublishDeliverBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishDeliverBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15709, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishDeliverBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishDeliverBinding) proxyResult.result;
    }
    // Passing parent with attach false lets the inflater build layout params from it, and leaves
    // the attaching to the lines below. An attachToParent of true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_publish_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishDeliverBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15710, new Class[]{View.class}, ItemPublishDeliverBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishDeliverBinding) proxyResult.result;
    }
    // A null view fails here with a message naming rootView; a root that is not a HeroTextView
    // fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    HeroTextView itemLastListText = (HeroTextView) rootView;

    return new ItemPublishDeliverBinding((HeroTextView) rootView, itemLastListText);
  }
}
