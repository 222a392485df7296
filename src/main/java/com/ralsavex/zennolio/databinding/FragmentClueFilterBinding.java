/*
 * Binds the fragment_clue_filter layout, an eleven-view screen with three RecyclerViews, text
 * views, a footer and a close icon, to typed fields. inflate creates the tree and passes its root
 * to bind, which looks up each required view by id in constructor order and wraps them in a
 * binding whose fields are final and non-null. getRoot returns the stored root. getRoot, both
 * inflate overloads and bind each consult PatchProxy.proxy first and only run their own logic when
 * no supported result comes back. Any absent view stops bind with an exception naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentClueFilterBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call here; the instance getter sends this and
   * false, the factories send null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root stays private as ConstraintLayout; llSlot below is a separate ConstraintLayout found
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final HeroTextView keyword;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayoutCompat llSearchRoot;

  @NonNull
  public final ConstraintLayout llSlot;

  @NonNull
  public final RecyclerView ryBrand;

  @NonNull
  public final RecyclerView ryCate;

  @NonNull
  public final RecyclerView ryModel;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HeroTextView tvConfirm;

  @NonNull
  public final HeroTextView tvReset;

  /**
   * Reachable only through bind, so callers never see a binding with a missing view.
   */
  private FragmentClueFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull HeroTextView keyword,
      @NonNull LinearLayout llFooter, @NonNull LinearLayoutCompat llSearchRoot,
      @NonNull ConstraintLayout llSlot, @NonNull RecyclerView ryBrand, @NonNull RecyclerView ryCate,
      @NonNull RecyclerView ryModel, @NonNull AppCompatTextView title,
      @NonNull HeroTextView tvConfirm, @NonNull HeroTextView tvReset) {
    this.rootView = rootView;
    this.close = close;
    this.keyword = keyword;
    this.llFooter = llFooter;
    this.llSearchRoot = llSearchRoot;
    this.llSlot = llSlot;
    this.ryBrand = ryBrand;
    this.ryCate = ryCate;
    this.ryModel = ryModel;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Robust hot-patch hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15076,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Unpatched path: returns the same object as getRoot_2, only typed as View.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentClueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15073,
        new Class[]{LayoutInflater.class}, FragmentClueFilterBinding.class);
    if (result.isSupported) {
      return (FragmentClueFilterBinding) result.result;
    }
    // No parent and no attach: the root's layout params from the parent are not applied, and
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as a Byte, 1 or 0, in the argument array while the type list names
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15074,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentClueFilterBinding.class);
    if (result.isSupported) {
      return (FragmentClueFilterBinding) result.result;
    }
    // Never lets the inflater attach, so root is always the layout's top view that bind expects;
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_clue_filter, parent, false);
    // Attaching by hand needs a non-null parent when the flag is true; null here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueFilterBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15075,
        new Class[]{View.class}, FragmentClueFilterBinding.class);
    if (result.isSupported) {
      return (FragmentClueFilterBinding) result.result;
    }
    // Updated before each lookup, so on failure it still names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and jumps straight to the exception
    // below.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.keyword;
      // findViewById is generic, so a view with this id but a class other than HeroTextView fails
      // the implicit cast with ClassCastException, not with the missing-view error.
      HeroTextView keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_search_root;
      LinearLayoutCompat llSearchRoot = rootView.findViewById(id);
      if (llSearchRoot == null) {
        break missingId;
      }

      id = R.id.ll_slot;
      ConstraintLayout llSlot = rootView.findViewById(id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.ry_brand;
      RecyclerView ryBrand = rootView.findViewById(id);
      if (ryBrand == null) {
        break missingId;
      }

      id = R.id.ry_cate;
      RecyclerView ryCate = rootView.findViewById(id);
      if (ryCate == null) {
        break missingId;
      }

      id = R.id.ry_model;
      RecyclerView ryModel = rootView.findViewById(id);
      if (ryModel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      HeroTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      HeroTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentClueFilterBinding((ConstraintLayout) rootView, close, keyword, llFooter,
          llSearchRoot, llSlot, ryBrand, ryCate, ryModel, title, tvConfirm, tvReset);
    }
    // Example: with close and keyword present but ll_footer absent, id equals R.id.ll_footer and
    // getResourceName turns it into the full package:id/ll_footer name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
