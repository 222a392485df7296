/*
 * Binds the item_publish_last_list layout, a ConstraintLayout root containing a FlowLayout and a
 * HeroTextView title. bind finds the flow and the title by id and reports the first missing one by
 * resource name. itemViewFilterText is not looked up but set to the root itself. Both inflate
 * overloads end in bind, and getRoot returns what getRoot_2 gives. getRoot, the inflate overloads
 * and bind first hand their arguments, changeQuickRedirect and a per-method constant to
 * PatchProxy.proxy, and return its result when it reports isSupported.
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
import com.ralsavex.zennolio.business.publish.widget.FlowLayout;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemPublishLastListBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout itemLastFlow;

  @NonNull
  public final HeroTextView itemLastTitle;

  /**
   * Holds the same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemViewFilterText;

  private ItemPublishLastListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout itemLastFlow, @NonNull HeroTextView itemLastTitle,
      @NonNull ConstraintLayout itemViewFilterText) {
    this.rootView = rootView;
    this.itemLastFlow = itemLastFlow;
    this.itemLastTitle = itemLastTitle;
    this.itemViewFilterText = itemViewFilterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15731, new Class[0], View.class);
    if(proxyResult.isSupported){
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPublishLastListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15728, new Class[]{LayoutInflater.class}, ItemPublishLastListBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{inflater,parent,new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15729, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPublishLastListBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListBinding) proxyResult.result;
    }
    // The parent only supplies layout params here. The root is attached by the addView below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_last_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLastListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15730, new Class[]{View.class}, ItemPublishLastListBinding.class);
    if(proxyResult.isSupported){
      return (ItemPublishLastListBinding) proxyResult.result;
    }
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // item_last_flow is checked first, so if both children are missing the error names it.
      id = R.id.item_last_flow;
      FlowLayout itemLastFlow = rootView.findViewById(id);
      if (itemLastFlow == null) {
        break missingId;
      }

      id = R.id.item_last_title;
      HeroTextView itemLastTitle = rootView.findViewById(id);
      if (itemLastTitle == null) {
        break missingId;
      }

      // No lookup is made: the root itself is reused as itemViewFilterText, so it cannot be
      // missing.
      ConstraintLayout itemViewFilterText = (ConstraintLayout) rootView;

      return new ItemPublishLastListBinding((ConstraintLayout) rootView, itemLastFlow, itemLastTitle,
          itemViewFilterText);
    }
    // id still holds whichever lookup failed, for example R.id.item_last_title when only the title
    // is absent. Its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
