/*
 * Gives typed access to the views of the fragment_leads_pool layout: a search image, a tips bar
 * with its text, a TabLayout and a ViewPager2, all under a ConstraintLayout root. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout and hands the root to bind.
 * bind looks up each child by id and only then calls the private constructor. Every method first
 * offers its call to PatchProxy.proxy with the shared static changeQuickRedirect, and returns the
 * proxy's result instead of running its own body when that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class FragmentLeadsPoolBinding implements ViewBinding {
  /**
   * Static hook shared by every method of this class; each method passes it to PatchProxy.proxy
   * before doing its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutSearch;

  @NonNull
  public final ConstraintLayout layoutTipsBusiness;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvContentTipsBusiness;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each final
   * field holds a view from the same inflated tree.
   */
  private FragmentLeadsPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutSearch, @NonNull ConstraintLayout layoutTipsBusiness,
      @NonNull TabLayout tabLayout, @NonNull TextView tvContentTipsBusiness,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.layoutTipsBusiness = layoutTipsBusiness;
    this.tabLayout = tabLayout;
    this.tvContentTipsBusiness = tvContentTipsBusiness;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // As an instance method it passes this as the target and false as the static flag. The static
    // factories below pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15196, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot must return View to satisfy ViewBinding, so the ConstraintLayout-typed getRoot_2
    // supplies the value.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsPoolBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15193, new Class[]{LayoutInflater.class},
        FragmentLeadsPoolBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolBinding) proxyResult.result;
    }
    // No parent is given, so the root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15194,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentLeadsPoolBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolBinding) proxyResult.result;
    }
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_leads_pool, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsPoolBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15195, new Class[]{View.class},
        FragmentLeadsPoolBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsPoolBinding) proxyResult.result;
    }
    // id tracks the view being looked up so a missing one can be reported by name
    int id = R.id.layout_search;
    // findViewById searches rootView and its descendants. A view with this id but of another type
    // fails the cast with a ClassCastException instead of reaching the missing-view error.
    ImageView layoutSearch = (ImageView) rootView.findViewById(R.id.layout_search);
    if (layoutSearch != null) {
      id = R.id.layout_tips_business;
      ConstraintLayout layoutTipsBusiness =
          (ConstraintLayout) rootView.findViewById(R.id.layout_tips_business);
      if (layoutTipsBusiness != null) {
        id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        if (tabLayout != null) {
          id = R.id.tv_content_tips_business;
          TextView tvContentTipsBusiness =
              (TextView) rootView.findViewById(R.id.tv_content_tips_business);
          if (tvContentTipsBusiness != null) {
            id = R.id.vp_content;
            ViewPager2 vpContent = (ViewPager2) rootView.findViewById(R.id.vp_content);
            if (vpContent != null) {
              // rootView itself must be a ConstraintLayout, or this cast throws
              // ClassCastException.
              return new FragmentLeadsPoolBinding((ConstraintLayout) rootView, layoutSearch,
                  layoutTipsBusiness, tabLayout, tvContentTipsBusiness, vpContent);
            }
          }
        }
      }
    }
    // Reached when any lookup returns null. Lookups run in the order layout_search,
    // layout_tips_business, tab_layout, tv_content_tips_business, vp_content, so id names the
    // first missing view. For example, if only tab_layout is absent, id is R.id.tab_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
