/*
 * Declares the view fields of the media-tabs binding and the static entry points that create it,
 * either by inflating the media_store_fragment_template_media_tabs layout or by binding an
 * existing view. Each non-deprecated entry point first lets a Robust PatchProxy supply the result.
 * Otherwise it forwards to the deprecated overload with DataBindingUtil's default component, and
 * that overload calls the ViewDataBinding helpers with the layout id. A subclass supplies the
 * views through the constructor.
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

public abstract class MediaStoreFragmentTemplateMediaTabsBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView imageCapture;
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView mediaPicker;
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final TextView videoCapture;
    /**
     * Views arrive already looked up. _localFieldCount is the number of observable fields the
     * subclass tracks; the shown subclass passes 0.
     */
    public MediaStoreFragmentTemplateMediaTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView imageCapture
        , View indicator
        , TextView mediaPicker
        , ConstraintLayout tabContainer
        , TextView videoCapture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCapture = imageCapture;
        this.indicator = indicator;
        this.mediaPicker = mediaPicker;
        this.tabContainer = tabContainer;
        this.videoCapture = videoCapture;
    }
    public static MediaStoreFragmentTemplateMediaTabsBinding bind(@NonNull View view) {
        // A supported result means a patch produced the binding, so its result is returned as-is
        // instead of binding here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22049, new Class[]{View.class}, MediaStoreFragmentTemplateMediaTabsBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentTemplateMediaTabsBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaStoreFragmentTemplateMediaTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object[] passed to
        // PatchProxy, with boolean.class recorded in the matching signature array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22047, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentTemplateMediaTabsBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentTemplateMediaTabsBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaStoreFragmentTemplateMediaTabsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts whatever binding comes
        // back to this type.
        return (MediaStoreFragmentTemplateMediaTabsBinding)bind(bindingComponent, view, EditImageLayouts.media_store_fragment_template_media_tabs);
    }
    @Deprecated
    @NonNull
    public static MediaStoreFragmentTemplateMediaTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (MediaStoreFragmentTemplateMediaTabsBinding)inflateInternal(inflater, EditImageLayouts.media_store_fragment_template_media_tabs, root, attachToRoot, component);
    }
    @NonNull
    public static MediaStoreFragmentTemplateMediaTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same proxy check as the other entry points; when unsupported, it falls through to the
        // default-component overload.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22048, new Class[]{LayoutInflater.class}, MediaStoreFragmentTemplateMediaTabsBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentTemplateMediaTabsBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaStoreFragmentTemplateMediaTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
        // parameters and is not attached anywhere.
        return (MediaStoreFragmentTemplateMediaTabsBinding)inflateInternal(inflater, EditImageLayouts.media_store_fragment_template_media_tabs, null, false, component);
    }
}
