/*
 * Binds R.layout.fragment_chat_message_history, a ConstraintLayout root with a single
 * RecyclerView, into an object that exposes that list as rvContent. inflate builds the view tree
 * and calls bind. bind finds rv_content and throws with its resource name if the layout lacks it.
 * Each public method first lets PatchProxy, via the static changeQuickRedirect hook, supply the
 * result, and runs its own body only when the hook does not support the call.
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

public final class FragmentChatMessageHistoryBinding implements ViewBinding {
  /**
   * Static and shared, so one hook covers getRoot, both inflate overloads and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentChatMessageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15068, new Class[0], View.class);
      if (proxyResult.isSupported) {
        return (ConstraintLayout)proxyResult.result;
      }
    return rootView;
  }

  @NonNull
  public static FragmentChatMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15065, new Class[]{LayoutInflater.class},
        FragmentChatMessageHistoryBinding.class);
      if(proxyResult.isSupported){
        return (FragmentChatMessageHistoryBinding)proxyResult.result;
      }
    // Equivalent to inflate(inflater, null, false), so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15066, new Class[]{LayoutInflater.class,
            ViewGroup.class, boolean.class}, FragmentChatMessageHistoryBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatMessageHistoryBinding)proxyResult.result;
      }
    // The parent is consulted only for LayoutParams. Attaching follows only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessageHistoryBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15067, new Class[]{View.class},
        FragmentChatMessageHistoryBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatMessageHistoryBinding)proxyResult.result;
      }
    // With a single lookup the labeled block has one exit, so the id reported on failure is always
    // R.id.rv_content.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of the wrong type passes the id check and
      // then fails here with ClassCastException.
      return new FragmentChatMessageHistoryBinding((ConstraintLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
