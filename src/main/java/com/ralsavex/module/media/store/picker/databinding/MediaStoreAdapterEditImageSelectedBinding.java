/*
 * Holds the thumbnail image and focus mark views of one selected item layout. It exposes the usual
 * inflate and bind entry points for media_store_adapter_edit_image_selected. Each public entry
 * consults PatchProxy.proxy and returns its result if isSupported is true. Otherwise it delegates
 * with DataBindingUtil's default component to ViewDataBinding.inflateInternal or bind.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

/**
 * 已选的图片
 */
public abstract class MediaStoreAdapterEditImageSelectedBinding extends ViewDataBinding {
  /**
   * Read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View focusMark;

  @NonNull
  public final AppCompatImageView imageThumb;

  /**
   * Stores the two views that a subclass found in the inflated layout.
   */
  public MediaStoreAdapterEditImageSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View focusMark, AppCompatImageView imageThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusMark = focusMark;
    this.imageThumb = imageThumb;
  }

  @NonNull
  public static MediaStoreAdapterEditImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21982,
        new Class[]{LayoutInflater.class}, MediaStoreAdapterEditImageSelectedBinding.class);
    if (result.isSupported) {
      return (MediaStoreAdapterEditImageSelectedBinding) result.result;
    }
    // Produces a tree with no parent, because the delegate passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreAdapterEditImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The Byte holds 1 when attachToRoot is true and 0 otherwise.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21981,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MediaStoreAdapterEditImageSelectedBinding.class);
    if (result.isSupported) {
      return (MediaStoreAdapterEditImageSelectedBinding) result.result;
    }
    // When attachToRoot is false, the caller adds the returned root to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreAdapterEditImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout inflateInternal inflates and which binding it builds.
    return ViewDataBinding.<MediaStoreAdapterEditImageSelectedBinding>inflateInternal(inflater, EditImageLayouts.media_store_adapter_edit_image_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreAdapterEditImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attaching.
    return ViewDataBinding.<MediaStoreAdapterEditImageSelectedBinding>inflateInternal(inflater, EditImageLayouts.media_store_adapter_edit_image_selected, null, false, component);
  }

  public static MediaStoreAdapterEditImageSelectedBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21983,
        new Class[]{View.class}, MediaStoreAdapterEditImageSelectedBinding.class);
    if (result.isSupported) {
      return (MediaStoreAdapterEditImageSelectedBinding) result.result;
    }
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreAdapterEditImageSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so ViewDataBinding.bind builds this binding for the view.
    return (MediaStoreAdapterEditImageSelectedBinding)bind(component, view, EditImageLayouts.media_store_adapter_edit_image_selected);
  }
}
