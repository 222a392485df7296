/*
 * Concrete binding for the media files layout, whose root view is itself the RecyclerView. The
 * constructor maps the views, clears the root's tag, stores itself as the root tag and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object lock, and there are no variables or observed fields to bind.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaStoreFragmentMediaFilesBindingImpl extends MediaStoreFragmentMediaFilesBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the first invalidateAll;
     * 1 means a rebind is queued and 0 means bindings have run.
     */
    private long mDirtyFlags = -1L;

    public MediaStoreFragmentMediaFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Asks for a single slot because only the root is bound; with no id map, that root lands
        // at index 0 and is cast to RecyclerView below.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MediaStoreFragmentMediaFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // Clears the tag left on the RecyclerView root before setRootTag stores this binding on
        // it, which is how a later bind call on the root finds this instance.
        this.mediaFilesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets rather than ORs the flag because this binding has only one dirty bit.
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
