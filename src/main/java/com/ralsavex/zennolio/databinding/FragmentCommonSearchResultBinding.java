/*
 * Gives typed, non-null references to the views of the fragment_common_search_result layout, whose
 * root is a ConstraintLayout. The inflate overloads end in bind, which finds four children by id.
 * bind either builds the immutable binding or throws a NullPointerException naming the first child
 * that is absent. Each public method except getRootLayout lets Robust's PatchProxy supply a result
 * first and runs its own body only when none is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class FragmentCommonSearchResultBinding implements ViewBinding {

  /**
   * Handed to each PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TitleBarLayout layoutTitle;

  @NonNull
  public final SearchView svKeyword;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentCommonSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarLayout layoutTitle,
      @NonNull SearchView svKeyword, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.svKeyword = svKeyword;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15120, new Class[]{}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15117, new Class[]{LayoutInflater.class}, FragmentCommonSearchResultBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchResultBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false). With no parent, the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15118, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentCommonSearchResultBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchResultBinding) result.result;
    }
    // Inflated unattached so the layout's own root comes back for bind. Attaching, if asked for,
    // follows by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSearchResultBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15119, new Class[]{View.class}, FragmentCommonSearchResultBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchResultBinding) result.result;
    }
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups go title bar, search view, tab layout, then pager. With tab_layout and vp_content
      // both absent, id stops at tab_layout and the message names it.
      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = rootView.findViewById(id);
      if (svKeyword == null) {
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

      // Only reached once all four lookups have found a view.
      return new FragmentCommonSearchResultBinding((ConstraintLayout) rootView, layoutRoot,
          layoutTitle, svKeyword, tabLayout, vpContent);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
