/*
 * Binds fragment_mine_clue_goods, a layout with a NestedPtrFrameLayout root that holds a filter
 * host and two RecyclerViews, to typed fields. An instance is built by inflate followed by bind,
 * or by bind alone on a ready hierarchy. bind searches for layout_filter, rv_content and rv_filter
 * in turn and throws a NullPointerException naming the first one absent. Before doing its own
 * work, each public entry point calls PatchProxy.proxy with the static changeQuickRedirect and
 * returns the proxy result when isSupported is set.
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

/**
 * 带增强代理的viewbinding
 */
public final class FragmentMineClueGoodsBinding implements ViewBinding {
  /**
   * Static and mutable; all four entry points pass its current value to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Typed NestedPtrFrameLayout because bind casts the given view to that class.
   */
  @NonNull
  private final NestedPtrFrameLayout rootView;
  
  @NonNull
  public final NestedScrollableHost layoutFilter;
  
  /**
   * Holds the root again rather than a child view.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;
  
  @NonNull
  public final RecyclerView rvContent;
  
  @NonNull
  public final RecyclerView rvFilter;
  
  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentMineClueGoodsBinding(@NonNull NestedPtrFrameLayout rootView,
                                       @NonNull NestedScrollableHost layoutFilter,
                                       @NonNull NestedPtrFrameLayout ptrFrameLayout,
                                       @NonNull RecyclerView rvContent,
                                       @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
    this.rvFilter = rvFilter;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    // Unlike the static methods, this passes this instance as target and false as the flag.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15236, new Class[0], View.class);
    if (proxy.isSupported) {
      return (View)proxy.result;
    }
    return getRoot_2();
  }
  
  /**
   * Gives access to the root with its concrete type, without the proxy check.
   */
  @NonNull
  public NestedPtrFrameLayout getRoot_2() {
    return rootView;
  }
  
  @NonNull
  public static FragmentMineClueGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15233, new Class[]{LayoutInflater.class}, FragmentMineClueGoodsBinding.class);
    if (proxy.isSupported) {
      return (FragmentMineClueGoodsBinding)proxy.result;
    }
    // Uses the defaults: no parent and no attachment.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentMineClueGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15234, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentMineClueGoodsBinding.class);
    if (proxy.isSupported) {
      return (FragmentMineClueGoodsBinding)proxy.result;
    }
    // The false flag keeps the inflater from attaching the view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mine_clue_goods, parent, false);
    if (attachToParent) {
      // The caller must provide a parent when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attachment, so its fields refer to the attached views.
    return bind(root);
  }
  
  @NonNull
  public static FragmentMineClueGoodsBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15235, new Class[]{View.class}, FragmentMineClueGoodsBinding.class);
    if (proxy.isSupported) {
      return (FragmentMineClueGoodsBinding)proxy.result;
    }
    int id;
    // Falls through to the throw on the first null lookup, with id left at that view.
    missingId: {
      id = R.id.layout_filter;
      NestedScrollableHost layoutFilter = rootView.findViewById(R.id.layout_filter);
      if (layoutFilter != null) {
        // Taken from the root rather than searched by id, so it cannot be missing; a root of
        // another class fails this cast.
        NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;
        
        id = R.id.rv_content;
        RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        if (rvContent != null) {
          // For example, if layout_filter and rv_content are present but rv_filter is absent, id
          // is rv_filter when the throw runs.
          id = R.id.rv_filter;
          RecyclerView rvFilter = rootView.findViewById(R.id.rv_filter);
          if (rvFilter != null) {
            return new FragmentMineClueGoodsBinding((NestedPtrFrameLayout) rootView, layoutFilter,
                    ptrFrameLayout, rvContent, rvFilter);
          }
        }
      }
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
