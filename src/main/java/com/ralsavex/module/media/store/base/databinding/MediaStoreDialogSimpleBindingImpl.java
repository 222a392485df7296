/*
 * Binds the simple dialog layout. The constructor collects seven views, the root plus six id'd
 * children, into an array with mapBindings and passes them to the superclass fields. The layout
 * declares no variables, so binding does nothing beyond bookkeeping. mDirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it to 1 and executeBindings clears it to 0.
 */
package com.ralsavex.module.media.store.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.dir.ViewIds;

public class MediaStoreDialogSimpleBindingImpl extends MediaStoreDialogSimpleBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.title_text, 1);
    sViewsWithIds.put(ViewIds.content_text, 2);
    sViewsWithIds.put(ViewIds.part_line, 3);
    sViewsWithIds.put(ViewIds.button_part_line, 4);
    sViewsWithIds.put(ViewIds.cancel_button, 5);
    sViewsWithIds.put(ViewIds.confirm_button, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MediaStoreDialogSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MediaStoreDialogSimpleBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
    // Each index comes from sViewsWithIds; for example, slot 4 is button_part_line and slot 1 is
    // title_text.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag has already been read during lookup and mapping, so it is cleared
    // before setRootTag associates the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21068, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // 0x1L is the only flag bit in use, because there are no variables to track separately.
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
    // Returns true for any id even though nothing is stored, so callers always see the variable as
    // accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so clearing the flag is enough to make hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
