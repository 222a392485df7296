/*
 * Inflates or wraps the fragment_media_preview layout, whose root must be a ConstraintLayout, and
 * exposes its single ViewPager2 as vpContent. The inflate overloads end in bind, which checks for
 * the pager by id and throws naming that id when it is absent. Each method first lets PatchProxy
 * return a replacement result through the shared changeQuickRedirect.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentMediaPreviewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{  }, this, changeQuickRedirect, false, 15220, new Class[]{  }, View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15217, new Class[]{LayoutInflater.class}, FragmentMediaPreviewBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMediaPreviewBinding)proxyResult.result;
    }

    // With no parent, the inflater has nothing to build layout params from, so the root view's own
    // layout attributes go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15218, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMediaPreviewBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMediaPreviewBinding)proxyResult.result;
    }

    // The view is always inflated unattached so that bind receives the layout root; attachToParent
    // true needs a non-null parent, because the addView below dereferences it.
    View root = inflater.inflate(R.layout.fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15219, new Class[]{View.class}, FragmentMediaPreviewBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMediaPreviewBinding)proxyResult.result;
    }

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the pager is found, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view error.
      return new FragmentMediaPreviewBinding((ConstraintLayout) rootView, vpContent);
    }
    // Reached only by the break above, so id is R.id.vp_content here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
