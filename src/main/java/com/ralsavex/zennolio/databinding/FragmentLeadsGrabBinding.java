/*
 * Binds the fragment_leads_grab layout, a ConstraintLayout root holding an app bar, tabs, a
 * ViewPager2 and several image, text and frame views, to typed fields. The inflate methods inflate
 * the layout and end in bind, which looks up each view by ID in a fixed order, stops at the first
 * missing one, and otherwise hands all of them to the private constructor. The root is stored
 * twice, as rootView and as layoutRoot. Each method first checks the Robust PatchProxy and returns
 * its supported result instead of running its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.leads.view.LeadsRefreshView;
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;

public final class FragmentLeadsGrabBinding implements ViewBinding {

  /**
   * Passed to every PatchProxy.proxy call in this class; when the result is not marked supported,
   * the method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  /**
   * The inflated root, also exposed as layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFg;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final FrameLayout layoutDealRecord;

  @NonNull
  public final LinearLayout layoutDealVolume;

  @NonNull
  public final View layoutPlaceholderStatusBar;

  @NonNull
  public final View layoutPlaceholderTitle;

  @NonNull
  public final LeadsRefreshView layoutRefresh;

  /**
   * Same object as rootView; bind casts the root instead of searching for a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final DoubleClickViewGroup layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTopRoot;

  @NonNull
  public final FrameLayout layoutUnableLeadsPool;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDealRecord;

  @NonNull
  public final TextView tvDealVolume;

  @NonNull
  public final TextView tvUnableLeadsPool;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances come only from bind after all eighteen views have been found; the
   * constructor itself checks nothing.
   */
  private FragmentLeadsGrabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imgBg, @NonNull ImageView imgFg,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull FrameLayout layoutDealRecord,
      @NonNull LinearLayout layoutDealVolume, @NonNull View layoutPlaceholderStatusBar,
      @NonNull View layoutPlaceholderTitle, @NonNull LeadsRefreshView layoutRefresh,
      @NonNull ConstraintLayout layoutRoot, @NonNull DoubleClickViewGroup layoutTitle,
      @NonNull ConstraintLayout layoutTopRoot, @NonNull FrameLayout layoutUnableLeadsPool,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDealRecord,
      @NonNull TextView tvDealVolume, @NonNull TextView tvUnableLeadsPool,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgBg = imgBg;
    this.imgFg = imgFg;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutDealRecord = layoutDealRecord;
    this.layoutDealVolume = layoutDealVolume;
    this.layoutPlaceholderStatusBar = layoutPlaceholderStatusBar;
    this.layoutPlaceholderTitle = layoutPlaceholderTitle;
    this.layoutRefresh = layoutRefresh;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.layoutTopRoot = layoutTopRoot;
    this.layoutUnableLeadsPool = layoutUnableLeadsPool;
    this.tabLayout = tabLayout;
    this.tvDealRecord = tvDealRecord;
    this.tvDealVolume = tvDealVolume;
    this.tvUnableLeadsPool = tvUnableLeadsPool;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // A supported result is cast to ConstraintLayout, so a patched result of another type throws
    // here.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15192,new Class[0],View.class);
    if(result.isSupported){
      return (ConstraintLayout)result.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentLeadsGrabBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15189,new Class[]{LayoutInflater.class},FragmentLeadsGrabBinding.class);
    if (result.isSupported){
        return (FragmentLeadsGrabBinding)result.result;
    }

    // Delegates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array handed to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,15190,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},FragmentLeadsGrabBinding.class);
    if (result.isSupported){
      return (FragmentLeadsGrabBinding)result.result;
    }

    // Inflates with attachment off and adds the root by hand below; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_leads_grab, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsGrabBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15191,new Class[]{View.class},FragmentLeadsGrabBinding.class);
    if (result.isSupported){
        return (FragmentLeadsGrabBinding)result.result;
    }
    int id;
    // Each step stores its ID in id before searching, so breaking out at the first null leaves id
    // naming that view; the lookups run from app_bar to vp_content, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.app_bar;
      // A view found under this ID but of another type fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_fg;
      ImageView imgFg = rootView.findViewById(id);
      if (imgFg == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = rootView.findViewById(id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layout_deal_record;
      FrameLayout layoutDealRecord = rootView.findViewById(id);
      if (layoutDealRecord == null) {
        break missingId;
      }

      id = R.id.layout_deal_volume;
      LinearLayout layoutDealVolume = rootView.findViewById(id);
      if (layoutDealVolume == null) {
        break missingId;
      }

      id = R.id.layout_placeholder_status_bar;
      View layoutPlaceholderStatusBar = rootView.findViewById(id);
      if (layoutPlaceholderStatusBar == null) {
        break missingId;
      }

      id = R.id.layout_placeholder_title;
      View layoutPlaceholderTitle = rootView.findViewById(id);
      if (layoutPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      LeadsRefreshView layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      // The root itself becomes layoutRoot, with no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the nine lookups above have succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      DoubleClickViewGroup layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top_root;
      ConstraintLayout layoutTopRoot = rootView.findViewById(id);
      if (layoutTopRoot == null) {
        break missingId;
      }

      id = R.id.layout_unable_leads_pool;
      FrameLayout layoutUnableLeadsPool = rootView.findViewById(id);
      if (layoutUnableLeadsPool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_deal_record;
      TextView tvDealRecord = rootView.findViewById(id);
      if (tvDealRecord == null) {
        break missingId;
      }

      id = R.id.tv_deal_volume;
      TextView tvDealVolume = rootView.findViewById(id);
      if (tvDealVolume == null) {
        break missingId;
      }

      id = R.id.tv_unable_leads_pool;
      TextView tvUnableLeadsPool = rootView.findViewById(id);
      if (tvUnableLeadsPool == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the root fills both
      // rootView and layoutRoot.
      return new FragmentLeadsGrabBinding((ConstraintLayout) rootView, appBar, imgBg, imgFg,
          layoutCoordinator, layoutDealRecord, layoutDealVolume, layoutPlaceholderStatusBar,
          layoutPlaceholderTitle, layoutRefresh, layoutRoot, layoutTitle, layoutTopRoot,
          layoutUnableLeadsPool, tabLayout, tvDealRecord, tvDealVolume, tvUnableLeadsPool,
          vpContent);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing vp_content
    // yields a message ending in id/vp_content; it throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
