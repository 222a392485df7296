/*
 * Binds the preview image fragment layout and exposes an image view and a ProgressWheel. Public
 * bind and inflate calls are first offered to PatchProxy, whose result is returned if the call is
 * supported. Otherwise they supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the preview image layout id to ViewDataBinding. Each result is
 * cast to this abstract type, so callers reach the two views only through its fields.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.widget.ProgressWheel;
import com.ralsavex.module.subsamplingscaleimageview.ZZSubsamplingScaleImageView;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreFragmentPreviewImageBinding extends ViewDataBinding {

    /**
     * Static redirect hook read by each PatchProxy.proxy call here; while a call is reported as
     * unsupported, the normal binding path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared as ZZSubsamplingScaleImageView, so the layout's view with this id must be that
     * class or a subclass for the binding's cast to succeed.
     */
    @NonNull
    public final ZZSubsamplingScaleImageView imageView;

    @NonNull
    public final ProgressWheel progressWheel;

    /**
     * Both views are handed in already resolved and stored in final fields, so they stay fixed for
     * the binding's lifetime.
     */
    public MediaStoreFragmentPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ZZSubsamplingScaleImageView imageView, ProgressWheel progressWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressWheel = progressWheel;
    }

    public static MediaStoreFragmentPreviewImageBinding bind(@NonNull View view) {
        // The argument array and type list identify this single-view overload to PatchProxy; the
        // receiver is null because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22045,
            new Class[]{View.class}, MediaStoreFragmentPreviewImageBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentPreviewImageBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 22043, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                MediaStoreFragmentPreviewImageBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentPreviewImageBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must come from the preview image layout, since that layout
        // id is passed to ViewDataBinding.
        return (MediaStoreFragmentPreviewImageBinding) ViewDataBinding
            .bind(component, view, EditImageLayouts.media_store_fragment_preview_image);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root during inflation; with false, root only
        // supplies layout parameters.
        return (MediaStoreFragmentPreviewImageBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_preview_image, root, attachToRoot,
                component);
    }

    @NonNull
    public static MediaStoreFragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22044,
            new Class[]{LayoutInflater.class}, MediaStoreFragmentPreviewImageBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentPreviewImageBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (MediaStoreFragmentPreviewImageBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_preview_image, null, false, component);
    }
}
