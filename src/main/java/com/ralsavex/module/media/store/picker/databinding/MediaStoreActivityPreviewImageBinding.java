/*
 * Holds the views of the image preview screen and gives the static ways to get a binding for it:
 * inflate a new view tree, or attach to a tree that already exists. Each public entry first calls
 * PatchProxy.proxy, and when that result reports isSupported, its value is returned and the normal
 * path is skipped. Otherwise the call moves to the overload that takes a component, passing
 * DataBindingUtil's default component. That overload ends in ViewDataBinding.inflateInternal or
 * bind, with the media_store_activity_preview_image layout id. The seven view fields are set once
 * in the constructor and are final.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

/**
 * 图片预览
 */
public abstract class MediaStoreActivityPreviewImageBinding extends ViewDataBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ViewPager2 previewContainer;

  @NonNull
  public final RecyclerView selectedContainer;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleBarCheckbox;

  @NonNull
  public final AppCompatImageView titleBarClose;

  @NonNull
  public final TextView titleBarSelect;

  @NonNull
  public final LinearLayoutCompat titleBarSelectContainer;

  /**
   * A subclass calls this with the views it has already found in the layout, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public MediaStoreActivityPreviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 previewContainer, RecyclerView selectedContainer,
      TextView submitBtn, TextView titleBarCheckbox, AppCompatImageView titleBarClose,
      TextView titleBarSelect, LinearLayoutCompat titleBarSelectContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.selectedContainer = selectedContainer;
    this.submitBtn = submitBtn;
    this.titleBarCheckbox = titleBarCheckbox;
    this.titleBarClose = titleBarClose;
    this.titleBarSelect = titleBarSelect;
    this.titleBarSelectContainer = titleBarSelectContainer;
  }

  @NonNull
  public static MediaStoreActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21974,
        new Class[]{LayoutInflater.class}, MediaStoreActivityPreviewImageBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewImageBinding) result.result;
    }
    // The component overload passes a null root and false, so the new tree is attached to no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes into the argument array as a Byte of 1 or 0, while the Class array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21973,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MediaStoreActivityPreviewImageBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewImageBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and the view lookup, and the generic argument types the
    // result as this binding.
    return ViewDataBinding.<MediaStoreActivityPreviewImageBinding>inflateInternal(inflater, EditImageLayouts.media_store_activity_preview_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaStoreActivityPreviewImageBinding>inflateInternal(inflater, EditImageLayouts.media_store_activity_preview_image, null, false, component);
  }

  public static MediaStoreActivityPreviewImageBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21975,
        new Class[]{View.class}, MediaStoreActivityPreviewImageBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewImageBinding) result.result;
    }
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreActivityPreviewImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast down to this type.
    return (MediaStoreActivityPreviewImageBinding)bind(component, view, EditImageLayouts.media_store_activity_preview_image);
  }
}
