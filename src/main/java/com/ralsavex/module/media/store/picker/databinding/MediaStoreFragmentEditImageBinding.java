/*
 * Gives typed access to the views of the media_store_fragment_edit_image layout: a crop view, a
 * mosaic view, a rotate button, and an option bar with close, submit and title views. Callers get
 * an instance from the bind or inflate factories. These pass the layout id and a component to the
 * data binding library, which creates the concrete subclass; that subclass then sets the fields
 * through the constructor. The factories that take no component first ask PatchProxy and return
 * its result when it reports support; otherwise they use DataBindingUtil.getDefaultComponent().
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.edmodo.cropper.CropImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.widget.MediaStoreMosaicView;

import app.media.model.EditImageLayouts;

/**
 * desc : 编辑界面
 */
public abstract class MediaStoreFragmentEditImageBinding extends ViewDataBinding {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; when the proxy reports no
     * support, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final CropImageView cropContent;
    @NonNull
    public final ConstraintLayout mediaDirContainer;
    @NonNull
    public final MediaStoreMosaicView mosaicContent;
    @NonNull
    public final AppCompatImageView optionBarClose;
    @NonNull
    public final AppCompatImageView optionBarSubmit;
    @NonNull
    public final TextView optionBarTitle;
    @NonNull
    public final ImageView rotateButton;

    /**
     * Each view is stored once in a final field, so a binding keeps the same views for its whole
     * life. _localFieldCount goes to the base class unchanged. The parameter order must match the
     * casts in the subclass, which passes views by their mapped index.
     */
    public MediaStoreFragmentEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropContent
        , ConstraintLayout mediaDirContainer
        , MediaStoreMosaicView mosaicContent
        , AppCompatImageView optionBarClose
        , AppCompatImageView optionBarSubmit
        , TextView optionBarTitle
        , ImageView rotateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropContent = cropContent;
        this.mediaDirContainer = mediaDirContainer;
        this.mosaicContent = mosaicContent;
        this.optionBarClose = optionBarClose;
        this.optionBarSubmit = optionBarSubmit;
        this.optionBarTitle = optionBarTitle;
        this.rotateButton = rotateButton;
    }

    public static MediaStoreFragmentEditImageBinding bind(@NonNull View view) {
        // If PatchProxy reports support, its result is returned in place of the normal bind;
        // otherwise the view is bound with the default component.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22013, new Class[]{View.class}, MediaStoreFragmentEditImageBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentEditImageBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[] of
        // arguments given to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22011, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentEditImageBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentEditImageBinding) proxyResult.result;
        }
        // Falls through to the component overload with the default component, keeping root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreFragmentEditImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands an already inflated view and this layout id to the library, which returns the
        // binding for that view; the cast relies on that binding being of this type.
        return (MediaStoreFragmentEditImageBinding) ViewDataBinding.bind(component, view, EditImageLayouts.media_store_fragment_edit_image);
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned unattached; with true, it is added to root.
        return (MediaStoreFragmentEditImageBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_fragment_edit_image, root, attachToRoot, component);
    }

    @NonNull
    public static MediaStoreFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent view: after the proxy check, it goes through the component
        // overload.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22012, new Class[]{LayoutInflater.class}, MediaStoreFragmentEditImageBinding.class);
        if (proxyResult.isSupported) {
            return (MediaStoreFragmentEditImageBinding) proxyResult.result;
        }
        // Uses the default component, the same one the other non-deprecated factories fall back
        // to.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the inflated tree gets no layout parameters from
        // a container until the caller adds it somewhere.
        return (MediaStoreFragmentEditImageBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_fragment_edit_image, null, false, component);
    }
}
