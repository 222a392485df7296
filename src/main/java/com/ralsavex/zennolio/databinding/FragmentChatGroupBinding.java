/*
 * Binds R.layout.fragment_chat_group, whose root is a NestedPtrFrameLayout, and exposes the
 * included sub-layout through a nested LayoutListAdFilterBinding. bind looks up the include by id,
 * hands that subtree to LayoutListAdFilterBinding.bind, and reuses the root as the ptrFrameLayout
 * field. The inflate overloads reach bind the same way as in the sibling bindings. Each public
 * method defers to the PatchProxy hook in changeQuickRedirect when that hook claims the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentChatGroupBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedPtrFrameLayout rootView;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the included views through
   * that binding's fields.
   */
  @NonNull
  public final LayoutListAdFilterBinding includeContent;

  /**
   * Not a distinct view: it holds the very object that getRoot() returns.
   */
  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  private FragmentChatGroupBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull LayoutListAdFilterBinding includeContent,
      @NonNull NestedPtrFrameLayout ptrFrameLayout) {
    this.rootView = rootView;
    this.includeContent = includeContent;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15064, new Class[0], View.class);
      if (proxyResult.isSupported) {
        return (NestedPtrFrameLayout)proxyResult.result;
      }
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15061, new Class[]{LayoutInflater.class},
        FragmentChatGroupBinding.class);
      if(proxyResult.isSupported){
        return (FragmentChatGroupBinding)proxyResult.result;
      }
    // Passes no parent and attach false, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15062, new Class[]{LayoutInflater.class,
            ViewGroup.class, boolean.class}, FragmentChatGroupBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatGroupBinding)proxyResult.result;
      }
    // Inflated with attach false; the flag below decides attaching, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15063, new Class[]{View.class}, FragmentChatGroupBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatGroupBinding)proxyResult.result;
      }
    int id;
    missingId: {
      // Only the include container is checked here. The views inside it are resolved by the nested
      // bind call, so a failure inside that call does not go through this block's break.
      id = R.id.include_content;
      View includeContent = rootView.findViewById(id);
      if (includeContent == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight from this line rather than
      // through the missing-id path below.
      LayoutListAdFilterBinding binding_includeContent = LayoutListAdFilterBinding.bind(includeContent);

      // The root itself is the pull-to-refresh layout.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      return new FragmentChatGroupBinding((NestedPtrFrameLayout) rootView, binding_includeContent,
          ptrFrameLayout);
    }
    // Reachable only when include_content is absent, so id here is always R.id.include_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
