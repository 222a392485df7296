/*
 * Binds the activity_media_preview layout: its ConstraintLayout root, a FrameLayout content
 * container and a TitleBarLayout title bar. inflate builds the view tree and hands the root to
 * bind, which checks that both children exist before wrapping them. Each public entry point asks
 * PatchProxy.proxy first and returns its supported result instead of running the normal body.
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

public final class ActivityMediaPreviewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call made by this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContentFragment;

  @NonNull
  public final TitleBarLayout layoutTitle;

  private ActivityMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContentFragment, @NonNull TitleBarLayout layoutTitle) {
    this.rootView = rootView;
    this.layoutContentFragment = layoutContentFragment;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls through to getRoot_2 only when the proxy result is not supported.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14872,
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
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14869,
        new Class[]{LayoutInflater.class}, ActivityMediaPreviewBinding.class);
    if (result.isSupported) {
      return (ActivityMediaPreviewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, to fit the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14870,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityMediaPreviewBinding.class);
    if (result.isSupported) {
      return (ActivityMediaPreviewBinding) result.result;
    }
    // With a null parent, as in the one-argument overload, the root has no parent and is not
    // attached; with attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14871,
        new Class[]{View.class}, ActivityMediaPreviewBinding.class);
    if (result.isSupported) {
      return (ActivityMediaPreviewBinding) result.result;
    }
    int id;
    // Lookups run in order and stop at the first missing view, so id then still holds that view's
    // identifier for the error message.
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

      return new ActivityMediaPreviewBinding((ConstraintLayout) rootView, layoutContentFragment,
          layoutTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
