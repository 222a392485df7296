/*
 * Concrete binding for the image preview layout. On construction it collects the inflated views
 * into an array of eight slots through sViewsWithIds, casts the slots to the types the parent
 * expects, tags the root and marks itself dirty. The layout has no variables and no observed
 * fields, so setVariable stores nothing, onFieldChange returns false, and executeBindings only
 * clears mDirtyFlags.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

/**
 * 图片预览
 */
public class MediaStoreActivityPreviewImageBindingImpl extends MediaStoreActivityPreviewImageBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.title_bar_close, 1);
    sViewsWithIds.put(ViewIds.title_bar_select_container, 2);
    sViewsWithIds.put(ViewIds.title_bar_checkbox, 3);
    sViewsWithIds.put(ViewIds.title_bar_select, 4);
    sViewsWithIds.put(ViewIds.preview_container, 5);
    sViewsWithIds.put(ViewIds.selected_container, 6);
    sViewsWithIds.put(ViewIds.submit_btn, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MediaStoreActivityPreviewImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the array size: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MediaStoreActivityPreviewImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the table above. For example, preview_container was put at 5, so bindings[5]
    // becomes previewContainer. The leading 0 means there are no observed fields.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared first, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // A rebind is pending from the start, and hasPendingBindings stays true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When the patch proxy handles the call, the flags stay as they were and no rebind is
    // requested.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21976, new Class[0], Void.TYPE).isSupported) {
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
      // Returns true for any variableId and ignores variable.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass, and afterwards hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
