/*
 * Binds the item_reshoot_image layout to four typed fields: a ZZSimpleDraweeView, a TextView, an
 * AppCompatImageView and a plain View. Either inflate overload inflates the layout unattached,
 * optionally adds it to a parent, and hands it to bind. bind finds each child before building the
 * binding. Every public method but getRootLayout consults PatchProxy first and returns a patched
 * result when one is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemReshootImageBinding implements ViewBinding {
  /**
   * Redirect handle passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZSimpleDraweeView ivReshoot;

  @NonNull
  public final TextView tvCount;

  /**
   * Despite its tv prefix, this field holds an AppCompatImageView, so it shows an image and has no
   * text.
   */
  @NonNull
  public final AppCompatImageView tvReshootLabel;

  @NonNull
  public final View vOverlay;

  /**
   * Reached only through bind, with all four views already known to be non-null.
   */
  private ItemReshootImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZSimpleDraweeView ivReshoot, @NonNull TextView tvCount,
      @NonNull AppCompatImageView tvReshootLabel, @NonNull View vOverlay) {
    this.rootView = rootView;
    this.ivReshoot = ivReshoot;
    this.tvCount = tvCount;
    this.tvReshootLabel = tvReshootLabel;
    this.vOverlay = vOverlay;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When a patch reports isSupported, its value is returned and getRootLayout is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15763, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static ItemReshootImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15760, new Class[]{LayoutInflater.class}, ItemReshootImageBinding.class);
    if (result.isSupported) {
      return (ItemReshootImageBinding) result.result;
    }
    // No parent is passed, so the root's layout params are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReshootImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15761, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemReshootImageBinding.class);
    if (result.isSupported) {
      return (ItemReshootImageBinding) result.result;
    }
    // Inflating with attachToRoot false makes inflate return the item root itself; bind needs that
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_reshoot_image, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReshootImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15762, new Class[]{View.class}, ItemReshootImageBinding.class);
    if (result.isSupported) {
      return (ItemReshootImageBinding) result.result;
    }
    // Each lookup records its ID first, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      // Views are checked in the order iv_reshoot, tv_count, tv_reshoot_label, v_overlay, and the
      // first one missing stops the search.
      id = R.id.iv_reshoot;
      ZZSimpleDraweeView ivReshoot = rootView.findViewById(R.id.iv_reshoot);
      if (ivReshoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reshoot_label;
      AppCompatImageView tvReshootLabel = rootView.findViewById(R.id.tv_reshoot_label);
      if (tvReshootLabel == null) {
        break missingId;
      }

      id = R.id.v_overlay;
      View vOverlay = rootView.findViewById(R.id.v_overlay);
      if (vOverlay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the layout root is of
      // another type.
      return new ItemReshootImageBinding((ConstraintLayout) rootView, ivReshoot, tvCount,
          tvReshootLabel, vOverlay);
    }
    // id still names the failed lookup; for example, a missing v_overlay makes this the resource
    // name of R.id.v_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
