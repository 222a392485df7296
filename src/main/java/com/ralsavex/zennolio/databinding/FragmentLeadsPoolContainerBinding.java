/*
 * Wraps the fragment_leads_pool_container layout, whose root ConstraintLayout is also its only
 * bound view, so rootView and layoutRoot hold the same object. inflate without a parent calls the
 * three-argument inflate, which inflates, optionally attaches to parent and calls bind. bind
 * checks the root for null and casts it instead of searching for children. Each method first asks
 * PatchProxy.proxy with the static changeQuickRedirect and returns that result when isSupported is
 * set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class FragmentLeadsPoolContainerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * bind passes the same ConstraintLayout for both parameters.
   */
  private FragmentLeadsPoolContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15200, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsPoolContainerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15197, new Class[]{LayoutInflater.class},
        FragmentLeadsPoolContainerBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolContainerBinding) proxyResult.result;
    }
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsPoolContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15198,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentLeadsPoolContainerBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolContainerBinding) proxyResult.result;
    }
    // attachToRoot stays false here, so a non-null parent only shapes the root's layout params;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_leads_pool_container, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsPoolContainerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15199, new Class[]{View.class},
        FragmentLeadsPoolContainerBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolContainerBinding) proxyResult.result;
    }
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // the cast runs.
    Objects.requireNonNull(rootView, "rootView");
    // No child lookup is needed because the layout root is the bound view. A root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
    return new FragmentLeadsPoolContainerBinding(layoutRoot, layoutRoot);
  }
}
