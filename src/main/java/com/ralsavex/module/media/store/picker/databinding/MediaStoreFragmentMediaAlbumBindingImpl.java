/*
 * Concrete binding for the album layout. Its constructor lets mapBindings collect the root and
 * seven id-bearing views into an eight-slot array, passes slots 1 to 7 to the superclass fields,
 * and keeps slot 0 as the root ConstraintLayout. The layout binds no variables or expressions, so
 * a bind pass only tracks a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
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

public class MediaStoreFragmentMediaAlbumBindingImpl extends MediaStoreFragmentMediaAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take slots 1
    // to 7, which is why the count given to mapBindings is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title_bar_close, 1);
    sViewsWithIds.put(ViewIds.title_bar_title_container, 2);
    sViewsWithIds.put(ViewIds.title_bar_title, 3);
    sViewsWithIds.put(ViewIds.title_bar_title_arrow, 4);
    sViewsWithIds.put(ViewIds.files_container, 5);
    sViewsWithIds.put(ViewIds.content_placeholder, 6);
    sViewsWithIds.put(ViewIds.next_step, 7);
  }

  /**
   * All bits start set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public MediaStoreFragmentMediaAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, title_bar_title is registered under 3, so bindings[3] becomes titleBarTitle in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22022, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    // The flag is written under the same instance lock that hasPendingBindings and executeBindings
    // use.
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
      // Stores nothing and reports true for every id and value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change notification never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views; clearing the flag is the whole bind.
      mDirtyFlags = 0;
    }
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  private MediaStoreFragmentMediaAlbumBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: contentPlaceholder comes
    // first but is slot 6.
    super(bindingComponent, root, 0
        , (com.ralsavex.module.media.store.base.widget.MediaStorePlaceholder) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapBindings identify the root view.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so that later lookups by view can find it.
    setRootTag(root);
    // Sets the dirty flag and requests the first bind.
    invalidateAll();
  }

}
