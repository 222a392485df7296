/*
 * Binds the fragment_dashboard layout, whose NestedPtrFrameLayout root holds the RecyclerView
 * dashBoardList. The inflate overloads end in bind, which finds the list by id and returns the
 * binding. It throws a NullPointerException naming dashBoardList when that view is missing. Public
 * methods other than getRootLayout return a PatchProxy result instead whenever one is supported.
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

public final class FragmentDashboardBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final RecyclerView dashBoardList;

  /**
   * Same instance as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  private FragmentDashboardBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull RecyclerView dashBoardList, @NonNull NestedPtrFrameLayout ptrFrameLayout) {
    this.rootView = rootView;
    this.dashBoardList = dashBoardList;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported PatchProxy result replaces the body; otherwise the typed root is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15132, new Class[]{}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public NestedPtrFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15129, new Class[]{LayoutInflater.class}, FragmentDashboardBinding.class);
    if (result.isSupported) {
      return (FragmentDashboardBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // PatchProxy takes its arguments as Object[], so attachToParent is boxed as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15130, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentDashboardBinding.class);
    if (result.isSupported) {
      return (FragmentDashboardBinding) result.result;
    }
    // attachToRoot is false so the layout's own root is returned for bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15131, new Class[]{View.class}, FragmentDashboardBinding.class);
    if (result.isSupported) {
      return (FragmentDashboardBinding) result.result;
    }
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // This is the only lookup, so a break always leaves id at dashBoardList.
      id = R.id.dashBoardList;
      RecyclerView dashBoardList = rootView.findViewById(id);
      if (dashBoardList == null) {
        break missingId;
      }

      // Unlike in FragmentCompositeBinding, the root cast follows the lookup. A root of another
      // type that also lacks the list reports the missing list, not a ClassCastException.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      return new FragmentDashboardBinding((NestedPtrFrameLayout) rootView, dashBoardList,
          ptrFrameLayout);
    }
    // The message carries the resource name of id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
