/*
 * Holds typed references to the fragment_launch_container layout: a ConstraintLayout root, a
 * ZZFrameLayout content area and a HeroTextView skip control. The inflate overloads funnel into
 * bind, which requires both children by id and throws a NullPointerException naming the first one
 * it cannot find. Each static method first checks PatchProxy for a patched result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.common.ZZFrameLayout;

@SuppressWarnings("ALL")
public final class FragmentLaunchContainerBinding implements ViewBinding {
  /**
   * Consulted by each static method through PatchProxy.proxy; the built-in logic runs whenever the
   * proxy result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZFrameLayout fragmentLaunchContainerContent;

  @NonNull
  public final HeroTextView tvSkip;

  private FragmentLaunchContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZFrameLayout fragmentLaunchContainerContent, @NonNull HeroTextView tvSkip) {
    this.rootView = rootView;
    this.fragmentLaunchContainerContent = fragmentLaunchContainerContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15169, new Class[]{LayoutInflater.class}, FragmentLaunchContainerBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchContainerBinding) result.result;
    }

    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15170, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentLaunchContainerBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchContainerBinding) result.result;
    }

    // Inflates against the parent for layout params but never lets the inflater attach. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_launch_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchContainerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15171, new Class[]{View.class}, FragmentLaunchContainerBinding.class);
    if (result.isSupported) {
      return (FragmentLaunchContainerBinding) result.result;
    }

    int id;
    // id always names the view being looked up, so after a break it identifies the missing one. If
    // tv_skip is absent, the message names tv_skip; if the content frame is absent, tv_skip is
    // never looked up.
    missingId: {
      id = R.id.fragment_launch_container_content;
      ZZFrameLayout fragmentLaunchContainerContent = rootView.findViewById(id);
      if (fragmentLaunchContainerContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      HeroTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after both children were found.
      return new FragmentLaunchContainerBinding((ConstraintLayout) rootView,
          fragmentLaunchContainerContent, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
