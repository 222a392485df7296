/*
 * Turns the item_model layout into an ItemModelBinding whose root, a HeroTextView, doubles as the
 * modelName field. Callers either inflate fresh views, optionally attaching them to a parent, or
 * bind an existing root. Both routes end in bind, which does the null check and the cast. Each
 * public method asks PatchProxy first and runs its body only when the proxy result is unsupported.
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

public final class ItemModelBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView modelName;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ItemModelBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView modelName) {
    this.rootView = rootView;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15615,new Class[0],View.class);
    if(result.isSupported){
      return (View)result.result;
    }
    // Falls through to getTypedRoot, which returns the same view typed as HeroTextView.
    return getTypedRoot();
  }

  @NonNull
  public HeroTextView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15612,new Class[]{LayoutInflater.class},ItemModelBinding.class);
    if(result.isSupported){
      return (ItemModelBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15613,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemModelBinding.class);
    if(result.isSupported){
      return (ItemModelBinding)result.result;
    }
    // With attach false the inflater returns the new view, not the parent, which keeps bind
    // working on the layout root.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15614,new Class[]{View.class},ItemModelBinding.class);
    if(result.isSupported){
      return (ItemModelBinding)result.result;
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeroTextView modelName = (HeroTextView) rootView;

    // The single rootView is cast twice and stored in both fields.
    return new ItemModelBinding((HeroTextView) rootView, modelName);
  }
}
