/*
 * Declares the view handles of the video preview item layout and the static entry points that
 * produce a binding for it. The constructor only stores the eleven views that a subclass pulls out
 * of the inflated tree. The bind and inflate overloads without a component get the default
 * component and forward to the overloads that take one, and those resolve the layout by its id.
 * Before doing its own work, each non-deprecated entry asks the patch redirect. When the redirect
 * reports the call as supported, that entry returns the redirect's result instead.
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

import app.media.model.EditImageLayouts;

public abstract class MediaStoreAdapterPreviewVideoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    // views
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.TextView videoCurrentTime;
    @NonNull
    public final android.widget.TextView videoError;
    @NonNull
    public final android.widget.LinearLayout videoErrorContainer;
    @NonNull
    public final android.widget.ProgressBar videoLoading;
    @NonNull
    public final android.widget.LinearLayout videoLoadingContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView videoMute;
    @NonNull
    public final android.widget.LinearLayout videoOptionBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView videoPlayIcon;
    @NonNull
    public final android.widget.SeekBar videoSeekBar;
    @NonNull
    public final android.widget.TextView videoTotalTime;

    /**
     * Subclasses must pass the views in exactly this order. The local field count tells the base
     * binding how many observable fields to watch; the subclass passes 0.
     */
    public MediaStoreAdapterPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.TextView videoCurrentTime
        , android.widget.TextView videoError
        , android.widget.LinearLayout videoErrorContainer
        , android.widget.ProgressBar videoLoading
        , android.widget.LinearLayout videoLoadingContainer
        , androidx.appcompat.widget.AppCompatImageView videoMute
        , android.widget.LinearLayout videoOptionBar
        , androidx.appcompat.widget.AppCompatImageView videoPlayIcon
        , android.widget.SeekBar videoSeekBar
        , android.widget.TextView videoTotalTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.videoCurrentTime = videoCurrentTime;
        this.videoError = videoError;
        this.videoErrorContainer = videoErrorContainer;
        this.videoLoading = videoLoading;
        this.videoLoadingContainer = videoLoadingContainer;
        this.videoMute = videoMute;
        this.videoOptionBar = videoOptionBar;
        this.videoPlayIcon = videoPlayIcon;
        this.videoSeekBar = videoSeekBar;
        this.videoTotalTime = videoTotalTime;
    }

    public static MediaStoreAdapterPreviewVideoBinding bind(@NonNull View view) {
        // The argument array and the parallel type array describe this call to the redirect, so
        // the redirect can match it against the method's signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22005, new Class[]{View.class}, MediaStoreAdapterPreviewVideoBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterPreviewVideoBinding) result.result;
        }
        // This path runs when no redirect handles the call, and it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreAdapterPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, because the argument array
        // holds only objects; the type list still names it as a primitive boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22003, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MediaStoreAdapterPreviewVideoBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterPreviewVideoBinding) result.result;
        }
        // Forwards with the default component so that all three-argument inflation goes through
        // the one layout-id lookup below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreAdapterPreviewVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of the video preview layout. The cast assumes the binding
        // found for it is this layout's binding.
        return (MediaStoreAdapterPreviewVideoBinding)bind(bindingComponent, view, EditImageLayouts.media_store_adapter_preview_video);
    }

    @Deprecated
    @NonNull
    public static MediaStoreAdapterPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the caller adds the view later.
        return (MediaStoreAdapterPreviewVideoBinding)inflateInternal(inflater, EditImageLayouts.media_store_adapter_preview_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaStoreAdapterPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Works the same way as the other entries: a supported redirect result is returned as is,
        // and otherwise the default component is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22004, new Class[]{LayoutInflater.class}, MediaStoreAdapterPreviewVideoBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterPreviewVideoBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreAdapterPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach flag mean the inflated root is not attached and gets no
        // layout parameters from a parent, so the caller must place it.
        return (MediaStoreAdapterPreviewVideoBinding)inflateInternal(inflater, EditImageLayouts.media_store_adapter_preview_video, null, false, bindingComponent);
    }

}
