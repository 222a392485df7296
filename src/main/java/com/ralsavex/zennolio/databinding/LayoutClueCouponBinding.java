/*
 * Wraps layout_clue_coupon in a holder exposing a left image, a HeroClueExpireView and an info
 * text view, with the root typed as HeroLinearLayout. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, attaches when asked and calls bind. bind looks up
 * the three children in order and throws with the name of the first that is missing. Each public
 * method except getRoot_2 routes through PatchProxy.proxy and returns its result when isSupported
 * is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroClueExpireView;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutClueCouponBinding implements ViewBinding {
  /**
   * Static value handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final HeroLinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftImg;

  @NonNull
  public final HeroClueExpireView tvDownTime;

  @NonNull
  public final AppCompatTextView tvInfo;

  private LayoutClueCouponBinding(@NonNull HeroLinearLayout rootView,
      @NonNull AppCompatImageView leftImg, @NonNull HeroClueExpireView tvDownTime,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.tvDownTime = tvDownTime;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this and false, unlike the static methods, which pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15897, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot_2 yields the same root typed as HeroLinearLayout, without the proxy check.
    return getRoot_2();
  }

  @NonNull
  public HeroLinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutClueCouponBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15894, new Class[]{LayoutInflater.class}, LayoutClueCouponBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClueCouponBinding) proxyResult.result;
    }

    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClueCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte of 1 or 0, while the type array lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15895, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueCouponBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClueCouponBinding) proxyResult.result;
    }
    // Always inflated unattached; parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_clue_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClueCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15896, new Class[]{View.class}, LayoutClueCouponBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClueCouponBinding) proxyResult.result;
    }
    // Updated before each lookup, so the message after the block names the view that stopped it.
    int id;
    missingId: {
      id = R.id.left_img;
      AppCompatImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      // The result is assigned to a HeroClueExpireView, so a view with this id of another class
      // throws ClassCastException here rather than reaching the null check.
      HeroClueExpireView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      // Example: with left_img and tv_down_time found but tv_info absent, id is tv_info at the
      // break and the message names tv_info.
      id = R.id.tv_info;
      AppCompatTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires rootView to be a HeroLinearLayout, else ClassCastException.
      return new LayoutClueCouponBinding((HeroLinearLayout) rootView, leftImg, tvDownTime, tvInfo);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
