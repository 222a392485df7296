/*
 * Binds the media files fragment layout, whose only exposed view is a RecyclerView held as
 * mediaFilesContainer. The public bind and inflate entry points first offer the call to PatchProxy
 * and return its result if the call is reported as supported. Otherwise they pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the media files
 * layout id to ViewDataBinding. A concrete subclass supplies the view lookup and dirty-flag
 * handling, and the casts here return that subclass as this type.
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

public abstract class MediaStoreFragmentMediaFilesBinding extends ViewDataBinding {

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class and shared by all
     * instances; while PatchProxy reports a call as unsupported, the normal binding path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView mediaFilesContainer;

    /**
     * Receives a RecyclerView the subclass has already located, so the final field is set exactly
     * once and can never point at another view.
     */
    public MediaStoreFragmentMediaFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView mediaFilesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaFilesContainer = mediaFilesContainer;
    }

    public static MediaStoreFragmentMediaFilesBinding bind(@NonNull View view) {
        // The view is wrapped in an argument array with a matching type list so PatchProxy can
        // match this one-argument overload; the receiver is null because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22033,
            new Class[]{View.class}, MediaStoreFragmentMediaFilesBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaFilesBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentMediaFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The boolean is packed into a Byte, 1 for true and 0 for false, because the argument
        // array holds only objects.
        PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 22031, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                MediaStoreFragmentMediaFilesBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaFilesBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentMediaFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding looks up or creates the binding for an existing view against the media
        // files layout id, so the view must come from that layout.
        return (MediaStoreFragmentMediaFilesBinding) ViewDataBinding
            .bind(component, view, EditImageLayouts.media_store_fragment_media_files);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MediaStoreFragmentMediaFilesBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_files, root, attachToRoot,
                component);
    }

    @NonNull
    public static MediaStoreFragmentMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22032,
            new Class[]{LayoutInflater.class}, MediaStoreFragmentMediaFilesBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaFilesBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated tree comes back
        // detached and the caller must add it to a parent itself.
        return (MediaStoreFragmentMediaFilesBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_files, null, false, component);
    }
}
