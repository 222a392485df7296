/*
 * Declares the nine view handles of the selected template image item and the static ways to obtain
 * a binding for that layout. The subclass gets the views from the inflated tree and passes them to
 * the constructor, which stores them in public final fields. The bind and inflate forms without a
 * component use the default component and forward to overloads that look the layout up by id. Each
 * non-deprecated entry first consults the patch redirect. If the redirect reports the call as
 * supported, its result is returned and no view work happens.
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

public abstract class MediaStoreAdapterTemplateImageSelectedBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    // views
    @NonNull
    public final android.widget.ImageView imgContent;
    @NonNull
    public final android.widget.ImageView imgIconDelete;
    @NonNull
    public final android.widget.ImageView imgIconVideo;
    @NonNull
    public final android.widget.ImageView imgTemplate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContent;
    @NonNull
    public final android.view.View selectedMark;
    @NonNull
    public final android.widget.TextView templateTip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textCoverMark;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTemplateName;

    /**
     * The parameter order is part of the contract with the subclass, which passes its slot values
     * in this same order.
     */
    public MediaStoreAdapterTemplateImageSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgContent
        , android.widget.ImageView imgIconDelete
        , android.widget.ImageView imgIconVideo
        , android.widget.ImageView imgTemplate
        , androidx.constraintlayout.widget.ConstraintLayout itemContent
        , android.view.View selectedMark
        , android.widget.TextView templateTip
        , androidx.appcompat.widget.AppCompatTextView textCoverMark
        , androidx.appcompat.widget.AppCompatTextView textTemplateName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContent = imgContent;
        this.imgIconDelete = imgIconDelete;
        this.imgIconVideo = imgIconVideo;
        this.imgTemplate = imgTemplate;
        this.itemContent = itemContent;
        this.selectedMark = selectedMark;
        this.templateTip = templateTip;
        this.textCoverMark = textCoverMark;
        this.textTemplateName = textTemplateName;
    }

    public static MediaStoreAdapterTemplateImageSelectedBinding bind(@NonNull View view) {
        // The view and its declared type are passed as parallel arrays so the redirect can
        // identify which overload is being called.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22009, new Class[]{View.class}, MediaStoreAdapterTemplateImageSelectedBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterTemplateImageSelectedBinding) result.result;
        }
        // Runs only when the redirect did not handle the call, and binds with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaStoreAdapterTemplateImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, to fit in the object array, while the type list
        // keeps it as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22007, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MediaStoreAdapterTemplateImageSelectedBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterTemplateImageSelectedBinding) result.result;
        }
        // Forwards to the component-taking overload so the layout id is resolved in a single
        // place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreAdapterTemplateImageSelectedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of the selected template image layout. The result is cast
        // directly to this binding type.
        return (MediaStoreAdapterTemplateImageSelectedBinding)bind(bindingComponent, view, EditImageLayouts.media_store_adapter_template_image_selected);
    }

    @Deprecated
    @NonNull
    public static MediaStoreAdapterTemplateImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters. With true, the new tree
        // is also added to root.
        return (MediaStoreAdapterTemplateImageSelectedBinding)inflateInternal(inflater, EditImageLayouts.media_store_adapter_template_image_selected, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaStoreAdapterTemplateImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same pattern as the other entries: a supported redirect result short-circuits the call,
        // and otherwise the default component is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22008, new Class[]{LayoutInflater.class}, MediaStoreAdapterTemplateImageSelectedBinding.class);
        if (result.isSupported) {
            return (MediaStoreAdapterTemplateImageSelectedBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreAdapterTemplateImageSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the root view gets no layout parameters from a
        // parent and the caller must add it to the hierarchy.
        return (MediaStoreAdapterTemplateImageSelectedBinding)inflateInternal(inflater, EditImageLayouts.media_store_adapter_template_image_selected, null, false, bindingComponent);
    }

}
