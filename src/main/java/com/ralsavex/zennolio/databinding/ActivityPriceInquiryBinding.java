/*
 * Binds the activity_price_inquiry layout: a ConstraintLayout root holding a FrameLayout content
 * container and a TitleBarLayout. Callers inflate the layout, or pass an existing root to bind,
 * which checks both children before building the binding. Every public method runs
 * PatchProxy.proxy first and uses its result whenever isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class ActivityPriceInquiryBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call this class makes.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContentFragment;

  @NonNull
  public final TitleBarLayout layoutTitle;

  private ActivityPriceInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContentFragment, @NonNull TitleBarLayout layoutTitle) {
    this.rootView = rootView;
    this.layoutContentFragment = layoutContentFragment;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unless the proxy result is supported, the root comes from getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14880,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14877,
        new Class[]{LayoutInflater.class}, ActivityPriceInquiryBinding.class);
    if (result.isSupported) {
      return (ActivityPriceInquiryBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag travels in the argument array as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14878,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityPriceInquiryBinding.class);
    if (result.isSupported) {
      return (ActivityPriceInquiryBinding) result.result;
    }
    // The layout is inflated unattached, and the add is done only when asked; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_price_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceInquiryBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14879,
        new Class[]{View.class}, ActivityPriceInquiryBinding.class);
    if (result.isSupported) {
      return (ActivityPriceInquiryBinding) result.result;
    }
    int id;
    // A break carries id out of the block still set to the first identifier whose lookup returned
    // null, for example R.id.layout_content_fragment if the container is absent.
    missingId: {
      id = R.id.layout_content_fragment;
      FrameLayout layoutContentFragment = (FrameLayout) rootView.findViewById(id);
      if (layoutContentFragment == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = (TitleBarLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      return new ActivityPriceInquiryBinding((ConstraintLayout) rootView, layoutContentFragment,
          layoutTitle);
    }
    // The message ends with the resource name of that id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
