/*
 * Provides a typed holder for the item_model_series_all layout, a lone HeroTextView published as
 * seriesAll. The one-argument inflate defers to the three-argument one, which inflates detached,
 * attaches on request, and hands the view to bind for the cast. Before any of that, each public
 * method passes its arguments and a method-specific integer to PatchProxy. It returns the proxy's
 * value when that value is supported.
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

public final class ItemModelSeriesAllBinding implements ViewBinding {
  /**
   * Public and static; every proxied method below hands it to PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  @NonNull
  public final HeroTextView seriesAll;

  private ItemModelSeriesAllBinding(@NonNull HeroTextView rootView,
      @NonNull HeroTextView seriesAll) {
    this.rootView = rootView;
    this.seriesAll = seriesAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15619,new Class[0],View.class);
    if(result.isSupported){
      return (View)result.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public HeroTextView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelSeriesAllBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15616,new Class[]{LayoutInflater.class},ItemModelSeriesAllBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesAllBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelSeriesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The arguments are packed into an Object array with a matching Class array; the boolean
    // becomes Byte 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15617,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemModelSeriesAllBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesAllBinding)result.result;
    }
    View root = inflater.inflate(R.layout.item_model_series_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Control ends in bind unless the proxy answered first.
    return bind(root);
  }

  @NonNull
  public static ItemModelSeriesAllBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15618,new Class[]{View.class},ItemModelSeriesAllBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesAllBinding)result.result;
    }
    // Casting null does not fail, so without this check a null would pass the cast and produce a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeroTextView seriesAll = (HeroTextView) rootView;

    return new ItemModelSeriesAllBinding((HeroTextView) rootView, seriesAll);
  }
}
