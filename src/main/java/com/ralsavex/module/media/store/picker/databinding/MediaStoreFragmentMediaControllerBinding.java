/*
 * Wraps the media controller layout, whose only exposed view is the RecyclerView
 * selectedContainer. Its static factories inflate that layout or bind to an existing view of it.
 * Each undeprecated entry point first offers the call to Robust's PatchProxy and returns the
 * patch's result when isSupported is true. Otherwise it adds the default component and delegates
 * to the deprecated overload that names the controller layout.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreFragmentMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectedContainer;

  /**
   * selectedContainer is stored once here. The component, root and field count go straight to
   * ViewDataBinding.
   */
  public MediaStoreFragmentMediaControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView selectedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedContainer = selectedContainer;
  }

  @NonNull
  public static MediaStoreFragmentMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is boxed as a Byte, 1 or 0, to fit the Object argument array. The null receiver
    // and the true flag mark a static method.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22023, new Class[]{
        LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentMediaControllerBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaControllerBinding) result.result;
    }
    // Without a patch, the call continues with DataBindingUtil's current default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaStoreFragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        inflater}, null, changeQuickRedirect, true, 22024, new Class[]{
        LayoutInflater.class}, MediaStoreFragmentMediaControllerBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaControllerBinding) result.result;
    }
    // With no parent supplied, the delegate inflates the layout unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the controller layout into root when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<MediaStoreFragmentMediaControllerBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaStoreFragmentMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot false, so the returned tree has no parent.
    return ViewDataBinding.<MediaStoreFragmentMediaControllerBinding>inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_controller, null, false, component);
  }

  public static MediaStoreFragmentMediaControllerBinding bind(@NonNull View view) {
    // Same patch check as the inflate factories, keyed on the single View argument.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{
        view}, null, changeQuickRedirect, true, 22025, new Class[]{
        View.class}, MediaStoreFragmentMediaControllerBinding.class);
    if (result.isSupported) {
      return (MediaStoreFragmentMediaControllerBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreFragmentMediaControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of the controller layout.
    return (MediaStoreFragmentMediaControllerBinding)bind(component, view, EditImageLayouts.media_store_fragment_media_controller);
  }

  // Robust hot-patch hook; the static methods above are redirected through it when a patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;
}
