/*
 * Gives typed, non-null references to the views of the fragment_common_search layout, so callers
 * need no findViewById calls of their own. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the immutable binding or throws a NullPointerException
 * naming the first child it could not find. Every public method except getRootLayout first offers
 * its call to Robust's PatchProxy and runs its own body only when no patched result is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class FragmentCommonSearchBinding implements ViewBinding {

  /**
   * Passed to every PatchProxy.proxy call in this class. Nothing here assigns it, so it stays null
   * unless it is set from outside the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPriceInquiryEntrance;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not found by id. bind casts the root view itself, so this is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TitleBarLayout layoutTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final SearchView svKeyword;

  private FragmentCommonSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPriceInquiryEntrance, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarLayout layoutTitle,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvSuggestion,
      @NonNull SearchView svKeyword) {
    this.rootView = rootView;
    this.imgPriceInquiryEntrance = imgPriceInquiryEntrance;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.nsvContent = nsvContent;
    this.rvSuggestion = rvSuggestion;
    this.svKeyword = svKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When PatchProxy reports isSupported, its result replaces this method's body. Otherwise the
    // typed root is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15116, new Class[]{}, View.class);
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
  public static FragmentCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15113, new Class[]{LayoutInflater.class}, FragmentCommonSearchBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit PatchProxy's Object[]
    // of arguments.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15114, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentCommonSearchBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchBinding) result.result;
    }
    // attachToRoot is always false, so the inflater returns the layout's own root for bind to
    // inspect. A non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_common_search, parent, false);
    // Attaching is done here instead, so attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSearchBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15115, new Class[]{View.class}, FragmentCommonSearchBinding.class);
    if (result.isSupported) {
      return (FragmentCommonSearchBinding) result.result;
    }
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was missing.
    // Lookups run in field order and the first failure wins. For example, with both layout_content
    // and sv_keyword absent, the error names layout_content.
    missingId: {
      id = R.id.img_price_inquiry_entrance;
      ImageView imgPriceInquiryEntrance = rootView.findViewById(id);
      if (imgPriceInquiryEntrance == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after the first two lookups succeed.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_suggestion;
      RecyclerView rvSuggestion = rootView.findViewById(id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = rootView.findViewById(id);
      if (svKeyword == null) {
        break missingId;
      }

      return new FragmentCommonSearchBinding((ConstraintLayout) rootView, imgPriceInquiryEntrance,
          layoutContent, layoutRoot, layoutTitle, nsvContent, rvSuggestion, svKeyword);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
