/*
 * Binds layout_mine_price_item, a LinearLayout root with three required children: lly_reload,
 * tv_price_name and zd_price. Unlike the other fields, llyParent is not looked up by ID; bind
 * casts the root itself, so llyParent and the private rootView refer to the same view. inflate
 * builds the tree and passes its root to bind. Every method first lets PatchProxy return a patched
 * result in place of its own.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMinePriceItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast root in bind, so changes made through it act on the
   * whole item.
   */
  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final LinearLayout llyReload;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final ZZSimpleDraweeView zdPrice;

  private LayoutMinePriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyParent, @NonNull LinearLayout llyReload,
      @NonNull TextView tvPriceName, @NonNull ZZSimpleDraweeView zdPrice) {
    this.rootView = rootView;
    this.llyParent = llyParent;
    this.llyReload = llyReload;
    this.tvPriceName = tvPriceName;
    this.zdPrice = zdPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Passes the instance and false where the static methods pass null and true. A patched result
    // must be a LinearLayout or the cast throws.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16105, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutMinePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16102, new Class[]{LayoutInflater.class}, LayoutMinePriceItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePriceItemBinding)proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the root's layout params are not derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16103, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMinePriceItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePriceItemBinding)proxyResult.result;
    }
    // parent shapes layout params only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true, so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_mine_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePriceItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16104, new Class[]{View.class}, LayoutMinePriceItemBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePriceItemBinding)proxyResult.result;
    }
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if every child exists. This field needs no ID, so a missing-view
    // error can never name it.
    LinearLayout llyParent = (LinearLayout) rootView;

    int id;
    // Lookups run in field order and stop at the first null, which decides which ID the error
    // names. For example, if tv_price_name and zd_price are both absent, id ends as
    // R.id.tv_price_name.
    missingId: {
      id = R.id.lly_reload;
      LinearLayout llyReload = rootView.findViewById(id);
      if (llyReload == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.zd_price;
      ZZSimpleDraweeView zdPrice = rootView.findViewById(id);
      if (zdPrice == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice: once as the root and once through llyParent.
      return new LayoutMinePriceItemBinding((LinearLayout) rootView, llyParent, llyReload,
          tvPriceName, zdPrice);
    }
    // getResourceName turns the failing ID into its full name, such as <package>:id/zd_price, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
