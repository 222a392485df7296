/*
 * Concrete binding for the video preview item. It pulls eleven child views out of the inflated
 * tree by id and hands them to the parent's view fields. The layout has no variables or observed
 * fields. The dirty flag only records whether a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreAdapterPreviewVideoBindingImpl extends MediaStoreAdapterPreviewVideoBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 11 because slot 0 holds the root; that is why mapBindings is asked
        // for 12 slots.
        sViewsWithIds.put(ViewIds.player_view, 1);
        sViewsWithIds.put(ViewIds.video_play_icon, 2);
        sViewsWithIds.put(ViewIds.video_option_bar, 3);
        sViewsWithIds.put(ViewIds.video_current_time, 4);
        sViewsWithIds.put(ViewIds.video_seek_bar, 5);
        sViewsWithIds.put(ViewIds.video_total_time, 6);
        sViewsWithIds.put(ViewIds.video_mute, 7);
        sViewsWithIds.put(ViewIds.video_loading_container, 8);
        sViewsWithIds.put(ViewIds.video_loading, 9);
        sViewsWithIds.put(ViewIds.video_error_container, 10);
        sViewsWithIds.put(ViewIds.video_error, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MediaStoreAdapterPreviewVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MediaStoreAdapterPreviewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // current-time text comes from slot 4 and the error text from slot 11, so changing the
        // table or the parent's parameters means updating these indices together.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the root's layout tag and then setting the root tag leaves the root pointing at
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A redirect that reports the call as supported skips both the flag reset and the rebind
        // request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Any non-zero value means work is pending, and 1 is the only bit this binding
                // ever sets.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs to be written to the views, so binding just clears the flag;
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
