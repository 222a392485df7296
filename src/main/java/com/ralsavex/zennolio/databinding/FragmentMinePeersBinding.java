/*
 * Binds the fragment_mine_peers layout, a NestedPtrFrameLayout root, to a filter host and two
 * RecyclerViews, and exposes the root again as ptrFrameLayout. Either inflate overload builds the
 * tree and hands it to bind. bind resolves the ids in order and returns the binding or throws for
 * the first absent id. Every method first asks PatchProxy, through the static changeQuickRedirect,
 * whether a patch supplies its result.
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
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class FragmentMinePeersBinding implements ViewBinding {

  /**
   * Static hook shared by instance and static methods alike; a null value lets each method run its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final NestedScrollableHost layoutFilter;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvMinePeers;

  private FragmentMinePeersBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull NestedScrollableHost layoutFilter, @NonNull NestedPtrFrameLayout ptrFrameLayout,
      @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvMinePeers) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvFilter = rvFilter;
    this.rvMinePeers = rvMinePeers;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    // This is an instance call, so this is passed to the proxy; a patched result must be a
    // NestedPtrFrameLayout or the cast throws.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15252, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (NestedPtrFrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMinePeersBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15249, new Class[]{LayoutInflater.class}, FragmentMinePeersBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePeersBinding) proxyResult.result;
    }
    return FragmentMinePeersBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePeersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte of 1 or 0 in the argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15250, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMinePeersBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePeersBinding) proxyResult.result;
    }
    // Inflated detached, with parent used only for LayoutParams; addView then attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_peers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMinePeersBinding.bind(root);
  }

  @NonNull
  public static FragmentMinePeersBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15251, new Class[]{View.class}, FragmentMinePeersBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePeersBinding) proxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.layout_filter;
      NestedScrollableHost layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      // The root is cast before rv_filter is looked up, so a root of another type throws
      // ClassCastException even when later ids would be missing.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_mine_peers;
      RecyclerView rvMinePeers = rootView.findViewById(id);
      if (rvMinePeers == null) {
        break missingId;
      }

      return new FragmentMinePeersBinding((NestedPtrFrameLayout) rootView, layoutFilter,
          ptrFrameLayout, rvFilter, rvMinePeers);
    }
    // If rv_mine_peers is absent, id is R.id.rv_mine_peers at this point and the exception message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
