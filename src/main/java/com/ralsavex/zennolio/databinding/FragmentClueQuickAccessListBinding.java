/*
 * Binds the fragment_clue_quick_access_list layout, whose root is a LinearLayout, to four typed
 * child views: a title bar, a close icon, a list and a title text. inflate builds the tree and
 * passes it to bind, which fetches each view by id, stops with an exception at the first absent
 * one, and otherwise stores them in final fields. getRoot, both inflate overloads and bind route
 * through PatchProxy.proxy first and run their normal code only when no supported result is
 * returned.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentClueQuickAccessListBinding implements ViewBinding {
  /**
   * Static hook handed to PatchProxy.proxy from each method; the instance getter passes this and
   * false, the factories null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other clue bindings; getRoot_2
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView ryQuickList;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind alone creates instances after confirming all four views.
   */
  private FragmentClueQuickAccessListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView close,
      @NonNull RecyclerView ryQuickList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.close = close;
    this.ryQuickList = ryQuickList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Robust hot-patch hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15084,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Unpatched path returns the same root as getRoot_2, widened to View.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentClueQuickAccessListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15081,
        new Class[]{LayoutInflater.class}, FragmentClueQuickAccessListBinding.class);
    if (result.isSupported) {
      return (FragmentClueQuickAccessListBinding) result.result;
    }
    // Equivalent to inflating with no parent and no attach; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueQuickAccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as Byte 1 or 0 in the argument array, while the declared type stays
    // boolean.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15082,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentClueQuickAccessListBinding.class);
    if (result.isSupported) {
      return (FragmentClueQuickAccessListBinding) result.result;
    }
    // Inflation never attaches, keeping root as this layout's top view for bind; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_clue_quick_access_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueQuickAccessListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15083,
        new Class[]{View.class}, FragmentClueQuickAccessListBinding.class);
    if (result.isSupported) {
      return (FragmentClueQuickAccessListBinding) result.result;
    }
    // Reassigned before each lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      // R.id.close and R.id.title are also looked up by the filter binding, but findViewById only
      // searches this tree, so each binding gets its own views.
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ry_quick_list;
      RecyclerView ryQuickList = rootView.findViewById(id);
      if (ryQuickList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException.
      return new FragmentClueQuickAccessListBinding((LinearLayout) rootView, clTitle, close,
          ryQuickList, title);
    }
    // Example: with cl_title and close found but ry_quick_list missing, id equals
    // R.id.ry_quick_list and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
