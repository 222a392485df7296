/*
 * Concrete binding for the image capture layout. mapBindings collects the root and 23 views that
 * have ids into one array, and the private constructor casts each slot to the field type expected
 * by the parent. A dirty flag records whether a rebind is pending. No variables or observed fields
 * are handled, so executeBindings just clears that flag.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreFragmentImageCaptureBindingImpl extends MediaStoreFragmentImageCaptureBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reads as pending before invalidateAll; 1 means a rebind is
     * queued and 0 means bindings are current.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.camera_preview, 1);
        sViewsWithIds.put(ViewIds.focus_point_view, 2);
        sViewsWithIds.put(ViewIds.camera_recommend_area, 3);
        sViewsWithIds.put(ViewIds.camera_template_recommend_area, 4);
        sViewsWithIds.put(ViewIds.cl_tips, 5);
        sViewsWithIds.put(ViewIds.tips, 6);
        sViewsWithIds.put(ViewIds.camera_recommend_area_text, 7);
        sViewsWithIds.put(ViewIds.title_bar_container, 8);
        sViewsWithIds.put(ViewIds.title_bar_close, 9);
        sViewsWithIds.put(ViewIds.switch_button_container, 10);
        sViewsWithIds.put(ViewIds.switch_camera_button, 11);
        sViewsWithIds.put(ViewIds.switch_torch_button, 12);
        sViewsWithIds.put(ViewIds.title_bar_text, 13);
        sViewsWithIds.put(ViewIds.template_sample, 14);
        sViewsWithIds.put(ViewIds.template_sample_img, 15);
        sViewsWithIds.put(ViewIds.template_sample_des, 16);
        sViewsWithIds.put(ViewIds.template_sample_bottom_text, 17);
        sViewsWithIds.put(ViewIds.bottom_layout_content, 18);
        sViewsWithIds.put(ViewIds.description_text, 19);
        sViewsWithIds.put(ViewIds.selected_container, 20);
        sViewsWithIds.put(ViewIds.multi_shot_hint, 21);
        sViewsWithIds.put(ViewIds.capture_button, 22);
        sViewsWithIds.put(ViewIds.submit_button, 23);
    }

    public MediaStoreFragmentImageCaptureBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 24 is the array size: 23 mapped ids plus the root at index 0.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 24, sIncludes, sViewsWithIds));
    }

    private MediaStoreFragmentImageCaptureBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        // Arguments follow the parent parameter order, not slot order, so each index is looked up
        // from the id table; a mismatched index would pass the wrong view or throw
        // ClassCastException.
        super(_bindingComponent, _root, 0
            , (ConstraintLayout) _views[18]
            , (PreviewView) _views[1]
            , (ImageView) _views[3]
            , (TextView) _views[7]
            , (ImageView) _views[4]
            , (View) _views[22]
            , (ConstraintLayout) _views[5]
            , (ConstraintLayout) _views[0]
            , (TextView) _views[19]
            , (View) _views[2]
            , (AppCompatImageView) _views[21]
            , (RecyclerView) _views[20]
            , (TextView) _views[23]
            , (LinearLayoutCompat) _views[10]
            , (AppCompatImageView) _views[11]
            , (AppCompatImageView) _views[12]
            , (ConstraintLayout) _views[14]
            , (TextView) _views[17]
            , (TextView) _views[16]
            , (ImageView) _views[15]
            , (AppCompatTextView) _views[6]
            , (AppCompatImageView) _views[9]
            , (ConstraintLayout) _views[8]
            , (AppCompatTextView) _views[13]
        );
        // Clears the root's lookup tag, and setRootTag then stores this binding on the root view
        // so it can be recovered from that view.
        this.contentCapture.setTag(null);
        setRootTag(_root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Updated under this object's lock, shared with the read in hasPendingBindings and the
            // reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending whenever any flag bit is set, including the initial -1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, since the binding has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Binding work is empty; clearing the flag ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
