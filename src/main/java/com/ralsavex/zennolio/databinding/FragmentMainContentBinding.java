/*
 * Binds the fragment_main_content layout, whose FrameLayout root is also the only exposed view,
 * layoutContent, so both fields refer to one object. inflate(inflater) calls the three-argument
 * inflate, which inflates the layout, adds it to parent when asked and finishes in bind. bind does
 * a null check and a cast rather than any id lookup. Every method first routes through
 * PatchProxy.proxy with the shared static changeQuickRedirect and returns the proxy result
 * whenever isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class FragmentMainContentBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Both parameters receive the same FrameLayout from bind.
   */
  private FragmentMainContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15212, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Returns the same object as getRoot_2, typed as View to satisfy ViewBinding.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15209, new Class[]{LayoutInflater.class},
        FragmentMainContentBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainContentBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15210,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentMainContentBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainContentBinding) proxyResult.result;
    }
    // attachToRoot stays false, so the optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_main_content, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15211, new Class[]{View.class},
        FragmentMainContentBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainContentBinding) proxyResult.result;
    }
    // A null root throws a NullPointerException with the message "rootView". A root that is not a
    // FrameLayout fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout layoutContent = (FrameLayout) rootView;
    return new FragmentMainContentBinding(layoutContent, layoutContent);
  }
}
