/*
 * Declares a typed holder for the views of the image-editing screen layout: twenty view fields
 * plus a bindable click listener, all set once by a subclass constructor. Callers get an instance
 * in one of two ways: inflating the layout with inflate, or attaching to an already inflated view
 * with bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding. The three non-deprecated
 * factories first ask PatchProxy for a replacement result and return it when isSupported is set.
 * Only otherwise do they run their own body. The listener is written through the abstract
 * setClickListener and read back by getClickListener.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.media.model.EditImageLayouts;
import media.editor.ui.EditActionListener;

public abstract class MediaStoreActivityEditImageBinding extends ViewDataBinding {

    /**
     * Static hook passed to each PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout beautifyContainer;
    @NonNull
    public final ImageView beautifyIcon;
    @NonNull
    public final TextView beautifyText;
    @NonNull
    public final ConstraintLayout bottomMenu;
    @NonNull
    public final LinearLayout brushContainer;
    @NonNull
    public final ImageView brushIcon;
    @NonNull
    public final TextView brushText;
    @NonNull
    public final LinearLayout cropContainer;
    @NonNull
    public final ImageView cropIcon;
    @NonNull
    public final TextView cropText;
    @NonNull
    public final LinearLayout mosaicContainer;
    @NonNull
    public final ImageView mosaicIcon;
    @NonNull
    public final TextView mosaicText;
    @NonNull
    public final ViewPager2 previewContainer;
    @NonNull
    public final RecyclerView selectedContainer;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final AppCompatImageView titleBarClose;
    @NonNull
    public final ConstraintLayout titleBarContainer;
    @NonNull
    public final TextView titleBarCount;
    @NonNull
    public final TextView titleBarDelete;
    /**
     * Bindable listener shared by the edit actions; the subclass's setClickListener writes it,
     * getClickListener reads it, and it may be null.
     */
    @Bindable
    public EditActionListener mClickListener;

    /**
     * Stores each view exactly as handed in, so the subclass decides which inflated view fills
     * which field; _localFieldCount goes straight to ViewDataBinding.
     */
    public MediaStoreActivityEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout beautifyContainer, ImageView beautifyIcon, TextView beautifyText,
                                                 ConstraintLayout bottomMenu, LinearLayout brushContainer, ImageView brushIcon, TextView brushText,
                                                 LinearLayout cropContainer, ImageView cropIcon, TextView cropText,
                                                 LinearLayout mosaicContainer, ImageView mosaicIcon, TextView mosaicText,
                                                 ViewPager2 previewContainer, RecyclerView selectedContainer, TextView submitBtn,
                                                 AppCompatImageView titleBarClose, ConstraintLayout titleBarContainer, TextView titleBarCount,
                                                 TextView titleBarDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautifyContainer = beautifyContainer;
        this.beautifyIcon = beautifyIcon;
        this.beautifyText = beautifyText;
        this.bottomMenu = bottomMenu;
        this.brushContainer = brushContainer;
        this.brushIcon = brushIcon;
        this.brushText = brushText;
        this.cropContainer = cropContainer;
        this.cropIcon = cropIcon;
        this.cropText = cropText;
        this.mosaicContainer = mosaicContainer;
        this.mosaicIcon = mosaicIcon;
        this.mosaicText = mosaicText;
        this.previewContainer = previewContainer;
        this.selectedContainer = selectedContainer;
        this.submitBtn = submitBtn;
        this.titleBarClose = titleBarClose;
        this.titleBarContainer = titleBarContainer;
        this.titleBarCount = titleBarCount;
        this.titleBarDelete = titleBarDelete;
    }

    public static MediaStoreActivityEditImageBinding bind(@NonNull View view) {
        // When the proxy result reports isSupported, its result is cast and returned and the
        // default path below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21961, new Class[]{View.class}, MediaStoreActivityEditImageBinding.class);
        if (result.isSupported) {
            return (MediaStoreActivityEditImageBinding) result.result;
        }
        // Falls through to the component overload with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaStoreActivityEditImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind checks the view against the given layout id and returns the binding
        // as the base type, so the cast narrows it to this class.
        return (MediaStoreActivityEditImageBinding) bind(bindingComponent, view, EditImageLayouts.media_store_activity_edit_image);
    }

    @NonNull
    public static MediaStoreActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 because the proxy takes an Object array, while
        // the Class array still declares boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21959, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreActivityEditImageBinding.class);
        if (result.isSupported) {
            return (MediaStoreActivityEditImageBinding) result.result;
        }
        // Same default-component delegation as bind, keeping the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step; root may be null, and attachToRoot
        // decides whether the new view is added to it.
        return (MediaStoreActivityEditImageBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_activity_edit_image, root, attachToRoot,
          component);
    }

    @NonNull
    public static MediaStoreActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Proxy check as in the other factories, keyed only on the inflater.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21960, new Class[]{LayoutInflater.class}, MediaStoreActivityEditImageBinding.class);
        if (result.isSupported) {
            return (MediaStoreActivityEditImageBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaStoreActivityEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent and is not attached
        // anywhere.
        return (MediaStoreActivityEditImageBinding) ViewDataBinding.inflateInternal(inflater, EditImageLayouts.media_store_activity_edit_image,
                null, false, component);
    }

    /**
     * Implementations must store the listener in mClickListener and schedule a rebind so the views
     * pick it up.
     */
    public abstract void setClickListener(@Nullable EditActionListener clickListener);

    @Nullable
    public EditActionListener getClickListener() {
        // Returns the last value set, or null before any set.
        return mClickListener;
    }
}
