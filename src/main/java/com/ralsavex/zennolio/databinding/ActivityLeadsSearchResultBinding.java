/*
 * Collects the views of the activity_leads_search_result layout into one object, so callers use
 * typed fields instead of repeated lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind can also be called on a root that already exists; it finds each required
 * child, and the first one missing ends in a NullPointerException that names it. Each public
 * method first calls PatchProxy.proxy, and when the result reports isSupported, that result is
 * returned and the layout code is skipped.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class ActivityLeadsSearchResultBinding implements ViewBinding {
  /**
   * Static and shared by every PatchProxy.proxy call in this class, which passes it along as the
   * redirect argument.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleBarLayout layoutTitle;

  @NonNull
  public final SearchView svKeyword;

  private ActivityLeadsSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TitleBarLayout layoutTitle,
      @NonNull SearchView svKeyword) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.svKeyword = svKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported proxy result replaces the stored root; otherwise the root comes back through
    // getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14864,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14861,
        new Class[]{LayoutInflater.class}, ActivityLeadsSearchResultBinding.class);
    if (result.isSupported) {
      return (ActivityLeadsSearchResultBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as a Byte, 1 for true and 0 for false, while its
    // Class entry stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14862,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityLeadsSearchResultBinding.class);
    if (result.isSupported) {
      return (ActivityLeadsSearchResultBinding) result.result;
    }
    // The layout is inflated with attach set to false, so a non-null parent only supplies layout
    // parameters and the add happens below; if attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_leads_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadsSearchResultBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14863,
        new Class[]{View.class}, ActivityLeadsSearchResultBinding.class);
    if (result.isSupported) {
      return (ActivityLeadsSearchResultBinding) result.result;
    }
    int id;
    // id always holds the identifier being looked up, so a break out of this block leaves it
    // naming the first missing view; if layout_content is found but layout_title is not, id is
    // R.id.layout_title when the message below is built.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = (FrameLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = (TitleBarLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = (SearchView) rootView.findViewById(id);
      if (svKeyword == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a ConstraintLayout, even
      // when all three children were found.
      return new ActivityLeadsSearchResultBinding((ConstraintLayout) rootView, layoutContent,
          layoutTitle, svKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
