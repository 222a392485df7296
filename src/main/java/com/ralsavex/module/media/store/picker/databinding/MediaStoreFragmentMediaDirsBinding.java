/*
 * Gives typed references to the seven views of the directory-list layout, plus static factories
 * that inflate it or bind to a view already inflated from it. Each undeprecated factory offers the
 * call to Robust's PatchProxy first. If a patch reports isSupported, its result is cast and
 * returned. Otherwise the factory passes DataBindingUtil's default component to a deprecated
 * overload, which names the layout and calls ViewDataBinding's inflateInternal or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreFragmentMediaDirsBinding extends ViewDataBinding {
  @NonNull
  public final View mediaDirsBackground;

  @NonNull
  public final RecyclerView mediaDirsContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView titleBarClose;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final AppCompatImageView titleBarTitleArrow;

  @NonNull
  public final LinearLayoutCompat titleBarTitleContainer;

  /**
   * The subclass finds the views and passes them in. Each one is kept in a final field and never
   * reassigned, while the other three arguments go to ViewDataBinding unchanged.
   */
  public MediaStoreFragmentMediaDirsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mediaDirsBackground, RecyclerView mediaDirsContainer,
      ConstraintLayout titleBar, AppCompatImageView titleBarClose, TextView titleBarTitle,
      AppCompatImageView titleBarTitleArrow, LinearLayoutCompat titleBarTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaDirsBackground = mediaDirsBackground;
    this.mediaDirsContainer = mediaDirsContainer;
    this.titleBar = titleBar;
    this.titleBarClose = titleBarClose;
    this.titleBarTitle = titleBarTitle;
    this.titleBarTitleArrow = titleBarTitleArrow;
    this.titleBarTitleContainer = titleBarTitleContainer;
  }

  @NonNull
  public static MediaStoreFragmentMediaDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The arguments go in an Object array, so attachToRoot becomes a Byte, 1 for true and 0 for
    // false. A null receiver with the true flag marks the call as static.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22027, new Class[]{
        LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentMediaDirsBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaDirsBinding) result.result;
    }
    // Unpatched path: the component defaults to the one DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreFragmentMediaDirsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater}, null, changeQuickRedirect, true, 22028, new Class[]{
        LayoutInflater.class}, MediaStoreFragmentMediaDirsBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaDirsBinding) result.result;
    }
    // No parent is given, so the delegate inflates with a null root and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the directory layout. When attachToRoot is true the new tree is
    // added under root; otherwise root only shapes layout parameters.
    return ViewDataBinding.<MediaStoreFragmentMediaDirsBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_dirs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, since root is null and attachToRoot is false.
    return ViewDataBinding.<MediaStoreFragmentMediaDirsBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_dirs, null, false, component);
  }

  public static MediaStoreFragmentMediaDirsBinding bind(@NonNull View view) {
    // Same patch check as the factories, with the view as the only argument.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        view}, null, changeQuickRedirect, true, 22029, new Class[]{
        View.class}, MediaStoreFragmentMediaDirsBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaDirsBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreFragmentMediaDirsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type, so view must be the root of the directory
    // layout.
    return (MediaStoreFragmentMediaDirsBinding)bind(component, view, EditImageLayouts.media_store_fragment_media_dirs);
  }

  // Robust hot-patch hook; the static methods above are redirected through it when a patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;
}
