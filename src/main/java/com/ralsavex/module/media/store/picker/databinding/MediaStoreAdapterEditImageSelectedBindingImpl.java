/*
 * Concrete binding for the selected item layout. It maps the view tree into three slots, with the
 * root at 0, image_thumb at 1 and focus_mark at 2, and passes the slots to the parent constructor.
 * It then tags the root and requests a rebind. With no variables or observed fields, a binding
 * pass only clears mDirtyFlags.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

/**
 * 已选的图片
 */
public class MediaStoreAdapterEditImageSelectedBindingImpl extends MediaStoreAdapterEditImageSelectedBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.image_thumb, 1);
    sViewsWithIds.put(ViewIds.focus_mark, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MediaStoreAdapterEditImageSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the root slot plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MediaStoreAdapterEditImageSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes focusMark first, so bindings[2] is passed before bindings[1].
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The object starts with a pending pass, so hasPendingBindings is true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A handled proxy call returns early, and the dirty flag stays untouched.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21984, new Class[0], Void.TYPE).isSupported) {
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
      // Always true, and variable is not kept.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this reset, hasPendingBindings returns false until invalidateAll sets the flag
      // again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
