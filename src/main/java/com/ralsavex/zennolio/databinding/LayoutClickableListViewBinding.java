/*
 * Wraps layout_clickable_list_view in a holder exposing a NestedScrollableHost container and a
 * ClickableRecyclerView, with the root typed as HeroConstraintLayout. The one-argument inflate
 * delegates to the three-argument one, which inflates detached, attaches on request and calls
 * bind. bind finds both children by id and throws naming the first that is absent. Every public
 * method but getRoot_2 calls PatchProxy.proxy first and returns its result when isSupported is
 * true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.ClickableRecyclerView;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClickableListViewBinding implements ViewBinding {
  /**
   * Static value passed to each PatchProxy.proxy call; one value covers all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final HeroConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost layoutList;

  @NonNull
  public final ClickableRecyclerView list;

  private LayoutClickableListViewBinding(@NonNull HeroConstraintLayout rootView,
      @NonNull NestedScrollableHost layoutList, @NonNull ClickableRecyclerView list) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance form of the proxy call, with this and false; static methods pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15893, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot_2 returns the same root as a HeroConstraintLayout, skipping the proxy check.
    return getRoot_2();
  }

  @NonNull
  public HeroConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutClickableListViewBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15890, new Class[]{LayoutInflater.class}, LayoutClickableListViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClickableListViewBinding) proxyResult.result;
    }

    // Same as passing a null parent with attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickableListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried as a Byte of 1 or 0, while the declared parameter type stays
    // boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15891, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClickableListViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClickableListViewBinding) proxyResult.result;
    }
    // Inflation never attaches, so the parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.layout_clickable_list_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickableListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15892, new Class[]{View.class}, LayoutClickableListViewBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutClickableListViewBinding) proxyResult.result;
    }
    // Tracks the id under lookup so the error after the block reports the right view.
    int id;
    missingId: {
      id = R.id.layout_list;
      NestedScrollableHost layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      // Searched from rootView, not from layoutList, so the list is found wherever it sits in the
      // tree.
      id = R.id.list;
      ClickableRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // rootView must be a HeroConstraintLayout, or the cast throws ClassCastException.
      return new LayoutClickableListViewBinding((HeroConstraintLayout) rootView, layoutList,
          list);
    }
    // For example, a missing layout_list stops the block at once and the message names
    // layout_list, with list never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
