/*
 * Binds the fragment_composite layout, whose root is a NestedPtrFrameLayout holding a RecyclerView
 * found by id. The inflate overloads end in bind, which casts the root and finds the RecyclerView.
 * It returns the binding, or throws a NullPointerException naming rv_content when that view is
 * absent. Public methods other than getRootLayout defer to Robust's PatchProxy whenever it reports
 * a supported result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentCompositeBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  /**
   * Same instance as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentCompositeBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15124, new Class[]{}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  /**
   * Gives typed access to the root without going through PatchProxy. It returns what getRoot
   * returns when no patch applies.
   */
  @NonNull
  public NestedPtrFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15121, new Class[]{LayoutInflater.class}, FragmentCompositeBinding.class);
    if (result.isSupported) {
      return (FragmentCompositeBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte carries attachToParent as 1 or 0 because PatchProxy takes its arguments as
    // Object[].
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15122, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentCompositeBinding.class);
    if (result.isSupported) {
      return (FragmentCompositeBinding) result.result;
    }
    // attachToRoot stays false so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompositeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15123, new Class[]{View.class}, FragmentCompositeBinding.class);
    if (result.isSupported) {
      return (FragmentCompositeBinding) result.result;
    }
    // Cast before the labeled block, so a wrong root type fails with ClassCastException before
    // rv_content is ever looked up.
    NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // rv_content is the only lookup, so a break here always leaves id at rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentCompositeBinding((NestedPtrFrameLayout) rootView, ptrFrameLayout,
          rvContent);
    }
    // getResourceName gives the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
