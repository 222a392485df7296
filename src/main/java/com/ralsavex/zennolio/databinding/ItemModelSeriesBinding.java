/*
 * Wraps the item_model_series layout, rooted at a HeroTextView exposed as seriesName, in a
 * ViewBinding. Views come from inflate, which inflates without attaching and adds the root to the
 * parent only when asked. bind then casts and stores the root. Each public method is guarded by a
 * PatchProxy call that can return a replacement result in place of the body.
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

public final class ItemModelSeriesBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroTextView rootView;

  /**
   * Taken straight from the root, with no child lookup.
   */
  @NonNull
  public final HeroTextView seriesName;

  private ItemModelSeriesBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView seriesName) {
    this.rootView = rootView;
    this.seriesName = seriesName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot is an instance method, so this is the receiver and the static flag is false.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15623,new Class[0],View.class);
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
  public static ItemModelSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15620,new Class[]{LayoutInflater.class},ItemModelSeriesBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesBinding)result.result;
    }
    // With a null parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15621,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemModelSeriesBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesBinding)result.result;
    }
    View root = inflater.inflate(R.layout.item_model_series, parent, false);
    if (attachToParent) {
      // Attaching by hand after a detached inflate keeps the returned binding tied to the layout
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelSeriesBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15622,new Class[]{View.class},ItemModelSeriesBinding.class);
    if(result.isSupported){
      return (ItemModelSeriesBinding)result.result;
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a HeroTextView.
    HeroTextView seriesName = (HeroTextView) rootView;

    return new ItemModelSeriesBinding((HeroTextView) rootView, seriesName);
  }
}
