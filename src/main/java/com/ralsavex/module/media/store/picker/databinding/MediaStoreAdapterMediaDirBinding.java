/*
 * Holds direct references to the four views of a media-directory list item and to the MediaDir
 * bound to it. Static factories build the binding either by inflating
 * EditImageLayouts.media_store_adapter_media_dir or by attaching to a view that is already
 * inflated. The inflate and bind overloads without a component first ask PatchProxy whether it
 * handles the call through changeQuickRedirect, and return its result if so. Otherwise they pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding. Subclasses supply setMediaDir, which fills mMediaDir, and getMediaDir reads
 * that field back.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import app.media.dir.MediaDir;
import app.media.model.EditImageLayouts;

public abstract class MediaStoreAdapterMediaDirBinding extends ViewDataBinding {
	/**
	 * Static hook passed to every PatchProxy call in this class; when a call reports isSupported,
	 * the method returns the proxied result and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public final ConstraintLayout mediaDirContainer;

	@NonNull
	public final AppCompatTextView mediaDirCount;

	@NonNull
	public final AppCompatImageView mediaDirCover;

	@NonNull
	public final AppCompatTextView mediaDirName;

	@Bindable
	public MediaDir mMediaDir;

	/**
	 * _localFieldCount goes straight to ViewDataBinding; the four views are final, so they are
	 * assigned once here and never replaced.
	 */
	public MediaStoreAdapterMediaDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout mediaDirContainer, AppCompatTextView mediaDirCount, AppCompatImageView mediaDirCover, AppCompatTextView mediaDirName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mediaDirContainer = mediaDirContainer;
		this.mediaDirCount = mediaDirCount;
		this.mediaDirCover = mediaDirCover;
		this.mediaDirName = mediaDirName;
	}

	@NonNull
	public static MediaStoreAdapterMediaDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The boolean is boxed as a Byte (1 for true, 0 for false) in the argument array, while
		// the Class array still declares boolean.class; the null receiver and the true flag mark
		// this as a static call.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 21985, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreAdapterMediaDirBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaDirBinding) proxyResult.result;
		}
		// With no component supplied, this gives the same result as calling the four-argument
		// overload with DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static MediaStoreAdapterMediaDirBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
				changeQuickRedirect, true, 21986, new Class[]{LayoutInflater.class}, MediaStoreAdapterMediaDirBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaDirBinding) proxyResult.result;
		}
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterMediaDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the media-directory layout and attaches it to root only when attachToRoot is
		// true; ViewDataBinding creates the binding for that layout id.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_media_dir, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static MediaStoreAdapterMediaDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes no parent and false for attachToRoot, so the root of the returned binding is not
		// attached to any view group.
		return ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_adapter_media_dir, null, false, component);
	}

	public static MediaStoreAdapterMediaDirBinding bind(@NonNull View view) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null,
				changeQuickRedirect, true, 21987, new Class[]{View.class}, MediaStoreAdapterMediaDirBinding.class);
		if (proxyResult.isSupported) {
			return (MediaStoreAdapterMediaDirBinding) proxyResult.result;
		}
		// Attaches to an existing view instead of inflating; after the proxy check it delegates to
		// the overload that takes a component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MediaStoreAdapterMediaDirBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from media_store_adapter_media_dir, the layout id
		// that ViewDataBinding.bind is given.
		return (MediaStoreAdapterMediaDirBinding) ViewDataBinding.bind(component, view, EditImageLayouts.media_store_adapter_media_dir);
	}

	/**
	 * Accepts null; the shown implementation stores the value in mMediaDir and schedules a rebind
	 * of the text views.
	 */
	public abstract void setMediaDir(@Nullable MediaDir mediaDir);

	@Nullable
	public MediaDir getMediaDir() {
		return mMediaDir;
	}

}
