/*
 * Binds layout_mine_personal_title, whose one required child, head_view, is not kept as a raw
 * view. Instead it is wrapped in its own LayoutMineHeadBinding, so callers reach that nested
 * layout through headView. The inflate overloads build the view tree and pass the root to bind,
 * and each method first lets PatchProxy return a patched result instead of running its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMinePersonalTitleBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding produced in bind from the head_view child, rather than the child view itself.
   */
  @NonNull
  public final LayoutMineHeadBinding headView;

  private LayoutMinePersonalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMineHeadBinding headView) {
    this.rootView = rootView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Passes the instance and false where the static methods pass null and true. A patched result
    // must be a LinearLayout or the cast throws.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16097, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout)proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutMinePersonalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16094, new Class[]{LayoutInflater.class}, LayoutMinePersonalTitleBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePersonalTitleBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePersonalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16095, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMinePersonalTitleBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePersonalTitleBinding)proxyResult.result;
    }
    // Inflated against parent without attaching, so layout params suit the parent while bind still
    // receives the layout's own root. addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_mine_personal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePersonalTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16096, new Class[]{View.class}, LayoutMinePersonalTitleBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMinePersonalTitleBinding)proxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.head_view;
      // Looked up as a plain View because only its presence matters here. Its own children are
      // handled by LayoutMineHeadBinding.bind on the following line, so this block only checks
      // that head_view exists.
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      LayoutMineHeadBinding binding_headView = LayoutMineHeadBinding.bind(headView);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMinePersonalTitleBinding((LinearLayout) rootView, binding_headView);
    }
    // head_view is the only ID looked up, so id always holds R.id.head_view here and the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
