/*
 * Wraps the view tree inflated from R.layout.fragment_attention so callers get typed, non-null
 * references to the logo image, the title group, the tab strip and the ViewPager2 without
 * repeating lookups. Either inflate overload builds the tree and hands it to bind, which resolves
 * each child by id and stops at the first absent one. bind can also be called directly on a view
 * that is already inflated. Every public method first offers the call to the Robust PatchProxy
 * hook held in the shared static changeQuickRedirect, and runs its own body only when the hook
 * does not claim the call.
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

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

public final class FragmentAttentionBinding implements ViewBinding {
  /**
   * Shared by all instances and the static factories. When PatchProxy does not report a call as
   * supported through this hook, each method falls through to its normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromotionalImageView imgLogo;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final DoubleClickViewGroup layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromotionalImageView imgLogo, @NonNull ConstraintLayout layoutRoot,
      @NonNull DoubleClickViewGroup layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15048, new Class[0], View.class);
      if (proxyResult.isSupported) {
        return (ConstraintLayout)proxyResult.result;
      }
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15045, new Class[]{LayoutInflater.class},
        FragmentAttentionBinding.class);
      if(proxyResult.isSupported){
        return (FragmentAttentionBinding)proxyResult.result;
      }
    // With a null parent, the inflated root gets no LayoutParams from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15046, new Class[]{LayoutInflater.class,
            ViewGroup.class, boolean.class}, FragmentAttentionBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentAttentionBinding)proxyResult.result;
      }
    // Inflating against the parent with attach false lets the parent supply LayoutParams, while
    // attaching stays under this method's own flag. A true flag with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15047, new Class[]{View.class}, FragmentAttentionBinding.class);
      if (proxyResult.isSupported) {
        return (FragmentAttentionBinding)proxyResult.result;
      }
    int id;
    // id always holds the last id looked up, so when any step breaks out of this labeled block,
    // the exception below names exactly the view that was missing. Views are checked in the order
    // img_logo, layout_title, tab_layout, vp_content, and the first absent one is reported.
    missingId: {
      id = R.id.img_logo;
      PromotionalImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      DoubleClickViewGroup layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentAttentionBinding((ConstraintLayout) rootView, imgLogo, layoutRoot,
          layoutTitle, tabLayout, vpContent);
    }
    // getResourceName yields a package:type/entry string. For example, a layout without the tab
    // strip fails with "Missing required view with ID: <package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
