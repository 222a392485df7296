/*
 * Binds the area pager page layout, a LinearLayout whose one required child is the RecyclerView
 * rvList. inflate builds R.layout.fragment_area_viewpager, and bind resolves that list by id. As
 * in the other bindings, each public method returns a PatchProxy result instead when the proxy
 * reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentAreaViewpagerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as found. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  private FragmentAreaViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15044,
        new Class[0], View.class);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    // The same root object comes back on every call unless the proxy supplies one.
    return rootView;
  }

  @NonNull
  public static FragmentAreaViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15041,
        new Class[]{LayoutInflater.class}, FragmentAreaViewpagerBinding.class);
    if (result.isSupported) {
      return (FragmentAreaViewpagerBinding) result.result;
    }
    // Null parent and no attach: the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15042,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentAreaViewpagerBinding.class);
    if (result.isSupported) {
      return (FragmentAreaViewpagerBinding) result.result;
    }
    // parent only supplies layout parameters here. The root is added once, below, and only if
    // requested.
    View root = inflater.inflate(R.layout.fragment_area_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaViewpagerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15043,
        new Class[]{View.class}, FragmentAreaViewpagerBinding.class);
    if (result.isSupported) {
      return (FragmentAreaViewpagerBinding) result.result;
    }
    // Leaves the block with id holding the first view that is not found.
    int id;
    // The only break leaves id at R.id.rv_list, so that is the only id the exception can name.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentAreaViewpagerBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing rv_list becomes a NullPointerException naming it, rather than a binding holding a
    // null list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
