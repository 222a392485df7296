/*
 * Concrete binding for the media-tabs layout. mapBindings collects the root and five tab views
 * into a six-slot array, and the private constructor casts each slot into the matching base-class
 * field. It uses the same dirty-flag cycle as the preview binding, with no variables and no
 * observed fields.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreFragmentTemplateMediaTabsBindingImpl extends MediaStoreFragmentTemplateMediaTabsBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to an array slot; slot 0 is reserved for the root layout, hence the
        // array size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tab_container, 1);
        sViewsWithIds.put(ViewIds.media_picker, 2);
        sViewsWithIds.put(ViewIds.image_capture, 3);
        sViewsWithIds.put(ViewIds.video_capture, 4);
        sViewsWithIds.put(ViewIds.indicator, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A value of -1 sets every bit, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public MediaStoreFragmentTemplateMediaTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaStoreFragmentTemplateMediaTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // image_capture was given slot 3, so bindings[3] becomes imageCapture in first position,
        // while tab_container's slot 1 fills tabContainer in fourth position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the root view's tag, after the line above cleared the tag the
        // root layout carried.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result means the patched handler already ran, so the flag reset
        // and rebind request are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are observed; the base class was given a local field
        // count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
}
