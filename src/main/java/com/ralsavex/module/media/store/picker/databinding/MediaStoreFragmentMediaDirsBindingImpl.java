/*
 * Concrete binding for the directory-list layout. mapBindings fills an eight-slot array with the
 * root in slot 0 and the seven id-bearing views in slots 1 to 7. The constructor passes those
 * slots to the superclass fields and keeps the root ConstraintLayout privately. With no variables
 * or expressions, binding state is a single dirty flag set by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package com.ralsavex.module.media.store.picker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.media.model.ViewIds;

public class MediaStoreFragmentMediaDirsBindingImpl extends MediaStoreFragmentMediaDirsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Assigns each view id a slot. Slot 0 belongs to the root, so these fill 1 to 7 and
    // mapBindings receives a count of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.media_dirs_background, 1);
    sViewsWithIds.put(ViewIds.media_dirs_container, 2);
    sViewsWithIds.put(ViewIds.title_bar, 3);
    sViewsWithIds.put(ViewIds.title_bar_close, 4);
    sViewsWithIds.put(ViewIds.title_bar_title_container, 5);
    sViewsWithIds.put(ViewIds.title_bar_title, 6);
    sViewsWithIds.put(ViewIds.title_bar_title_arrow, 7);
  }

  /**
   * All bits are set at start, so hasPendingBindings stays true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public MediaStoreFragmentMediaDirsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, title_bar_title is registered under 6, so bindings[6] becomes titleBarTitle
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22030, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Written under the same lock that hasPendingBindings and executeBindings use, so those
        // methods see a consistent value.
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
      // No variables are held, so nothing is stored and true is returned for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can schedule a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values need writing; clearing the flag ends the pass.
      mDirtyFlags = 0;
    }
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  private MediaStoreFragmentMediaDirsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order: titleBarTitle is slot 6
    // but comes before titleBarTitleContainer in slot 5.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapBindings recognise the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(root);
    // Runs after every field is set, so the bind it requests sees a fully built object.
    invalidateAll();
  }

}
