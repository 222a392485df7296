/*
 * Binds the fragment_launch_image layout, whose root view is itself the ZZSimpleDraweeView image.
 * bind therefore performs no id lookup: it checks the root for null and casts it, and both the
 * root and image fields refer to the same object. The inflate overloads and bind each defer to a
 * PatchProxy result when one is supported.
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
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import java.util.Objects;

@SuppressWarnings("ALL")
public final class FragmentLaunchImageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ZZSimpleDraweeView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ZZSimpleDraweeView image;

  private FragmentLaunchImageBinding(@NonNull ZZSimpleDraweeView rootView,
      @NonNull ZZSimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ZZSimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15173, new Class[]{LayoutInflater.class}, FragmentLaunchImageBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchImageBinding) result.result;
    }

    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15174, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentLaunchImageBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchImageBinding) result.result;
    }

    // Layout params come from parent if one is given; attaching with attachToParent true needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_launch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15175, new Class[]{View.class}, FragmentLaunchImageBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchImageBinding) result.result;
    }

    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other view type throws ClassCastException here.
    ZZSimpleDraweeView image = (ZZSimpleDraweeView) rootView;
    return new FragmentLaunchImageBinding((ZZSimpleDraweeView) rootView, image);
  }
}
