/*
 * Binds the area filter layout under a RelativeLayout root. inflate builds
 * R.layout.filter_choose_area, and bind resolves six children by id. One of them, level_tab, is
 * wrapped in a nested FragmentLevelTabBinding instead of being kept as a raw view. Callers reach
 * the pager, container, footer, reset text and background view through public final fields. Each
 * public method first checks PatchProxy for a supported replacement result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FilterChooseAreaBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 dialogChooseAreaMain;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's parts
   * through that binding.
   */
  @NonNull
  public final FragmentLevelTabBinding levelTab;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBoxBg;

  private FilterChooseAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 dialogChooseAreaMain, @NonNull FragmentLevelTabBinding levelTab,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llFooter,
      @NonNull TextView tvReset, @NonNull View vBoxBg) {
    this.rootView = rootView;
    this.dialogChooseAreaMain = dialogChooseAreaMain;
    this.levelTab = levelTab;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.tvReset = tvReset;
    this.vBoxBg = vBoxBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Makes the proxy check with no arguments. Only the returned object is cast to RelativeLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15036,
        new Class[0], View.class);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static FilterChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15033,
        new Class[]{LayoutInflater.class}, FilterChooseAreaBinding.class);
    if (result.isSupported) {
      return (FilterChooseAreaBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15034,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FilterChooseAreaBinding.class);
    if (result.isSupported) {
      return (FilterChooseAreaBinding) result.result;
    }
    // parent only lends layout parameters here. Attaching happens separately below, so the root
    // cannot be added twice.
    View root = inflater.inflate(R.layout.filter_choose_area, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException after
      // inflation has run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChooseAreaBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15035,
        new Class[]{View.class}, FilterChooseAreaBinding.class);
    if (result.isSupported) {
      return (FilterChooseAreaBinding) result.result;
    }
    // Leaves the block with id holding the first view that is not found.
    int id;
    // Views are checked in this order: pager, level tab, container, footer, reset text,
    // background. A later missing view is reported only if every earlier one was found.
    missingId: {
      id = R.id.dialog_choose_area_main;
      ViewPager2 dialogChooseAreaMain = rootView.findViewById(id);
      if (dialogChooseAreaMain == null) {
        break missingId;
      }

      id = R.id.level_tab;
      // Found as a plain View first, so a missing level_tab is reported by its own id before any
      // nested binding is attempted.
      View levelTab = rootView.findViewById(id);
      if (levelTab == null) {
        break missingId;
      }
      // The nested bind runs before ll_container and the rest are checked, so any failure inside
      // it surfaces before a later missing id here.
      FragmentLevelTabBinding binding_levelTab = FragmentLevelTabBinding.bind(levelTab);

      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_box_bg;
      View vBoxBg = rootView.findViewById(id);
      if (vBoxBg == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or ClassCastException is thrown. The constructor receives
      // the nested binding, not the raw level_tab view.
      return new FilterChooseAreaBinding((RelativeLayout) rootView, dialogChooseAreaMain,
          binding_levelTab, llContainer, llFooter, tvReset, vBoxBg);
    }
    // Turns whichever id broke out of the block into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
