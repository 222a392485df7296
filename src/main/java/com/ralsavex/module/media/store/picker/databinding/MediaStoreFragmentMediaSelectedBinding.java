/*
 * Binds the selected-media fragment layout and exposes its RecyclerView as mediaFilesContainer,
 * the same field name the media files binding uses for a different layout. Public bind and inflate
 * calls go to PatchProxy first and return its result when the call is reported as supported.
 * Otherwise they use DataBindingUtil's default component and fall through to the deprecated
 * overloads, which pass the selected-media layout id to ViewDataBinding. The subclass maps the
 * views and tracks dirty state.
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

public abstract class MediaStoreFragmentMediaSelectedBinding extends ViewDataBinding {

    /**
     * Static redirect hook consulted by every PatchProxy.proxy call in this class; while
     * PatchProxy reports a call as unsupported, the default binding path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView mediaFilesContainer;

    /**
     * The subclass passes in a RecyclerView it has already looked up by id, so the final field
     * never changes after construction.
     */
    public MediaStoreFragmentMediaSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView mediaFilesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaFilesContainer = mediaFilesContainer;
    }

    public static MediaStoreFragmentMediaSelectedBinding bind(@NonNull View view) {
        // The argument array and type list let PatchProxy match this overload; the receiver is
        // null because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22037,
            new Class[]{View.class}, MediaStoreFragmentMediaSelectedBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaSelectedBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentMediaSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 22035, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                MediaStoreFragmentMediaSelectedBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaSelectedBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentMediaSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that must already come from the selected-media
        // layout, since that layout id is what ViewDataBinding checks against.
        return (MediaStoreFragmentMediaSelectedBinding) ViewDataBinding
            .bind(component, view, EditImageLayouts.media_store_fragment_media_selected);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MediaStoreFragmentMediaSelectedBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_selected, root, attachToRoot,
                component);
    }

    @NonNull
    public static MediaStoreFragmentMediaSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22036,
            new Class[]{LayoutInflater.class}, MediaStoreFragmentMediaSelectedBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaSelectedBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaSelectedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (MediaStoreFragmentMediaSelectedBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_selected, null, false, component);
    }
}
