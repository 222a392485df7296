/*
 * Binds the publish_filter_root layout, exposing the same seven view ids and field types as
 * PublishFilterDeviceRootBinding. inflate creates the tree from that layout and hands it to bind.
 * bind walks the ids in a fixed order and either builds the instance or throws, naming the first
 * id it could not find. getRoot, both inflate methods and bind each check PatchProxy.proxy first
 * and return its result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class PublishFilterRootBinding implements ViewBinding {
  /**
   * Shared static value handed to every proxy call in this class; the class reads it but never
   * writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held privately and reached only through getRoot; it is the exact view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeroTextView filterConfirmText;

  @NonNull
  public final HeroTextView filterResetText;

  @NonNull
  public final RecyclerView lastList;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView nodeList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View vBoxBg;

  private PublishFilterRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeroTextView filterConfirmText, @NonNull HeroTextView filterResetText,
      @NonNull RecyclerView lastList, @NonNull FrameLayout listContainer,
      @NonNull RecyclerView nodeList, @NonNull ConstraintLayout root, @NonNull View vBoxBg) {
    this.rootView = rootView;
    this.filterConfirmText = filterConfirmText;
    this.filterResetText = filterResetText;
    this.lastList = lastList;
    this.listContainer = listContainer;
    this.nodeList = nodeList;
    this.root = root;
    this.vBoxBg = vBoxBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16209,new Class[0],View.class);
    if (result.isSupported){
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static PublishFilterRootBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,16206,new Class[]{LayoutInflater.class},PublishFilterRootBinding.class);
    if (result.isSupported){
      return (PublishFilterRootBinding) result.result;
    }
    // With a null parent and no attaching, the inflated root gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishFilterRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy, while the matching entry in the type
    // list is Boolean.TYPE.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,16207,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},PublishFilterRootBinding.class);
    if (result.isSupported){
      return (PublishFilterRootBinding) result.result;
    }
    View root = inflater.inflate(R.layout.publish_filter_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any addView, so a missing required view throws while the tree stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static PublishFilterRootBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,16208,new Class[]{View.class},PublishFilterRootBinding.class);
    if (result.isSupported){
      return (PublishFilterRootBinding) result.result;
    }
    // Tracks the id currently being searched; breaking out leaves it on the absent one for the
    // error message.
    int id;
    missingId: {
      id = R.id.filter_confirm_text;
      HeroTextView filterConfirmText = rootView.findViewById(id);
      if (filterConfirmText == null) {
        break missingId;
      }

      id = R.id.filter_reset_text;
      HeroTextView filterResetText = rootView.findViewById(id);
      if (filterResetText == null) {
        break missingId;
      }

      id = R.id.last_list;
      RecyclerView lastList = rootView.findViewById(id);
      if (lastList == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.node_list;
      RecyclerView nodeList = rootView.findViewById(id);
      if (nodeList == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.v_box_bg;
      View vBoxBg = rootView.findViewById(id);
      if (vBoxBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the new
      // instance is set.
      return new PublishFilterRootBinding((ConstraintLayout) rootView, filterConfirmText,
          filterResetText, lastList, listContainer, nodeList, root, vBoxBg);
    }
    // getResourceName gives the full resource name in the form package:id/entry, so a missing
    // node_list produces a NullPointerException message ending in :id/node_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
