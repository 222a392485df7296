/*
 * Binds the selling progress layout, giving typed access to two divider images and three pairs of
 * text views (the imgProgress and tvProgress series) under a HeroConstraintLayout root. inflate
 * loads the layout and, when asked, adds it to a parent, then hands the root to bind. bind finds
 * each child by id in a fixed order and builds the binding only if all eight are present. Each
 * method first lets PatchProxy, through the static changeQuickRedirect, supply a replacement
 * result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutSellingProgressViewBinding implements ViewBinding {
  /**
   * One static hook for the whole class; the instance getRoot passes false and the static
   * factories pass true to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final HeroConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divideOne;

  @NonNull
  public final AppCompatImageView divideTwo;

  @NonNull
  public final AppCompatTextView imgProgress1;

  @NonNull
  public final AppCompatTextView imgProgress2;

  @NonNull
  public final AppCompatTextView imgProgress3;

  @NonNull
  public final AppCompatTextView tvProgress1;

  @NonNull
  public final AppCompatTextView tvProgress2;

  @NonNull
  public final AppCompatTextView tvProgress3;

  /**
   * Reached only from bind after every reference has been null-checked, so the public fields can
   * be read without null checks.
   */
  private LayoutSellingProgressViewBinding(@NonNull HeroConstraintLayout rootView,
      @NonNull AppCompatImageView divideOne, @NonNull AppCompatImageView divideTwo,
      @NonNull AppCompatTextView imgProgress1, @NonNull AppCompatTextView imgProgress2,
      @NonNull AppCompatTextView imgProgress3, @NonNull AppCompatTextView tvProgress1,
      @NonNull AppCompatTextView tvProgress2, @NonNull AppCompatTextView tvProgress3) {
    this.rootView = rootView;
    this.divideOne = divideOne;
    this.divideTwo = divideTwo;
    this.imgProgress1 = imgProgress1;
    this.imgProgress2 = imgProgress2;
    this.imgProgress3 = imgProgress3;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  @NonNull
  public HeroConstraintLayout getRoot() {
    // A patched result must be a HeroConstraintLayout, because it is cast to one before being
    // returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16173,
        new Class[0], View.class);
    if (result.isSupported) {
      return (HeroConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutSellingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16170,
        new Class[]{LayoutInflater.class}, LayoutSellingProgressViewBinding.class);
    if (result.isSupported) {
      return (LayoutSellingProgressViewBinding) result.result;
    }
    // Uses a null parent with no attachment, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as Byte 1 or 0 alongside the other arguments.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 16171,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutSellingProgressViewBinding.class);
    if (result.isSupported) {
      return (LayoutSellingProgressViewBinding) result.result;
    }
    // The parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selling_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellingProgressViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16172,
        new Class[]{View.class}, LayoutSellingProgressViewBinding.class);
    if (result.isSupported) {
      return (LayoutSellingProgressViewBinding) result.result;
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing child; for example, a layout lacking img_progress_2 fails with that name even if
    // later views are also missing.
    missingId: {
      id = R.id.divide_one;
      AppCompatImageView divideOne = rootView.findViewById(id);
      if (divideOne == null) {
        break missingId;
      }

      id = R.id.divide_two;
      AppCompatImageView divideTwo = rootView.findViewById(id);
      if (divideTwo == null) {
        break missingId;
      }

      id = R.id.img_progress_1;
      AppCompatTextView imgProgress1 = rootView.findViewById(id);
      if (imgProgress1 == null) {
        break missingId;
      }

      id = R.id.img_progress_2;
      AppCompatTextView imgProgress2 = rootView.findViewById(id);
      if (imgProgress2 == null) {
        break missingId;
      }

      id = R.id.img_progress_3;
      AppCompatTextView imgProgress3 = rootView.findViewById(id);
      if (imgProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_progress_1;
      AppCompatTextView tvProgress1 = rootView.findViewById(id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress_2;
      AppCompatTextView tvProgress2 = rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_3;
      AppCompatTextView tvProgress3 = rootView.findViewById(id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a
      // HeroConstraintLayout.
      return new LayoutSellingProgressViewBinding((HeroConstraintLayout) rootView, divideOne,
          divideTwo, imgProgress1, imgProgress2, imgProgress3, tvProgress1, tvProgress2,
          tvProgress3);
    }
    // The numeric id is turned back into its resource name so the exception says which view was
    // expected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
