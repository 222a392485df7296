/*
 * Concrete binding for the edit image layout. It locates the six id-bearing views plus the root in
 * one pass and hands them to the parent constructor. It keeps a dirty flag that marks a rebind as
 * pending. No variables or observed fields are handled, so executeBindings only clears that flag.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edmodo.cropper.CropImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.media.store.base.widget.MediaStoreMosaicView;

import app.media.model.ViewIds;

public class MediaStoreFragmentEditImageBindingImpl extends MediaStoreFragmentEditImageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set (-1), so a binding counts as pending even before invalidateAll
     * runs; 1 means a rebind is queued and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.crop_content, 1);
        sViewsWithIds.put(ViewIds.mosaic_content, 2);
        sViewsWithIds.put(ViewIds.rotate_button, 3);
        sViewsWithIds.put(ViewIds.option_bar_close, 4);
        sViewsWithIds.put(ViewIds.option_bar_title, 5);
        sViewsWithIds.put(ViewIds.option_bar_submit, 6);
    }

    public MediaStoreFragmentEditImageBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 7 is the array size: the six ids mapped above plus the root at index 0.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private MediaStoreFragmentEditImageBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root, 0
            , (CropImageView) _views[1]
            , (ConstraintLayout) _views[0]
            , (MediaStoreMosaicView) _views[2]
            , (AppCompatImageView) _views[4]
            , (AppCompatImageView) _views[6]
            , (TextView) _views[5]
            , (ImageView) _views[3]
        );
        // Clears the tag the root carried for view lookup; setRootTag then stores this binding on
        // the root so it can be found from that view later.
        this.mediaDirContainer.setTag(null);
        setRootTag(_root);
        // Queues the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Written under this object's lock, the same lock hasPendingBindings and
            // executeBindings use for the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, so every variable set on this binding
        // is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is tracked and no
        // change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; resetting the flag to 0 is the whole effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
