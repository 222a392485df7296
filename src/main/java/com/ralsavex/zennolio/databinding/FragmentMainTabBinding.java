/*
 * Inflates or wraps the fragment_main_tab layout and exposes its five MainTabView tabs and two
 * HeroTextView badges as typed, non-null fields. Both inflate overloads end in bind, which looks
 * up each child by id under the root and either builds the binding or throws naming the first id
 * it could not find. Every method first asks PatchProxy, through the shared static
 * changeQuickRedirect, for a replacement result, and returns that result instead of running its
 * own body when the proxy reports it as supported.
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
import com.ralsavex.zennolio.business.main.view.MainTabView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentMainTabBinding implements ViewBinding {
  /**
   * Shared by every instance and by the static factories; each method hands it to PatchProxy.proxy
   * before doing its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MainTabView tabHomePage;

  @NonNull
  public final MainTabView tabLeadsGrab;

  @NonNull
  public final MainTabView tabProfile;

  @NonNull
  public final MainTabView tabPublish;

  @NonNull
  public final MainTabView tabWorkspace;

  @NonNull
  public final HeroTextView tvChatBadge;

  @NonNull
  public final HeroTextView tvLeadsBadge;

  private FragmentMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull MainTabView tabHomePage,
      @NonNull MainTabView tabLeadsGrab, @NonNull MainTabView tabProfile,
      @NonNull MainTabView tabPublish, @NonNull MainTabView tabWorkspace,
      @NonNull HeroTextView tvChatBadge, @NonNull HeroTextView tvLeadsBadge) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tabHomePage = tabHomePage;
    this.tabLeadsGrab = tabLeadsGrab;
    this.tabProfile = tabProfile;
    this.tabPublish = tabPublish;
    this.tabWorkspace = tabWorkspace;
    this.tvChatBadge = tvChatBadge;
    this.tvLeadsBadge = tvLeadsBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the proxy reports the call as supported, its result replaces the stored root; otherwise
    // the root given to the constructor is returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{  }, this, changeQuickRedirect, false, 15216, new Class[]{  }, View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout)proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15213, new Class[]{LayoutInflater.class}, FragmentMainTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainTabBinding)proxyResult.result;
    }

    // Passes no parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15214, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMainTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainTabBinding)proxyResult.result;
    }

    // Inflating with attach set to false keeps inflate returning the new layout root rather than
    // the parent, which bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15215, new Class[]{View.class}, FragmentMainTabBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentMainTabBinding)proxyResult.result;
    }

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root itself throws ClassCastException before any lookup if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup so that, on a break, id still holds the missing
      // view; lookups run in field order, so with both tab_profile and tab_publish absent the
      // message names tab_profile.
      id = R.id.tab_home_page;
      MainTabView tabHomePage = rootView.findViewById(id);
      if (tabHomePage == null) {
        break missingId;
      }

      id = R.id.tab_leads_grab;
      MainTabView tabLeadsGrab = rootView.findViewById(id);
      if (tabLeadsGrab == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      MainTabView tabProfile = rootView.findViewById(id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tab_publish;
      MainTabView tabPublish = rootView.findViewById(id);
      if (tabPublish == null) {
        break missingId;
      }

      id = R.id.tab_workspace;
      MainTabView tabWorkspace = rootView.findViewById(id);
      if (tabWorkspace == null) {
        break missingId;
      }

      id = R.id.tv_chat_badge;
      HeroTextView tvChatBadge = rootView.findViewById(id);
      if (tvChatBadge == null) {
        break missingId;
      }

      id = R.id.tv_leads_badge;
      HeroTextView tvLeadsBadge = rootView.findViewById(id);
      if (tvLeadsBadge == null) {
        break missingId;
      }

      return new FragmentMainTabBinding((ConstraintLayout) rootView, layoutRoot, tabHomePage,
          tabLeadsGrab, tabProfile, tabPublish, tabWorkspace, tvChatBadge, tvLeadsBadge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
