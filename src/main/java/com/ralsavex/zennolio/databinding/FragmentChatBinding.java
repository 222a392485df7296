/*
 * Binds R.layout.fragment_chat, a RelativeLayout root holding a FrameLayout and five title
 * TextViews, into one object whose fields are all non-null. inflate builds the tree and passes it
 * to bind. bind casts the root, looks up the six children in a fixed order, and throws on the
 * first one it cannot find. Every public method is first offered to PatchProxy through the static
 * changeQuickRedirect hook, and its own logic serves as the fallback.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentChatBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * main and rootView are the same RelativeLayout, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Resolved from R.id.tttt; bind fails if the layout has no view with that id.
   */
  @NonNull
  public final FrameLayout tttt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull FrameLayout tttt, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.main = main;
    this.tttt = tttt;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15060, new Class[0], View.class);
      if (proxyResult.isSupported) {
        return (RelativeLayout)proxyResult.result;
      }
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15057, new Class[]{LayoutInflater.class},
        FragmentChatBinding.class);
      if(proxyResult.isSupported){
        return (FragmentChatBinding)proxyResult.result;
      }
    // Same as calling the three-argument overload with no parent and attach false. The caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15058, new Class[]{LayoutInflater.class,
            ViewGroup.class, boolean.class}, FragmentChatBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatBinding)proxyResult.result;
      }
    // Attach is always false here and is applied separately below, so a true attachToParent needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15059, new Class[]{View.class}, FragmentChatBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentChatBinding)proxyResult.result;
      }
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, and that failure never reaches the missing-id message.
      RelativeLayout main = (RelativeLayout) rootView;

      // id is overwritten before each findViewById, so its value at a break is the id that
      // returned null.
      id = R.id.tttt;
      FrameLayout tttt = rootView.findViewById(id);
      if (tttt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Example: a layout with tv_title through tv_title3 but no tv_title4 passes five lookups,
      // then breaks here with id equal to R.id.tv_title4.
      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      return new FragmentChatBinding((RelativeLayout) rootView, main, tttt, tvTitle, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4);
    }
    // No binding is constructed on this path, so a caller never receives an instance with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
