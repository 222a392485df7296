/*
 * Holds the four views of the video preview screen and provides inflate and bind entry points for
 * the media_store_activity_preview_video layout. Each public entry asks PatchProxy.proxy first and
 * returns its result when isSupported is true. Otherwise it delegates to the deprecated overload
 * that takes a component, using DataBindingUtil's default component. The view fields are final and
 * are filled only by the constructor, which a subclass calls after finding the views.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

/**
 * 视频预览
 */
public abstract class MediaStoreActivityPreviewVideoBinding extends ViewDataBinding {
  /**
   * Shared by all PatchProxy.proxy calls below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ViewPager2 previewContainer;

  @NonNull
  public final AppCompatImageView titleBarClose;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final TextView titleBarSubmit;

  /**
   * Argument order matters: the subclass passes the ViewPager2, then the close image, the bar
   * container and the submit text, and each one lands in the field of the same position.
   */
  public MediaStoreActivityPreviewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 previewContainer, AppCompatImageView titleBarClose,
      ConstraintLayout titleBarContainer, TextView titleBarSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.titleBarClose = titleBarClose;
    this.titleBarContainer = titleBarContainer;
    this.titleBarSubmit = titleBarSubmit;
  }

  @NonNull
  public static MediaStoreActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21978,
        new Class[]{LayoutInflater.class}, MediaStoreActivityPreviewVideoBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewVideoBinding) result.result;
    }
    // With no parent given, the result is a detached tree whose root is the layout's top view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 for the argument array, and boolean.class marks its
    // type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21977,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MediaStoreActivityPreviewVideoBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewVideoBinding) result.result;
    }
    // With a parent, attachToRoot decides whether the inflated tree is added to root or only
    // measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping happen inside ViewDataBinding, keyed by the layout id.
    return ViewDataBinding.<MediaStoreActivityPreviewVideoBinding>inflateInternal(inflater, EditImageLayouts.media_store_activity_preview_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaStoreActivityPreviewVideoBinding>inflateInternal(inflater, EditImageLayouts.media_store_activity_preview_video, null, false, component);
  }

  /**
   * For a view already inflated elsewhere, this avoids a second inflation.
   */
  public static MediaStoreActivityPreviewVideoBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21979,
        new Class[]{View.class}, MediaStoreActivityPreviewVideoBinding.class);
    if (result.isSupported) {
      return (MediaStoreActivityPreviewVideoBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreActivityPreviewVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (MediaStoreActivityPreviewVideoBinding)bind(component, view, EditImageLayouts.media_store_activity_preview_video);
  }
}
