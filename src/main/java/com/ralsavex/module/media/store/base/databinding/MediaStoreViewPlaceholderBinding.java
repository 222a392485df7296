/*
 * Base binding for the placeholder layout, holding its progress bar and text view and offering
 * static factories. The inflate overloads without a component fall back to DataBindingUtil's
 * default component and all end in inflateInternal with the placeholder layout id. bind does the
 * same for a view that is already inflated. Only the overloads without a component consult
 * PatchProxy; the deprecated overloads that take a component go straight to the framework.
 */
package com.ralsavex.module.media.store.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.dir.LogLevels;

public abstract class MediaStoreViewPlaceholderBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null view references assigned once in the constructor; the subclass supplies them from its
   * bindings array.
   */
  @NonNull
  public final ProgressBar placeholderProgress;
  @NonNull
  public final TextView placeholderText;
  public MediaStoreViewPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar placeholderProgress,
      TextView placeholderText) {
    // _localFieldCount is the number of observed fields; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderProgress = placeholderProgress;
    this.placeholderText = placeholderText;
  }
  @NonNull
  public static MediaStoreViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a static call, so null is passed in place of an instance, and a supported patch
    // result short-circuits the default-component path.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21070, new Class[]{LayoutInflater.class}, MediaStoreViewPlaceholderBinding.class);
    if (proxyResult.isSupported) {
      return (MediaStoreViewPlaceholderBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaStoreViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, then casts the generic binding that
    // inflateInternal returns.
    return (MediaStoreViewPlaceholderBinding)inflateInternal(inflater, LogLevels.media_store_view_placeholder, null, false, bindingComponent);
  }

  @NonNull
  public static MediaStoreViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21069, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreViewPlaceholderBinding.class);
    if (proxyResult.isSupported) {
      return (MediaStoreViewPlaceholderBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaStoreViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // standard LayoutInflater behaviour.
    return (MediaStoreViewPlaceholderBinding)inflateInternal(inflater, LogLevels.media_store_view_placeholder, root, attachToRoot, bindingComponent);
  }

  public static MediaStoreViewPlaceholderBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21071, new Class[]{View.class}, MediaStoreViewPlaceholderBinding.class);
    if (proxyResult.isSupported) {
      return (MediaStoreViewPlaceholderBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreViewPlaceholderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the mapper returns a placeholder binding for this layout id;
    // DataBinderMapperImpl does so only when the view's tag matches, and throws otherwise.
    return (MediaStoreViewPlaceholderBinding)bind(bindingComponent, view, LogLevels.media_store_view_placeholder);
  }
}
