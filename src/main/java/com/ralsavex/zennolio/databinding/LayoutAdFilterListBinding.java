/*
 * Holds typed references to the views of a coordinator-layout screen: app bar, ad banner, filter
 * bar, back-to-top image, ad space, content list and ad tile. bind looks up each child by ID in a
 * fixed order and builds the binding with the root cast to CoordinatorLayout. The first lookup
 * that fails ends the search and throws an error naming that ID. Both bind and getRoot first ask
 * the patch proxy and return its result when it is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.view.TileView;
import com.ralsavex.zennolio.common.widget.banner.Banner;

public final class LayoutAdFilterListBinding implements ViewBinding {
  /**
   * Static hook read by PatchProxy.proxy in both bind and getRoot; when the result is not
   * supported, the normal code below runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final FilterBarView filterBarView;

  @NonNull
  public final AppCompatImageView backTopImage;

  @NonNull
  public final View spaceAdLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TileView tileAd;

  /**
   * Stores the views as given without checks; bind is the path that supplies them after each has
   * been found non-null.
   */
  public LayoutAdFilterListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner bannerAd, @NonNull FilterBarView filterBarView,
      @NonNull AppCompatImageView backTopImage, @NonNull View spaceAdLayout,
      @NonNull RecyclerView contentRecycler, @NonNull TileView tileAd) {
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.filterBarView = filterBarView;
    this.backTopImage = backTopImage;
    this.spaceAdLayout = spaceAdLayout;
    this.contentRecycler = contentRecycler;
    this.tileAd = tileAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If the patch result is not supported, the root is the coordinator layout stored by the
    // constructor.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return coordinatorLayout;
  }

  @NonNull
  public static LayoutAdFilterListBinding bind(@NonNull View rootView) {
    // bind is static, so no instance is passed and the static flag is true; the root view and its
    // class are handed to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 7924, new Class[]{View.class}, LayoutAdFilterListBinding.class);
    if (result.isSupported) {
      return (LayoutAdFilterListBinding) result.result;
    }
    // id holds the first child view that could not be found, for the error message
    int id;
    // Labeled block: each missing view breaks out to the error path below, so only a complete set
    // reaches the constructor. For example, if banner_ad is absent, id is left as R.id.banner_ad,
    // and the exception names that resource.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.filter_bar_view;
      FilterBarView filterBarView = rootView.findViewById(id);
      if (filterBarView == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      AppCompatImageView backTopImage = rootView.findViewById(id);
      if (backTopImage == null) {
        break missingId;
      }

      id = R.id.layout_space_ad;
      View spaceAdLayout = rootView.findViewById(id);
      if (spaceAdLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecycler = rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.tile_ad;
      TileView tileAd = rootView.findViewById(id);
      if (tileAd == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new LayoutAdFilterListBinding((CoordinatorLayout) rootView, appBarLayout, bannerAd,
          filterBarView, backTopImage, spaceAdLayout, contentRecycler, tileAd);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
