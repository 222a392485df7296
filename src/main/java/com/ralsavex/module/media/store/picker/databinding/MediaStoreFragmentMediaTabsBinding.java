/*
 * Binds the media tabs layout and exposes five views: three TextView tabs, an indicator View and
 * their ConstraintLayout container. Public bind and inflate calls are offered to PatchProxy first
 * and return its result if the call is supported. Otherwise they use DataBindingUtil's default
 * component and reach the deprecated overloads, which pass the tabs layout id to ViewDataBinding.
 * The concrete subclass resolves each view from its slot and hands them to this constructor in a
 * fixed order.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;

public abstract class MediaStoreFragmentMediaTabsBinding extends ViewDataBinding {

    /**
     * Static redirect hook shared by the PatchProxy.proxy calls in this class; while a call is
     * reported as unsupported, normal inflation or binding runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView imageCapture;

    /**
     * Typed as a plain View, so a caller can move or resize it but cannot use it as text without a
     * cast.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView mediaPicker;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final TextView videoCapture;

    /**
     * The parameter order is fixed: image capture, indicator, media picker, container, then video
     * capture. A subclass passing the same-typed TextViews in a different order would silently
     * swap the tabs.
     */
    public MediaStoreFragmentMediaTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView imageCapture, View indicator, TextView mediaPicker, ConstraintLayout tabContainer,
        TextView videoCapture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCapture = imageCapture;
        this.indicator = indicator;
        this.mediaPicker = mediaPicker;
        this.tabContainer = tabContainer;
        this.videoCapture = videoCapture;
    }

    public static MediaStoreFragmentMediaTabsBinding bind(@NonNull View view) {
        // Wraps the view and its type for PatchProxy matching; the receiver is null because the
        // method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22041,
            new Class[]{View.class}, MediaStoreFragmentMediaTabsBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaTabsBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentMediaTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy
            .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 22039, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                MediaStoreFragmentMediaTabsBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaTabsBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentMediaTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that must have been inflated from the media
        // tabs layout.
        return (MediaStoreFragmentMediaTabsBinding) ViewDataBinding
            .bind(component, view, EditImageLayouts.media_store_fragment_media_tabs);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MediaStoreFragmentMediaTabsBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_tabs, root, attachToRoot, component);
    }

    @NonNull
    public static MediaStoreFragmentMediaTabsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22040,
            new Class[]{LayoutInflater.class}, MediaStoreFragmentMediaTabsBinding.class);
        if (proxy.isSupported) {
            return (MediaStoreFragmentMediaTabsBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentMediaTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (MediaStoreFragmentMediaTabsBinding) ViewDataBinding
            .inflateInternal(inflater, EditImageLayouts.media_store_fragment_media_tabs, null, false, component);
    }
}
