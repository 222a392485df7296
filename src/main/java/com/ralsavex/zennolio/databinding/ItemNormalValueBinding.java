/*
 * Binds the item_normal_value layout, whose root is a SellingClueDetailNormalView, and exposes
 * that view only through getRoot and getTypedRoot, with no named child field. inflate creates the
 * view, attaches it to a parent on request, and passes it to bind, which null-checks and casts it.
 * As in every public method here, PatchProxy is asked first and its result is used when supported.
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
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailNormalView;

public final class ItemNormalValueBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The only reference kept; callers reach the custom view through getTypedRoot.
   */
  @NonNull
  private final SellingClueDetailNormalView rootView;

  private ItemNormalValueBinding(@NonNull SellingClueDetailNormalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15627,new Class[0],View.class);
    if(result.isSupported){
      return (View)result.result;
    }
    // Widens the typed root back to View to satisfy the ViewBinding contract.
    return getTypedRoot();
  }

  @NonNull
  public SellingClueDetailNormalView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalValueBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15624,new Class[]{LayoutInflater.class},ItemNormalValueBinding.class);
    if(result.isSupported){
      return (ItemNormalValueBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15625,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemNormalValueBinding.class);
    if(result.isSupported){
      return (ItemNormalValueBinding)result.result;
    }
    // attachToParent stays false here so the inflater returns the new view rather than the parent.
    View root = inflater.inflate(R.layout.item_normal_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalValueBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15626,new Class[]{View.class},ItemNormalValueBinding.class);
    if(result.isSupported){
      return (ItemNormalValueBinding)result.result;
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException; only a non-null
    // SellingClueDetailNormalView is accepted.
    return new ItemNormalValueBinding((SellingClueDetailNormalView) rootView);
  }
}
