/*
 * Wraps the view tree of the fragment_home_page layout and holds typed references to its app bar,
 * banner, logo, publish action, quotation filter, title group, pull-to-refresh frame, two search
 * views, tab layout and pager. Callers either use one of the two inflate methods, which both end
 * in bind, or call bind on a view tree they already have. bind looks up every required view by ID
 * and builds the object only when all are found; otherwise it throws and names the first missing
 * ID. Every public method except getRootLayout first asks PatchProxy whether a patched result
 * should be returned instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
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
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;
import com.ralsavex.zennolio.business.quotation.QuotationFilterView;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.widget.banner.Banner;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Static redirect read by every PatchProxy.proxy call in this class. When a patch supplies a
   * body for a method, proxy reports isSupported and its result is returned in place of the code
   * that follows.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Top-level view of the inflated layout, returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final PromotionalImageView imgLogo;

  @NonNull
  public final TextView layoutActionPublish;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final QuotationFilterView layoutQuotationFilter;

  /**
   * Same object as rootView. bind takes it by casting the root itself rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final Space layoutSpaceTop;

  @NonNull
  public final DoubleClickViewGroup layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTopRoot;

  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  /**
   * svKeyword and svKeywordTop are two separate SearchView instances, and bind requires both of
   * them.
   */
  @NonNull
  public final SearchView svKeyword;

  @NonNull
  public final SearchView svKeywordTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private and called only from bind, and only after every lookup has returned non-null. A
   * constructed binding therefore never has a null field.
   */
  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner bannerAd, @NonNull PromotionalImageView imgLogo,
      @NonNull TextView layoutActionPublish, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull QuotationFilterView layoutQuotationFilter, @NonNull ConstraintLayout layoutRoot,
      @NonNull Space layoutSpaceTop, @NonNull DoubleClickViewGroup layoutTitle,
      @NonNull ConstraintLayout layoutTopRoot, @NonNull NestedPtrFrameLayout ptrFrameLayout,
      @NonNull SearchView svKeyword, @NonNull SearchView svKeywordTop, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.imgLogo = imgLogo;
    this.layoutActionPublish = layoutActionPublish;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutQuotationFilter = layoutQuotationFilter;
    this.layoutRoot = layoutRoot;
    this.layoutSpaceTop = layoutSpaceTop;
    this.layoutTitle = layoutTitle;
    this.layoutTopRoot = layoutTopRoot;
    this.ptrFrameLayout = ptrFrameLayout;
    this.svKeyword = svKeyword;
    this.svKeywordTop = svKeywordTop;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  /**
   * Satisfies ViewBinding by returning the same root as getRootLayout, unless a patch answers
   * first.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15152, new Class[0], View.class);
    if(result.isSupported)
		return (View)result.result;
    return getRootLayout();
  }

  /**
   * Returns the root with its concrete ConstraintLayout type and, unlike the other public methods,
   * never consults PatchProxy.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not resolved
   * against any parent. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15149, new Class[]{LayoutInflater.class}, FragmentHomePageBinding.class);
    if(result.isSupported)
		return (FragmentHomePageBinding)result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    	// The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
    	// argument array that PatchProxy takes.
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15150, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, FragmentHomePageBinding.class);
	    if(result.isSupported)
			return (FragmentHomePageBinding)result.result;
        
          // Passing parent while asking not to attach lets the inflater build layout parameters
          // for that parent. Attaching is then done explicitly below, so one path serves both
          // cases.
          View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
          // When attachToParent is true, parent must be non-null, or addView fails.
          if (attachToParent) {
            parent.addView(root);
          }
          return bind(root);
        
  }

  /**
   * Looks up each required child of rootView in a fixed order and, if all exist, returns a binding
   * over them. rootView must be a ConstraintLayout, since it is cast to one.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15151, new Class[]{View.class}, FragmentHomePageBinding.class);
    if(result.isSupported)
		return (FragmentHomePageBinding)result.result;
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block straight to the error path after it. Normal
    // completion never reaches that path because the block ends in a return.
    missingId: {
      // Each step assigns id before its lookup, so the order of these steps decides which ID is
      // reported when several views are missing.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.img_logo;
      PromotionalImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_action_publish;
      TextView layoutActionPublish = rootView.findViewById(id);
      if (layoutActionPublish == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = rootView.findViewById(id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layout_quotation_filter;
      QuotationFilterView layoutQuotationFilter = rootView.findViewById(id);
      if (layoutQuotationFilter == null) {
        break missingId;
      }

      // No null check is needed: the cast reuses rootView itself, so it can only be of the wrong
      // type, never missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_space_top;
      Space layoutSpaceTop = rootView.findViewById(id);
      if (layoutSpaceTop == null) {
        break missingId;
      }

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

      id = R.id.ptr_frame_layout;
      NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = rootView.findViewById(id);
      if (svKeyword == null) {
        break missingId;
      }

      id = R.id.sv_keyword_top;
      SearchView svKeywordTop = rootView.findViewById(id);
      if (svKeywordTop == null) {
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

      // rootView is passed twice, once as the root and once as layoutRoot.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, appBar, bannerAd, imgLogo,
          layoutActionPublish, layoutCoordinator, layoutQuotationFilter, layoutRoot,
          layoutSpaceTop, layoutTitle, layoutTopRoot, ptrFrameLayout, svKeyword, svKeywordTop,
          tabLayout, vpContent);
    }
    // Turns the numeric ID into its resource name for the message. For example, if banner_ad were
    // absent, id would still hold R.id.banner_ad and the message would end with a name of the form
    // package:id/banner_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
