/*
 * Binds the fragment_mine_outer_info layout, a LinearLayout root, to a TextView, a TitleBarLayout,
 * a ZZSimpleDraweeView and an EditText, and exposes the root a second time as main. inflate builds
 * the tree and passes it to bind. bind checks the ids in order and stops at the first one it
 * cannot find, throwing with that id's resource name. All four methods consult PatchProxy with
 * changeQuickRedirect before doing their own work.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class FragmentMineOuterInfoBinding implements ViewBinding {

  /**
   * Null unless a patch is installed; while it is null, every PatchProxy call returns an
   * unsupported result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseRecycleAvatar;

  @NonNull
  public final TitleBarLayout layoutTitle;

  /**
   * Refers to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ZZSimpleDraweeView recycleAvatar;

  @NonNull
  public final EditText recycleName;

  private FragmentMineOuterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseRecycleAvatar, @NonNull TitleBarLayout layoutTitle,
      @NonNull LinearLayout main, @NonNull ZZSimpleDraweeView recycleAvatar,
      @NonNull EditText recycleName) {
    this.rootView = rootView;
    this.chooseRecycleAvatar = chooseRecycleAvatar;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.recycleAvatar = recycleAvatar;
    this.recycleName = recycleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15248, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMineOuterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15245, new Class[]{LayoutInflater.class}, FragmentMineOuterInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineOuterInfoBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return FragmentMineOuterInfoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineOuterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15246, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMineOuterInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineOuterInfoBinding) proxyResult.result;
    }
    // The parent is passed only for LayoutParams; attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_outer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMineOuterInfoBinding.bind(root);
  }

  @NonNull
  public static FragmentMineOuterInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15247, new Class[]{View.class}, FragmentMineOuterInfoBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMineOuterInfoBinding) proxyResult.result;
    }
    int id;
    // Each found view is held in a local until all are found; a break skips construction and jumps
    // to the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.choose_recycle_avatar;
      TextView chooseRecycleAvatar = rootView.findViewById(id);
      if (chooseRecycleAvatar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. This cast runs after the first two lookups,
      // so a root that is not a LinearLayout fails with ClassCastException once
      // choose_recycle_avatar and layout_title are found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycle_avatar;
      ZZSimpleDraweeView recycleAvatar = rootView.findViewById(id);
      if (recycleAvatar == null) {
        break missingId;
      }

      id = R.id.recycle_name;
      EditText recycleName = rootView.findViewById(id);
      if (recycleName == null) {
        break missingId;
      }

      return new FragmentMineOuterInfoBinding((LinearLayout) rootView, chooseRecycleAvatar,
          layoutTitle, main, recycleAvatar, recycleName);
    }
    // For example, a layout without recycle_name reaches here with id equal to R.id.recycle_name,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
