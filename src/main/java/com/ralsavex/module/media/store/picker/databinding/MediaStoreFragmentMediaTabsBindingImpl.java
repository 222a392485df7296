/*
 * Concrete binding for the media tabs layout. A static id map assigns slots 1 to 5 to the
 * container, the picker tab, the two capture tabs and the indicator, and slot 0 holds the root.
 * The constructor casts each slot to its view type, tags the root and queues a rebind. The
 * dirty-flag methods share mDirtyFlags under the object lock, and there are no variables to bind.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreFragmentMediaTabsBindingImpl extends MediaStoreFragmentMediaTabsBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor, and the
        // mapBindings size of 6 is the highest slot plus one.
        sViewsWithIds.put(ViewIds.tab_container, 1);
        sViewsWithIds.put(ViewIds.media_picker, 2);
        sViewsWithIds.put(ViewIds.image_capture, 3);
        sViewsWithIds.put(ViewIds.video_capture, 4);
        sViewsWithIds.put(ViewIds.indicator, 5);
    }
    /**
     * The value -1 sets every bit, so the binding reports pending work until executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MediaStoreFragmentMediaTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Asks mapBindings for 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaStoreFragmentMediaTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Traced by index: slot 3 is image_capture, slot 5 is indicator, slot 2 is media_picker,
        // slot 1 is tab_container and slot 4 is video_capture, which matches the parameter order
        // of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
