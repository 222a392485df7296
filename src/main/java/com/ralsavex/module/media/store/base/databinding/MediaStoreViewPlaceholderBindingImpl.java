/*
 * Concrete binding for the placeholder layout, built from an array of root views rather than a
 * single root. mapBindings fills two slots from those roots, the progress bar and the text, and
 * the first root becomes the binding's root. Like the dialog binding, it has no variables, so its
 * dirty flag only records that a rebind is pending.
 */
package com.ralsavex.module.media.store.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MediaStoreViewPlaceholderBindingImpl extends MediaStoreViewPlaceholderBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public MediaStoreViewPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View[] roots) {
    // Two slots: index 0 is the progress bar and index 1 is the text view.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private MediaStoreViewPlaceholderBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                               Object[] bindings) {
    // roots[0] must exist; DataBinderMapperImpl returns null for empty arrays before reaching this
    // constructor.
    super(bindingComponent, roots[0], 0
        , (android.widget.ProgressBar) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Both view tags have already been consumed by mapBindings and are cleared here.
    this.placeholderProgress.setTag(null);
    this.placeholderText.setTag(null);
    // The array form of setRootTag covers every root, not just roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21072, new Class[0], Void.TYPE).isSupported) {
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
    // Accepts any variable id without storing anything, because the layout declares no variables.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
