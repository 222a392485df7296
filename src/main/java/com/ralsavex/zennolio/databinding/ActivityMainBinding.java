package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

/**
 * Binds R.layout.activity_main: the content and tab containers, the bottom login/member bar and
 * the floating layer that holds the draggable promotional image.
 */
public final class ActivityMainBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomFloatingLayout;

  @NonNull
  public final TextView bottomFloatingTvAction;

  @NonNull
  public final TextView bottomFloatingTvTitle;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout layoutFloatingRoot;

  @NonNull
  public final PromotionalImageView promotionalActivityImg;

  @NonNull
  public final FrameLayout tabContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomFloatingLayout, @NonNull TextView bottomFloatingTvAction,
      @NonNull TextView bottomFloatingTvTitle, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout layoutFloatingRoot, @NonNull PromotionalImageView promotionalActivityImg,
      @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.bottomFloatingLayout = bottomFloatingLayout;
    this.bottomFloatingTvAction = bottomFloatingTvAction;
    this.bottomFloatingTvTitle = bottomFloatingTvTitle;
    this.contentContainer = contentContainer;
    this.layoutFloatingRoot = layoutFloatingRoot;
    this.promotionalActivityImg = promotionalActivityImg;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39704,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 39701,
        new Class[]{LayoutInflater.class}, ActivityMainBinding.class);
    if (result.isSupported) {
      return (ActivityMainBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 39702,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityMainBinding.class);
    if (result.isSupported) {
      return (ActivityMainBinding) result.result;
    }
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 39703,
        new Class[]{View.class}, ActivityMainBinding.class);
    if (result.isSupported) {
      return (ActivityMainBinding) result.result;
    }
    int id;
    missingId: {
      id = R.id.bottom_floating_layout;
      LinearLayout bottomFloatingLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomFloatingLayout == null) {
        break missingId;
      }

      id = R.id.bottom_floating_tv_action;
      TextView bottomFloatingTvAction = (TextView) rootView.findViewById(id);
      if (bottomFloatingTvAction == null) {
        break missingId;
      }

      id = R.id.bottom_floating_tv_title;
      TextView bottomFloatingTvTitle = (TextView) rootView.findViewById(id);
      if (bottomFloatingTvTitle == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_floating_root;
      FrameLayout layoutFloatingRoot = (FrameLayout) rootView.findViewById(id);
      if (layoutFloatingRoot == null) {
        break missingId;
      }

      id = R.id.promotional_activity_img;
      PromotionalImageView promotionalActivityImg = (PromotionalImageView) rootView.findViewById(id);
      if (promotionalActivityImg == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = (FrameLayout) rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomFloatingLayout,
          bottomFloatingTvAction, bottomFloatingTvTitle, contentContainer, layoutFloatingRoot,
          promotionalActivityImg, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
