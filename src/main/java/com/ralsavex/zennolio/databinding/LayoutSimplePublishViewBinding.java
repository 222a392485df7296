/*
 * Binds the simple publish view layout: two RecyclerViews and a left title text view inside a
 * HeroConstraintLayout root. The inflate overloads load the layout, add it to a parent if asked,
 * and finish through bind, which finds the three children by id and builds the binding only when
 * all are present. Every method first checks PatchProxy via the shared static changeQuickRedirect
 * and returns a patched result if one is supplied.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutSimplePublishViewBinding implements ViewBinding {
  /**
   * Read by all four methods; the static methods pass true and getRoot passes false as the static
   * flag to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroConstraintLayout rootView;

  @NonNull
  public final RecyclerView contains;

  @NonNull
  public final RecyclerView containsGrid;

  @NonNull
  public final AppCompatTextView leftTitle;

  private LayoutSimplePublishViewBinding(@NonNull HeroConstraintLayout rootView,
      @NonNull RecyclerView contains, @NonNull RecyclerView containsGrid,
      @NonNull AppCompatTextView leftTitle) {
    this.rootView = rootView;
    this.contains = contains;
    this.containsGrid = containsGrid;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public HeroConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16181,
        new Class[0], View.class);
    if (result.isSupported) {
      return (HeroConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutSimplePublishViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16178,
        new Class[]{LayoutInflater.class}, LayoutSimplePublishViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishViewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimplePublishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 16179,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutSimplePublishViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishViewBinding) result.result;
    }
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // without adding it; the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_publish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimplePublishViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16180,
        new Class[]{View.class}, LayoutSimplePublishViewBinding.class);
    if (result.isSupported) {
      return (LayoutSimplePublishViewBinding) result.result;
    }
    int id;
    // Lookups go in the order contains, contains_grid, left_title, and the first null breaks out
    // with id still set to that view, so a layout lacking both grids reports contains only.
    missingId: {
      id = R.id.contains;
      RecyclerView contains = rootView.findViewById(id);
      if (contains == null) {
        break missingId;
      }

      id = R.id.contains_grid;
      RecyclerView containsGrid = rootView.findViewById(id);
      if (containsGrid == null) {
        break missingId;
      }

      id = R.id.left_title;
      AppCompatTextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      // The root must be a HeroConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new LayoutSimplePublishViewBinding((HeroConstraintLayout) rootView, contains,
          containsGrid, leftTitle);
    }
    // Converts the recorded id to its resource name for the message; an id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
