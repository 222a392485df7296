/*
 * Concrete binding for the selected-media layout, whose root is a ConstraintLayout holding the
 * RecyclerView. A static id map tells mapBindings which slot each id-bearing view fills. The
 * constructor wires both views, tags the root and queues a rebind. The dirty-flag methods share
 * mDirtyFlags under the object lock, with nothing to bind.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreFragmentMediaSelectedBindingImpl extends MediaStoreFragmentMediaSelectedBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The RecyclerView's id goes to slot 1, leaving slot 0 for the root; mapBindings is asked
        // for 2 slots to match, and any view added to the map needs a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.media_files_container, 1);
    }
    /**
     * All bits set at start means pending work is reported until executeBindings sets the flags to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MediaStoreFragmentMediaSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MediaStoreFragmentMediaSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView; if the id map index changes, this index must change with
        // it, or the base class is handed the root layout and the cast fails.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22038, new Class[0], Void.TYPE).isSupported) {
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
