/*
 * Binds the fragment_mine_pic layout, a ConstraintLayout root, to its TitleBarLayout and content
 * RecyclerView. The inflate overloads create the tree and pass it to bind, which finds both ids in
 * order and throws, naming the first missing one. Every method first lets PatchProxy, through the
 * static changeQuickRedirect, supply a patched result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class FragmentMinePicBinding implements ViewBinding {

  /**
   * While this is null, each PatchProxy call returns unsupported and the methods below run
   * normally.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarLayout layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentMinePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarLayout layoutTitle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15256, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentMinePicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15253, new Class[]{LayoutInflater.class}, FragmentMinePicBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePicBinding) proxyResult.result;
    }
    // Equivalent to inflate(inflater, null, false), which gives a detached root without parent
    // LayoutParams.
    return FragmentMinePicBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15254, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMinePicBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePicBinding) proxyResult.result;
    }
    // Attach is false so only LayoutParams come from parent; addView does the attaching and fails
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_mine_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMinePicBinding.bind(root);
  }

  @NonNull
  public static FragmentMinePicBinding bind(@NonNull View rootView) {
    // This is a static method, so null is passed as the target object.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15255, new Class[]{View.class}, FragmentMinePicBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMinePicBinding) proxyResult.result;
    }
    // id is updated before each lookup, so the error path reports the id that failed: layout_title
    // if the title bar is absent, otherwise rv_content.
    int id;
    missingId: {
      id = R.id.layout_title;
      TitleBarLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another type
      // gives ClassCastException, not the missing-id error.
      return new FragmentMinePicBinding((ConstraintLayout) rootView, layoutTitle, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
