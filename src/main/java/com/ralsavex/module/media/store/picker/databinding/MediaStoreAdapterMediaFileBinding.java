/*
 * Holds direct references to the eight views of one media-file cell and to the MediaFile bound to
 * it. The views are a thumbnail, a selection checkbox and its container, a play icon, a duration
 * label, a mask view, a MIME-type label and the root container. Static factories build the binding
 * by inflating EditImageLayouts.media_store_adapter_media_file or by attaching to a view that is
 * already inflated. The overloads without a component consult PatchProxy first and return its
 * result when the call is supported. Otherwise they pass DataBindingUtil's default component to
 * the deprecated overloads, which work through ViewDataBinding. setItemData is left to subclasses,
 * and getItemData returns mItemData.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.MediaFile;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreAdapterMediaFileBinding extends ViewDataBinding {
	/**
	 * Static hook shared by the PatchProxy calls in this class; an isSupported result replaces the
	 * method's normal body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public final AppCompatTextView mediaDuration;

	@NonNull
	public final AppCompatImageView mediaFile;

	@NonNull
	public final TextView mediaFileCheckbox;

	@NonNull
	public final FrameLayout mediaFileCheckboxContainer;

	@NonNull
	public final ConstraintLayout mediaFileContainer;

	/**
	 * Declared as a plain View, so only base View methods are available on it without a cast.
	 */
	@NonNull
	public final View mediaFileDisableMask;

	@NonNull
	public final AppCompatTextView mediaFileMimeType;

	@NonNull
	public final AppCompatImageView mediaFilePlay;

	@Bindable
	public MediaFile mItemData;

	/**
	 * Parameters follow the alphabetical order of the field names, not the layout order. Several
	 * share a type (two AppCompatTextView, two AppCompatImageView), so callers that swap them
	 * would still compile.
	 */
	public MediaStoreAdapterMediaFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppCompatTextView mediaDuration, AppCompatImageView mediaFile, TextView mediaFileCheckbox,
			FrameLayout mediaFileCheckboxContainer, ConstraintLayout mediaFileContainer, View mediaFileDisableMask,
			AppCompatTextView mediaFileMimeType, AppCompatImageView mediaFilePlay) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mediaDuration = mediaDuration;
		this.mediaFile = mediaFile;
		this.mediaFileCheckbox = mediaFileCheckbox;
		this.mediaFileCheckboxContainer = mediaFileCheckboxContainer;
		this.mediaFileContainer = mediaFileContainer;
		this.mediaFileDisableMask = mediaFileDisableMask;
		this.mediaFileMimeType = mediaFileMimeType;
		this.mediaFilePlay = mediaFilePlay;
	}

	@NonNull
	public static MediaStoreAdapterMediaFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot is boxed as a Byte (1 or 0) for the argument array, while the Class array
		// keeps boolean.class; the null receiver and the true flag mark a static call.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 21992, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreAdapterMediaFileBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaFileBinding) proxyResult.result;
		}
		// Without a proxied result, this inflates with DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MediaStoreAdapterMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
				changeQuickRedirect, true, 21993, new Class[]{LayoutInflater.class}, MediaStoreAdapterMediaFileBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaFileBinding) proxyResult.result;
		}
		// Same fallback as above, but with no parent, through the two-argument component overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterMediaFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the media-file layout under root and attaches it only when attachToRoot is
		// true.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_media_file, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterMediaFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Uses a null parent and no attachment, so the caller must add the returned root to a view
		// group itself.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_media_file, null, false, component);
	}

	public static MediaStoreAdapterMediaFileBinding bind(@NonNull View view) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null,
				changeQuickRedirect, true, 21994, new Class[]{View.class}, MediaStoreAdapterMediaFileBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaFileBinding) proxyResult.result;
		}
		// Binds to an existing view instead of inflating; after the proxy check it uses the
		// default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MediaStoreAdapterMediaFileBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view came from media_store_adapter_media_file, the layout id passed
		// to ViewDataBinding.bind.
		return (MediaStoreAdapterMediaFileBinding) ViewDataBinding.bind(component, view, EditImageLayouts.media_store_adapter_media_file);
	}

	/**
	 * Accepts null; the implementation stores the value in mItemData and schedules a refresh of
	 * the MIME-type label.
	 */
	public abstract void setItemData(@Nullable MediaFile itemData);

	@Nullable
	public MediaFile getItemData() {
		return mItemData;
	}
}
