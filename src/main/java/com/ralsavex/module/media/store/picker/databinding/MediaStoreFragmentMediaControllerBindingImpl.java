/*
 * Concrete binding for the controller layout. The root view is itself selectedContainer, so the
 * bindings array has one slot and no id map is needed. The layout binds no variables, so binding
 * work is only a dirty flag: set by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaStoreFragmentMediaControllerBindingImpl extends MediaStoreFragmentMediaControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There are no id-bearing child views to map. The only entry is the root, which mapBindings
    // finds without an id table.
    sViewsWithIds = null;
  }

  /**
   * Starts at -1 with every bit set, so a binding reports pending work until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public MediaStoreFragmentMediaControllerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 makes a single-slot array whose slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22026, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Any nonzero value counts as pending. 1 is written under the lock shared with the
        // readers.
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
      // No variables are stored; true is returned for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply to the view, so a bind pass just clears the flag.
      mDirtyFlags = 0;
    }
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  private MediaStoreFragmentMediaControllerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Slot 0 is both the root and selectedContainer; this clears the tag that identified it during
    // mapping.
    this.selectedContainer.setTag(null);
    setRootTag(root);
    // Called last, after the fields and root tag are in place, so that the rebind it requests sees
    // a complete binding.
    invalidateAll();
  }

}
