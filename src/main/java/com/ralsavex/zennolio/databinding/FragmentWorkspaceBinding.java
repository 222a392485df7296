/*
 * Wraps the fragment_workspace layout so callers get typed references to its root and eight child
 * views without looking each one up again. An instance comes either from an inflate overload,
 * which inflates the layout and passes the root to bind, or from bind called directly with a root
 * that is already inflated. bind finds each required view by id in a fixed order and throws as
 * soon as one is missing, naming its resource. Every public method first offers the call to
 * PatchProxy with the shared changeQuickRedirect, and it returns the proxy's result whenever that
 * result reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;

/**
 * Instances come only from bind, because the constructor is private, and they hold nothing besides
 * final view references.
 */
public final class FragmentWorkspaceBinding implements ViewBinding {
  // Hot-patch redirect used by Robust.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout root; layoutRoot points to this same ConstraintLayout, since bind passes rootView
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionMessageClear;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView layoutContactConsultant;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView layoutShareProfile;

  @NonNull
  public final DoubleClickViewGroup layoutTitle;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only stores what bind found and checks nothing itself, so the non-null promise of every field
   * depends on bind.
   */
  private FragmentWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionMessageClear, @NonNull ImageView imgBg,
      @NonNull ImageView layoutContactConsultant, @NonNull ConstraintLayout layoutRoot,
      @NonNull ImageView layoutShareProfile, @NonNull DoubleClickViewGroup layoutTitle,
      @NonNull FrameLayout searchBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.actionMessageClear = actionMessageClear;
    this.imgBg = imgBg;
    this.layoutContactConsultant = layoutContactConsultant;
    this.layoutRoot = layoutRoot;
    this.layoutShareProfile = layoutShareProfile;
    this.layoutTitle = layoutTitle;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  /**
   * Meets the ViewBinding contract with a plain View; unless a patch result is supported, it
   * returns the same object as getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Each method passes its own distinct integer together with its argument values and types;
    // this is an instance method, so the receiver is this and the static flag is false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15324, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  /**
   * Typed accessor for callers that need ConstraintLayout methods on the root.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15321, new Class[]{LayoutInflater.class}, FragmentWorkspaceBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentWorkspaceBinding) proxyResult.result;
    }
    // With a null parent, LayoutInflater creates no LayoutParams from the root's layout
    // attributes, and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels boxed as a Byte of 1 or 0, while its Class entry stays boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15322, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentWorkspaceBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentWorkspaceBinding) proxyResult.result;
    }
    // Passing parent lets LayoutParams be built for that parent type, while false makes inflate
    // return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_workspace, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkspaceBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15323, new Class[]{View.class}, FragmentWorkspaceBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentWorkspaceBinding) proxyResult.result;
    }
    // id holds the last looked-up view id for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first missing view
    // in this order; for example, if img_bg and search_bar are both absent, the message names
    // img_bg. findViewById also casts to the declared type, so a view of another type fails with
    // ClassCastException.
    missingId: {
      id = R.id.action_message_clear;
      AppCompatImageView actionMessageClear = rootView.findViewById(id);
      if (actionMessageClear == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layout_contact_consultant;
      ImageView layoutContactConsultant = rootView.findViewById(id);
      if (layoutContactConsultant == null) {
        break missingId;
      }

      // No lookup happens here: the root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_share_profile;
      ImageView layoutShareProfile = rootView.findViewById(id);
      if (layoutShareProfile == null) {
        break missingId;
      }

      id = R.id.layout_title;
      DoubleClickViewGroup layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentWorkspaceBinding((ConstraintLayout) rootView, actionMessageClear, imgBg,
          layoutContactConsultant, layoutRoot, layoutShareProfile, layoutTitle, searchBar, tabLayout,
          vpContent);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
