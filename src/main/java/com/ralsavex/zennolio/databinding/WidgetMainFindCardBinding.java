/*
 * Wraps the views of the widget_main_find_card layout in one object: a ConstraintLayout root plus
 * nine child views held in public final fields. The two inflate methods build the view tree and
 * hand its root to bind, which looks up each child by ID and calls the private constructor only
 * when all nine are found; otherwise it throws with the missing view's resource name. Every public
 * method first offers the call to PatchProxy through the shared static changeQuickRedirect field
 * and returns the proxy's result instead when it reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroFindPeersGoodsView;
import com.ralsavex.zennolio.business.clue.view.HeroFindPeersView;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.common.uilib.HTLinearLayout;
import com.ralsavex.zennolio.common.view.HeroAuthLabelFlipperView;

public final class WidgetMainFindCardBinding implements ViewBinding {
  /**
   * Static hook shared by all instances; each method passes it to PatchProxy.proxy and runs its
   * own body only when the proxy does not report support.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout authLabel;

  @NonNull
  public final HeroAuthLabelFlipperView authLabelFlipper;

  @NonNull
  public final LinearLayout descInfo;

  @NonNull
  public final HeroFindPeersGoodsView goodsInfo;

  @NonNull
  public final TextView keyData;

  @NonNull
  public final HTLinearLayout merchantCard;

  @NonNull
  public final MainMerchantInfo merchantInfo;

  @NonNull
  public final HeroFindPeersView priceInfo;

  @NonNull
  public final LinearLayout userDesc;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field holds a view
   * from the tree under rootView.
   */
  private WidgetMainFindCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout authLabel, @NonNull HeroAuthLabelFlipperView authLabelFlipper,
      @NonNull LinearLayout descInfo, @NonNull HeroFindPeersGoodsView goodsInfo,
      @NonNull TextView keyData, @NonNull HTLinearLayout merchantCard,
      @NonNull MainMerchantInfo merchantInfo, @NonNull HeroFindPeersView priceInfo,
      @NonNull LinearLayout userDesc) {
    this.rootView = rootView;
    this.authLabel = authLabel;
    this.authLabelFlipper = authLabelFlipper;
    this.descInfo = descInfo;
    this.goodsInfo = goodsInfo;
    this.keyData = keyData;
    this.merchantCard = merchantCard;
    this.merchantInfo = merchantInfo;
    this.priceInfo = priceInfo;
    this.userDesc = userDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // If PatchProxy reports the call as supported, its result is cast and returned in place of
    // rootView.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16281, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static WidgetMainFindCardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16278, new Class[]{LayoutInflater.class}, WidgetMainFindCardBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainFindCardBinding)proxyResult.result;
    }
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainFindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true and a null parent,
    // parent.addView throws a NullPointerException.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16279, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetMainFindCardBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainFindCardBinding)proxyResult.result;
    }
    // Inflating with attachToRoot false lets parent supply layout params for the root while
    // attaching stays under the control of attachToParent below.
    View root = inflater.inflate(R.layout.widget_main_find_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout; otherwise the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static WidgetMainFindCardBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16280, new Class[]{View.class}, WidgetMainFindCardBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetMainFindCardBinding)proxyResult.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves the failing view's ID in
    // id for the message after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first null; if both desc_info and user_desc
      // were absent, only desc_info would be reported.
      id = R.id.auth_label;
      RelativeLayout authLabel = rootView.findViewById(id);
      if (authLabel == null) {
        break missingId;
      }

      id = R.id.auth_label_flipper;
      HeroAuthLabelFlipperView authLabelFlipper = rootView.findViewById(id);
      if (authLabelFlipper == null) {
        break missingId;
      }

      id = R.id.desc_info;
      LinearLayout descInfo = rootView.findViewById(id);
      if (descInfo == null) {
        break missingId;
      }

      id = R.id.goods_info;
      HeroFindPeersGoodsView goodsInfo = rootView.findViewById(id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.key_data;
      TextView keyData = rootView.findViewById(id);
      if (keyData == null) {
        break missingId;
      }

      id = R.id.merchant_card;
      HTLinearLayout merchantCard = rootView.findViewById(id);
      if (merchantCard == null) {
        break missingId;
      }

      id = R.id.merchant_info;
      MainMerchantInfo merchantInfo = rootView.findViewById(id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.price_info;
      HeroFindPeersView priceInfo = rootView.findViewById(id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.user_desc;
      LinearLayout userDesc = rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new WidgetMainFindCardBinding((ConstraintLayout) rootView, authLabel,
          authLabelFlipper, descInfo, goodsInfo, keyData, merchantCard, merchantInfo, priceInfo,
          userDesc);
    }
    // Reached only through a break; getResourceName turns the integer in id into a resource name,
    // for example one ending in id/goods_info, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
