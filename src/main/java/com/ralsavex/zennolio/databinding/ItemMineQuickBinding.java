/*
 * Holds the item_mine_quick layout, a single TextView that is both the root and the exposed
 * tvItemQuick. The three-argument inflate creates the view, adds it to a parent if asked, and then
 * delegates to bind. The one-argument form calls it with no parent and no attachment. Each method
 * is routed through PatchProxy first and falls back to its own logic when no patch answers.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemMineQuickBinding implements ViewBinding {
  /**
   * Static and shared by all instances; each proxy call below reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemQuick;

  private ItemMineQuickBinding(@NonNull TextView rootView, @NonNull TextView tvItemQuick) {
    this.rootView = rootView;
    this.tvItemQuick = tvItemQuick;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is an instance call, so this is passed and the static flag is false; the static
    // factories below pass null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15607,new Class[0],View.class);
    if(result.isSupported){
      return (View)result.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public TextView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineQuickBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15604,new Class[]{LayoutInflater.class},ItemMineQuickBinding.class);
    if(result.isSupported){
      return (ItemMineQuickBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag travels as a Byte, 1 for true and 0 for false, matching the boolean.class entry in
    // the type array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15605,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemMineQuickBinding.class);
    if(result.isSupported){
      return (ItemMineQuickBinding)result.result;
    }
    View root = inflater.inflate(R.layout.item_mine_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineQuickBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15606,new Class[]{View.class},ItemMineQuickBinding.class);
    if(result.isSupported){
      return (ItemMineQuickBinding)result.result;
    }
    // The explicit null check gives a NullPointerException naming rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItemQuick = (TextView) rootView;

    return new ItemMineQuickBinding((TextView) rootView, tvItemQuick);
  }
}
