/*
 * Holds direct references to the three views of a selected-image preview item: a thumbnail, a
 * delete icon and a focus-mark view. It declares no bound variable, only these view references.
 * Static factories build it by inflating
 * EditImageLayouts.media_store_adapter_preview_image_selected or by attaching to a view that is
 * already inflated. The overloads without a component consult PatchProxy first and return its
 * result when the call is supported. Otherwise they pass DataBindingUtil's default component to
 * the deprecated overloads that call ViewDataBinding.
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

public abstract class MediaStoreAdapterPreviewImageSelectedBinding extends ViewDataBinding {
	/**
	 * Static hook given to every PatchProxy call below; when a call reports isSupported, the
	 * proxied result is returned and the method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public final AppCompatImageView deleteIcon;
	/**
	 * Declared as a plain View, so code using it gets only base View methods unless it casts.
	 */
	@NonNull
	public final View focusMark;
	@NonNull
	public final AppCompatImageView imageThumb;

	/**
	 * Parameters are in alphabetical order of field name. deleteIcon and imageThumb share the
	 * AppCompatImageView type, so swapping them would still compile.
	 */
	public MediaStoreAdapterPreviewImageSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatImageView deleteIcon, View focusMark, AppCompatImageView imageThumb) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deleteIcon = deleteIcon;
		this.focusMark = focusMark;
		this.imageThumb = imageThumb;
	}

	@NonNull
	public static MediaStoreAdapterPreviewImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Boxes attachToRoot as a Byte (1 or 0) for the argument array while declaring
		// boolean.class; the null receiver marks a static call.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 21999, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreAdapterPreviewImageSelectedBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterPreviewImageSelectedBinding) proxyResult.result;
		}
		// Without a proxied result, this delegates to the component overload with
		// DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MediaStoreAdapterPreviewImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
				changeQuickRedirect, true, 22000, new Class[]{LayoutInflater.class}, MediaStoreAdapterPreviewImageSelectedBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterPreviewImageSelectedBinding) proxyResult.result;
		}
		// Same fallback, but through the overload that inflates without a parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterPreviewImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the preview layout under root and attaches it only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_preview_image_selected, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterPreviewImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Uses no parent and no attachment, so the returned root stays detached until the caller
		// adds it.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_preview_image_selected, null, false, component);
	}

	public static MediaStoreAdapterPreviewImageSelectedBinding bind(@NonNull View view) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null,
				changeQuickRedirect, true, 22001, new Class[]{View.class}, MediaStoreAdapterPreviewImageSelectedBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterPreviewImageSelectedBinding) proxyResult.result;
		}
		// Binds to an existing view instead of inflating; after the proxy check it uses the
		// default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MediaStoreAdapterPreviewImageSelectedBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from media_store_adapter_preview_image_selected,
		// the layout id passed to ViewDataBinding.bind.
		return (MediaStoreAdapterPreviewImageSelectedBinding) ViewDataBinding.bind(component, view, EditImageLayouts.media_store_adapter_preview_image_selected);
	}
}
