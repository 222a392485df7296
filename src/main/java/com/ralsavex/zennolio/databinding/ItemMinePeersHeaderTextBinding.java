/*
 * Wraps the item_mine_peers_header_text layout, whose root is itself a TextView, in a typed
 * holder. inflate builds the views and passes the root to bind, which casts the root and stores it
 * under two fields. Every public method first offers the call to PatchProxy along with the static
 * changeQuickRedirect, and runs its own body only when the proxy result is not supported.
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

public final class ItemMinePeersHeaderTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private ItemMinePeersHeaderTextBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15603,new Class[0],View.class);
    // A supported result replaces the whole body, so getTypedRoot is not reached.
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
  public static ItemMinePeersHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15600,new Class[]{LayoutInflater.class},ItemMinePeersHeaderTextBinding.class);
    if(result.isSupported){
      return (ItemMinePeersHeaderTextBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePeersHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,15601,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemMinePeersHeaderTextBinding.class);
    if(result.isSupported){
      return (ItemMinePeersHeaderTextBinding)result.result;
    }
    // Passing false makes the inflater return the inflated view itself rather than the parent, and
    // bind must receive that view; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_mine_peers_header_text, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePeersHeaderTextBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15602,new Class[]{View.class},ItemMinePeersHeaderTextBinding.class);
    if(result.isSupported){
      return (ItemMinePeersHeaderTextBinding)result.result;
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    TextView tvText = (TextView) rootView;

    return new ItemMinePeersHeaderTextBinding((TextView) rootView, tvText);
  }
}
