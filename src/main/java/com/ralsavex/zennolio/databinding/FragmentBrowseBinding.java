/*
 * Gives typed access to the views of R.layout.fragment_browse: a back-to-top image, a
 * pull-to-refresh frame, the content RecyclerView and a search view, all under a ConstraintLayout
 * root. The two inflate overloads funnel into bind. bind looks up each required child by id and
 * either returns a fully populated instance or throws, naming the first absent id. Each public
 * method first routes through PatchProxy with the static changeQuickRedirect hook, and returns the
 * hook's result when the hook reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.SearchView;

public final class FragmentBrowseBinding implements ViewBinding {
  /**
   * Static hook consulted by every method here. The instance method getRoot passes this, while the
   * static factories pass null as the target.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackTop;

  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SearchView svKeyword;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackTop, @NonNull NestedPtrFrameLayout ptrFrameLayout,
      @NonNull RecyclerView rvContent, @NonNull SearchView svKeyword) {
    // The constructor only stores references. bind has already checked every one for null, so the
    // @NonNull fields hold for any instance it returns.
    this.rootView = rootView;
    this.ivBackTop = ivBackTop;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
    this.svKeyword = svKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15052, new Class[0], View.class);
      if (proxyResult.isSupported) {
        return (ConstraintLayout)proxyResult.result;
      }
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15049, new Class[]{LayoutInflater.class},
        FragmentBrowseBinding.class);
      if(proxyResult.isSupported){
        return (FragmentBrowseBinding)proxyResult.result;
      }
    // Delegates with no parent and no attach, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15050, new Class[]{LayoutInflater.class,
            ViewGroup.class, boolean.class}, FragmentBrowseBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentBrowseBinding)proxyResult.result;
      }
    // The parent is used only for LayoutParams during inflation. Attaching happens afterwards and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15051, new Class[]{View.class}, FragmentBrowseBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentBrowseBinding)proxyResult.result;
      }
    int id;
    // The labeled block lets every failed lookup share one error path. Lookup order is
    // iv_back_top, ptr_frame_layout, rv_content, sv_keyword.
    missingId: {
      id = R.id.iv_back_top;
      AppCompatImageView ivBackTop = rootView.findViewById(id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sv_keyword;
      SearchView svKeyword = rootView.findViewById(id);
      if (svKeyword == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. No public
      // field exposes the root, so it is reachable only through getRoot().
      return new FragmentBrowseBinding((ConstraintLayout) rootView, ivBackTop, ptrFrameLayout,
          rvContent, svKeyword);
    }
    // Only the first missing view is reported. For example, if both rv_content and sv_keyword were
    // absent, the message names rv_content, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
