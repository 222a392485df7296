/*
 * Binds the fragment_clue_list layout, a ConstraintLayout root holding a NestedPtrFrameLayout and
 * a RecyclerView, to typed fields. inflate creates the tree and hands it to bind, which requires
 * both views and throws if either is absent. getRoot, both inflate overloads and bind defer first
 * to PatchProxy.proxy and fall back to their own bodies when its result is unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentClueListBinding implements ViewBinding {
  /**
   * Same static hook for all calls in this class; getRoot passes this and false, the static
   * methods null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private; bind is the only place that builds one, and only once both views were found.
   */
  private FragmentClueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Robust hot-patch hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15080,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Falls back to the typed getter, so getRoot and getRoot_2 share one root.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentClueListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15077,
        new Class[]{LayoutInflater.class}, FragmentClueListBinding.class);
    if (result.isSupported) {
      return (FragmentClueListBinding) result.result;
    }
    // Inflates without a parent, so the caller must add the returned root to a container and
    // parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15078,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentClueListBinding.class);
    if (result.isSupported) {
      return (FragmentClueListBinding) result.result;
    }
    // Attach stays off during inflation so root is always this layout's top view; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_clue_list, parent, false);
    // Requires a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15079,
        new Class[]{View.class}, FragmentClueListBinding.class);
    if (result.isSupported) {
      return (FragmentClueListBinding) result.result;
    }
    // Tracks the id being looked up; after a break it is the one reported.
    int id;
    missingId: {
      id = R.id.ptr_frame_layout;
      NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Searched from the root, so the RecyclerView is found whether or not it sits inside
      // ptrFrameLayout.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentClueListBinding((ConstraintLayout) rootView, ptrFrameLayout, rvContent);
    }
    // Example: ptr_frame_layout found but rv_content missing leaves id at R.id.rv_content, so the
    // message names rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
