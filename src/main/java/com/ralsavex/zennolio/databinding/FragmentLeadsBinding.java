/*
 * Holds typed references to the fragment_leads layout, whose NestedPtrFrameLayout root is also
 * exposed as ptrFrameLayout. Inside it sit a FilterBarView, a RelativeLayout content container and
 * a RecyclerView. Both inflate overloads end in bind, which looks up the three children by id and
 * casts the root. It throws a NullPointerException naming the first missing id, and each static
 * method first lets PatchProxy supply a patched result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

@SuppressWarnings("ALL")
public final class FragmentLeadsBinding implements ViewBinding {
  /**
   * Redirect passed to every PatchProxy.proxy call here; a supported result replaces the method's
   * own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final FilterBarView filterBarView;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Holds the same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentLeadsBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull FilterBarView filterBarView, @NonNull RelativeLayout layoutContent,
      @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.filterBarView = filterBarView;
    this.layoutContent = layoutContent;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15177, new Class[]{LayoutInflater.class}, FragmentLeadsBinding.class);
    if (result.isSupported) {
      return (FragmentLeadsBinding) result.result;
    }

    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15178, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentLeadsBinding.class);
    if (result.isSupported) {
      return (FragmentLeadsBinding) result.result;
    }

    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15179, new Class[]{View.class}, FragmentLeadsBinding.class);
    if (result.isSupported) {
      return (FragmentLeadsBinding) result.result;
    }

    int id;
    // Lookups stop at the first null, and id then names that view in the exception message.
    missingId: {
      id = R.id.filter_bar_view;
      FilterBarView filterBarView = rootView.findViewById(id);
      if (filterBarView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root view itself serves as the pull-to-refresh layout
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      // This lookup comes after the root cast. A root that is not a NestedPtrFrameLayout therefore
      // throws ClassCastException before rv_content is checked, even if it is also missing.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as ptrFrameLayout.
      return new FragmentLeadsBinding((NestedPtrFrameLayout) rootView, filterBarView, layoutContent,
          ptrFrameLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
