/*
 * Gives typed, final references to the seven views of the album layout, plus static factories that
 * either inflate that layout or wrap a view already inflated from it. Each undeprecated factory
 * first asks Robust's PatchProxy whether a loaded patch handles the call, and returns the patch's
 * result if it does. Otherwise it supplies DataBindingUtil's default component and falls through
 * to a deprecated overload. That overload names the layout and calls ViewDataBinding's
 * inflateInternal or bind. A subclass locates the views and hands them to the constructor, which
 * stores each one exactly once.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.widget.MediaStorePlaceholder;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreFragmentMediaAlbumBinding extends ViewDataBinding {
  @NonNull
  public final MediaStorePlaceholder contentPlaceholder;

  @NonNull
  public final FrameLayout filesContainer;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final AppCompatImageView titleBarClose;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final AppCompatImageView titleBarTitleArrow;

  @NonNull
  public final LinearLayoutCompat titleBarTitleContainer;

  /**
   * The subclass locates the views before calling this constructor. _localFieldCount goes
   * unchanged to ViewDataBinding together with the component and root.
   */
  public MediaStoreFragmentMediaAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaStorePlaceholder contentPlaceholder, FrameLayout filesContainer,
      TextView nextStep, AppCompatImageView titleBarClose, TextView titleBarTitle,
      AppCompatImageView titleBarTitleArrow, LinearLayoutCompat titleBarTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPlaceholder = contentPlaceholder;
    this.filesContainer = filesContainer;
    this.nextStep = nextStep;
    this.titleBarClose = titleBarClose;
    this.titleBarTitle = titleBarTitle;
    this.titleBarTitleArrow = titleBarTitleArrow;
    this.titleBarTitleContainer = titleBarTitleContainer;
  }

  @NonNull
  public static MediaStoreFragmentMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The arguments travel in an Object array, so the boolean is boxed as a Byte: 1 for true, 0
    // for false. The null receiver and the true flag mark a static call. With no patch loaded,
    // isSupported is false and execution continues to the next line.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22019, new Class[]{
        LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentMediaAlbumBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaAlbumBinding) result.result;
    }
    // Unpatched path: callers that pass no component get whatever default DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreFragmentMediaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater}, null, changeQuickRedirect, true, 22020, new Class[]{
        LayoutInflater.class}, MediaStoreFragmentMediaAlbumBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaAlbumBinding) result.result;
    }
    // With no parent, the layout is inflated unattached, the same as passing a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MediaStoreFragmentMediaAlbumBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_album, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaStoreFragmentMediaAlbumBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_album, null, false, component);
  }

  public static MediaStoreFragmentMediaAlbumBinding bind(@NonNull View view) {
    // Same patch check as the factories. The receiver is null because the method is static.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        view}, null, changeQuickRedirect, true, 22021, new Class[]{
        View.class}, MediaStoreFragmentMediaAlbumBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaAlbumBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreFragmentMediaAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type, so view must be the root of the album layout.
    return (MediaStoreFragmentMediaAlbumBinding)bind(component, view, EditImageLayouts.media_store_fragment_media_album);
  }

  // Robust hot-patch hook; the static methods above are redirected through it when a patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;
}
