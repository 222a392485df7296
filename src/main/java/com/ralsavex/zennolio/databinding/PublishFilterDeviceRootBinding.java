/*
 * Gives typed access to the views of the publish_filter_device_root layout. Both inflate methods
 * turn that layout into a view tree and hand it to bind. bind looks up seven views by id, stops at
 * the first one not found, and otherwise builds the instance through the private constructor.
 * getRoot returns the outer ConstraintLayout. Each public method first calls PatchProxy.proxy and,
 * when the result reports isSupported, returns that result instead of running its own body.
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

public final class PublishFilterDeviceRootBinding implements ViewBinding {
  /**
   * Static and shared by every instance; it is passed to each PatchProxy.proxy call here, and
   * nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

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

  private PublishFilterDeviceRootBinding(@NonNull ConstraintLayout rootView,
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
    // A supported proxy result is cast to ConstraintLayout and returned instead of rootView,
    // although View is the return class given to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16205,new Class[0],View.class);
    if (result.isSupported){
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static PublishFilterDeviceRootBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,16202,new Class[]{LayoutInflater.class},PublishFilterDeviceRootBinding.class);
    if (result.isSupported){
      return (PublishFilterDeviceRootBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishFilterDeviceRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,16203,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},PublishFilterDeviceRootBinding.class);
    if (result.isSupported){
      return (PublishFilterDeviceRootBinding) result.result;
    }
    // The inflater never attaches the tree itself; a non-null parent only lends layout parameters
    // to the root, and attaching is done just below when asked for.
    View root = inflater.inflate(R.layout.publish_filter_device_root, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishFilterDeviceRootBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,16204,new Class[]{View.class},PublishFilterDeviceRootBinding.class);
    if (result.isSupported){
      return (PublishFilterDeviceRootBinding) result.result;
    }
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Only a full set of views reaches the return; the first absent one breaks out of this block.
    // For example, with filter_confirm_text and filter_reset_text present but last_list absent,
    // the break comes at last_list and the four later ids are never searched.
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

      // The cast assumes bind was given a ConstraintLayout; another view type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new PublishFilterDeviceRootBinding((ConstraintLayout) rootView, filterConfirmText,
          filterResetText, lastList, listContainer, nodeList, root, vBoxBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
