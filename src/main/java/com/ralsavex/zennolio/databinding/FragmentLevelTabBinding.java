/*
 * Binds the fragment_level_tab layout: a LinearLayout root holding tv_province and tv_city
 * ZZTextViews, a FrameLayout fl_city, and two plain Views, v_city_bar and v_province_bar. Callers
 * get an instance from inflate, which runs through the three-argument inflate into bind, or they
 * call bind directly on an already inflated root. bind requires all five children to be present.
 * Before running its body, each method lets PatchProxy.proxy handle the call through the static
 * changeQuickRedirect and returns its result when isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;

public final class FragmentLevelTabBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final ZZTextView tvCity;

  @NonNull
  public final ZZTextView tvProvince;

  @NonNull
  public final View vCityBar;

  @NonNull
  public final View vProvinceBar;

  /**
   * Called only by bind, with views already found under rootView, so none of the arguments is null
   * there.
   */
  private FragmentLevelTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCity,
      @NonNull ZZTextView tvCity, @NonNull ZZTextView tvProvince, @NonNull View vCityBar,
      @NonNull View vProvinceBar) {
    this.rootView = rootView;
    this.flCity = flCity;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.vCityBar = vCityBar;
    this.vProvinceBar = vProvinceBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The target is this and the static flag is false, unlike the static factories below, which
    // pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15208, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15205, new Class[]{LayoutInflater.class},
        FragmentLevelTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLevelTabBinding) proxyResult.result;
    }
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15206,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentLevelTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLevelTabBinding) proxyResult.result;
    }
    // parent is passed only for layout params. Attaching waits for the check below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_level_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelTabBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15207, new Class[]{View.class},
        FragmentLevelTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLevelTabBinding) proxyResult.result;
    }
    // id tracks the view being looked up so a missing one can be reported by name
    int id = R.id.fl_city;
    FrameLayout flCity = (FrameLayout) rootView.findViewById(R.id.fl_city);
    if (flCity != null) {
      id = R.id.tv_city;
      ZZTextView tvCity = (ZZTextView) rootView.findViewById(R.id.tv_city);
      if (tvCity != null) {
        id = R.id.tv_province;
        ZZTextView tvProvince = (ZZTextView) rootView.findViewById(R.id.tv_province);
        if (tvProvince != null) {
          id = R.id.v_city_bar;
          // Looked up as a plain View, so no cast is needed and any view type with this id is
          // accepted.
          View vCityBar = rootView.findViewById(R.id.v_city_bar);
          if (vCityBar != null) {
            id = R.id.v_province_bar;
            View vProvinceBar = rootView.findViewById(R.id.v_province_bar);
            if (vProvinceBar != null) {
              // The root must itself be a LinearLayout, or this cast throws ClassCastException.
              return new FragmentLevelTabBinding((LinearLayout) rootView, flCity, tvCity,
                  tvProvince, vCityBar, vProvinceBar);
            }
          }
        }
      }
    }
    // Names the first missing id in the lookup order fl_city, tv_city, tv_province, v_city_bar,
    // v_province_bar. For example, if only v_city_bar is absent, the lookups stop there and id is
    // R.id.v_city_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
