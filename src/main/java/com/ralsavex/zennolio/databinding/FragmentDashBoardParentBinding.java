/*
 * Gives typed, non-null references to the views of the fragment_dash_board_parent layout,
 * including a FrameLayout container and a DoubleClickViewGroup title. The inflate overloads end in
 * bind, which finds six children by id in field order. bind then builds the binding, or throws a
 * NullPointerException naming the first child that is missing. The ConstraintLayout root is never
 * searched for, only cast. Each public method except getRootLayout first lets Robust's PatchProxy
 * supply a result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;

public final class FragmentDashBoardParentBinding implements ViewBinding {

  /**
   * Given to each PatchProxy.proxy call; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  /**
   * Same instance as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView layoutShareProfile;

  @NonNull
  public final DoubleClickViewGroup layoutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked are non-null.
   */
  private FragmentDashBoardParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ConstraintLayout layoutRoot,
      @NonNull ImageView layoutShareProfile, @NonNull DoubleClickViewGroup layoutTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.layoutRoot = layoutRoot;
    this.layoutShareProfile = layoutShareProfile;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15128, new Class[]{}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentDashBoardParentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15125, new Class[]{LayoutInflater.class}, FragmentDashBoardParentBinding.class);
    if (result.isSupported) {
      return (FragmentDashBoardParentBinding) result.result;
    }
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashBoardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to PatchProxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15126, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentDashBoardParentBinding.class);
    if (result.isSupported) {
      return (FragmentDashBoardParentBinding) result.result;
    }
    // Inflated unattached so bind sees this layout's own root. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_dash_board_parent, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashBoardParentBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15127, new Class[]{View.class}, FragmentDashBoardParentBinding.class);
    if (result.isSupported) {
      return (FragmentDashBoardParentBinding) result.result;
    }
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it on the missing view. For example,
      // if img_back is absent the lookups stop there and img_bg is never checked.
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a missing child_fragment_container is reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_share_profile;
      ImageView layoutShareProfile = rootView.findViewById(id);
      if (layoutShareProfile == null) {
        break missingId;
      }

      id = R.id.layout_title;
      DoubleClickViewGroup layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups have found a view.
      return new FragmentDashBoardParentBinding((ConstraintLayout) rootView, childFragmentContainer,
          imgBack, imgBg, layoutRoot, layoutShareProfile, layoutTitle, tvTitle);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
