/*
 * Gives typed access to the item_model_all layout, whose only bound view is a HeroTextView exposed
 * as modelAll. inflate and bind follow one path: inflate produces the root, and bind casts it to
 * HeroTextView and builds the holder. PatchProxy is consulted at the top of each public method,
 * and a supported result is returned in place of the normal body.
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

public final class ItemModelAllBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView modelAll;

  private ItemModelAllBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView modelAll) {
    this.rootView = rootView;
    this.modelAll = modelAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15611,new Class[0],View.class);
    if(result.isSupported){
      return (View)result.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public HeroTextView getTypedRoot() {
    // This method is not proxied, so it returns the stored root directly.
    return rootView;
  }

  @NonNull
  public static ItemModelAllBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15608,new Class[]{LayoutInflater.class},ItemModelAllBinding.class);
    if(result.isSupported){
      return (ItemModelAllBinding)result.result;
    }
    // Equivalent to inflating with no parent, so the view gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15609,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemModelAllBinding.class);
    if(result.isSupported){
      return (ItemModelAllBinding)result.result;
    }
    // Inflating detached and adding the view afterwards means bind receives the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_model_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelAllBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15610,new Class[]{View.class},ItemModelAllBinding.class);
    if(result.isSupported){
      return (ItemModelAllBinding)result.result;
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a HeroTextView; anything else throws ClassCastException.
    HeroTextView modelAll = (HeroTextView) rootView;

    return new ItemModelAllBinding((HeroTextView) rootView, modelAll);
  }
}
