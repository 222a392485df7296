/*
 * Holds typed references to the views of the fragment_imei_code layout, whose root is a
 * ConstraintLayout with ten required child views, among them a NestedScrollableHost and a
 * ViewPager2. The no-parent inflate delegates to the three-argument inflate, which inflates the
 * layout, optionally attaches it and passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all ten are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Each static method
 * first gives a PatchProxy patch the chance to supply the result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class FragmentImeiCodeBinding implements ViewBinding {
  /**
   * The redirect passed to every PatchProxy.proxy call in this class; a call is short-circuited
   * only when the proxy result reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCamera;

  @NonNull
  public final AppCompatTextView btnScan;

  /**
   * camera and scan are held as plain View, so callers get only View methods from these fields
   * unless they cast.
   */
  @NonNull
  public final View camera;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView lineCamera;

  @NonNull
  public final AppCompatTextView lineScan;

  @NonNull
  public final NestedScrollableHost nestedScroll;

  @NonNull
  public final View scan;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so a binding exists only after bind has confirmed that none of the ten views is null.
   */
  private FragmentImeiCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCamera, @NonNull AppCompatTextView btnScan,
      @NonNull View camera, @NonNull ConstraintLayout clBottom, @NonNull Guideline guideline,
      @NonNull AppCompatTextView lineCamera, @NonNull AppCompatTextView lineScan,
      @NonNull NestedScrollableHost nestedScroll, @NonNull View scan,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnScan = btnScan;
    this.camera = camera;
    this.clBottom = clBottom;
    this.guideline = guideline;
    this.lineCamera = lineCamera;
    this.lineScan = lineScan;
    this.nestedScroll = nestedScroll;
    this.scan = scan;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15165, new Class[]{LayoutInflater.class}, FragmentImeiCodeBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCodeBinding) result.result;
    }

    // Uses no parent and no attach, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15166, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentImeiCodeBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCodeBinding) result.result;
    }

    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_imei_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiCodeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15167, new Class[]{View.class}, FragmentImeiCodeBinding.class);
    if (result.isSupported) {
      return (FragmentImeiCodeBinding) result.result;
    }

    int id;
    // Lookups run in field order, and the first null stops the rest. For example, if both
    // line_camera and scan are missing, the exception names line_camera because it is looked up
    // first.
    missingId: {
      id = R.id.btn_camera;
      AppCompatTextView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      AppCompatTextView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.camera;
      View camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_camera;
      AppCompatTextView lineCamera = rootView.findViewById(id);
      if (lineCamera == null) {
        break missingId;
      }

      id = R.id.line_scan;
      AppCompatTextView lineScan = rootView.findViewById(id);
      if (lineScan == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollableHost nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.scan;
      View scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all ten lookups have succeeded.
      return new FragmentImeiCodeBinding((ConstraintLayout) rootView, btnCamera, btnScan, camera,
          clBottom, guideline, lineCamera, lineScan, nestedScroll, scan, viewpager);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
