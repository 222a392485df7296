/*
 * Binds the views of the fragment_leads_chat_group layout to typed fields, so callers reach each
 * view without repeating lookups. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * every required view by ID, stops at the first absent one, and otherwise hands all of them to the
 * private constructor, which only stores them. Every method here first asks the Robust PatchProxy
 * for a result and returns that result instead of running its own body when the result is marked
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;
import com.ralsavex.zennolio.common.view.PriorityNestedScrollView;

public final class FragmentLeadsChatGroupBinding implements ViewBinding {

  /**
   * Handed to every PatchProxy.proxy call in this class; each method's own body runs only when the
   * returned result is not marked supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  /**
   * The inflated root; the same object is also exposed as ptrFrameLayout, because bind passes the
   * root for both constructor arguments.
   */
  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final FilterBarView filterBarView;

  @NonNull
  public final View layoutClickJoined;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutContentNsv;

  @NonNull
  public final ConstraintLayout layoutContentScroll;

  @NonNull
  public final View layoutDividerBottom;

  /**
   * A ConstraintLayout Group, which sets visibility on the views it references and draws nothing
   * itself.
   */
  @NonNull
  public final Group layoutGroupJoined;

  @NonNull
  public final NestedScrollableHost nshContentJoined;

  @NonNull
  public final PriorityNestedScrollView nsvRoot;

  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentJoined;

  @NonNull
  public final TextView tvTipsJoined;

  @NonNull
  public final TextView tvTitleJoined;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private FragmentLeadsChatGroupBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull FilterBarView filterBarView, @NonNull View layoutClickJoined,
      @NonNull RelativeLayout layoutContent, @NonNull ConstraintLayout layoutContentNsv,
      @NonNull ConstraintLayout layoutContentScroll, @NonNull View layoutDividerBottom,
      @NonNull Group layoutGroupJoined, @NonNull NestedScrollableHost nshContentJoined,
      @NonNull PriorityNestedScrollView nsvRoot, @NonNull NestedPtrFrameLayout ptrFrameLayout,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentJoined,
      @NonNull TextView tvTipsJoined, @NonNull TextView tvTitleJoined) {
    this.rootView = rootView;
    this.filterBarView = filterBarView;
    this.layoutClickJoined = layoutClickJoined;
    this.layoutContent = layoutContent;
    this.layoutContentNsv = layoutContentNsv;
    this.layoutContentScroll = layoutContentScroll;
    this.layoutDividerBottom = layoutDividerBottom;
    this.layoutGroupJoined = layoutGroupJoined;
    this.nshContentJoined = nshContentJoined;
    this.nsvRoot = nsvRoot;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
    this.rvContentJoined = rvContentJoined;
    this.tvTipsJoined = tvTipsJoined;
    this.tvTitleJoined = tvTitleJoined;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    // A supported result is cast to NestedPtrFrameLayout, so a patched result of another type
    // throws ClassCastException here.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15184,new Class[0],View.class);
    if(result.isSupported){
      return (NestedPtrFrameLayout)result.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentLeadsChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15181,new Class[]{LayoutInflater.class},FragmentLeadsChatGroupBinding.class);
    if (result.isSupported){
        return (FragmentLeadsChatGroupBinding)result.result;
    }

    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits the Object array handed to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,15182,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},FragmentLeadsChatGroupBinding.class);
    if (result.isSupported){
      return (FragmentLeadsChatGroupBinding)result.result;
    }

    // Inflates with attachment off even when attaching is asked for, then adds the root by hand
    // below; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_leads_chat_group, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsChatGroupBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15183,new Class[]{View.class},FragmentLeadsChatGroupBinding.class);
    if (result.isSupported){
        return (FragmentLeadsChatGroupBinding)result.result;
    }
    int id;
    // Each step stores its ID in id before searching, so breaking out on the first null leaves id
    // naming exactly the missing view; if both filter_bar_view and rv_content are absent, only
    // filter_bar_view is reported.
    missingId: {
      id = R.id.filter_bar_view;
      // A view found under this ID but of another type fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      FilterBarView filterBarView = rootView.findViewById(id);
      if (filterBarView == null) {
        break missingId;
      }

      id = R.id.layout_click_joined;
      View layoutClickJoined = rootView.findViewById(id);
      if (layoutClickJoined == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_nsv;
      ConstraintLayout layoutContentNsv = rootView.findViewById(id);
      if (layoutContentNsv == null) {
        break missingId;
      }

      id = R.id.layout_content_scroll;
      ConstraintLayout layoutContentScroll = rootView.findViewById(id);
      if (layoutContentScroll == null) {
        break missingId;
      }

      id = R.id.layout_divider_bottom;
      View layoutDividerBottom = rootView.findViewById(id);
      if (layoutDividerBottom == null) {
        break missingId;
      }

      id = R.id.layout_group_joined;
      Group layoutGroupJoined = rootView.findViewById(id);
      if (layoutGroupJoined == null) {
        break missingId;
      }

      id = R.id.nsh_content_joined;
      NestedScrollableHost nshContentJoined = rootView.findViewById(id);
      if (nshContentJoined == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      PriorityNestedScrollView nsvRoot = rootView.findViewById(id);
      if (nsvRoot == null) {
        break missingId;
      }

      // The root itself serves as ptrFrameLayout instead of a child lookup; a root of another type
      // throws ClassCastException here, but only after the nine lookups above succeed.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_joined;
      RecyclerView rvContentJoined = rootView.findViewById(id);
      if (rvContentJoined == null) {
        break missingId;
      }

      id = R.id.tv_tips_joined;
      TextView tvTipsJoined = rootView.findViewById(id);
      if (tvTipsJoined == null) {
        break missingId;
      }

      id = R.id.tv_title_joined;
      TextView tvTitleJoined = rootView.findViewById(id);
      if (tvTitleJoined == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentLeadsChatGroupBinding((NestedPtrFrameLayout) rootView, filterBarView,
          layoutClickJoined, layoutContent, layoutContentNsv, layoutContentScroll,
          layoutDividerBottom, layoutGroupJoined, nshContentJoined, nsvRoot, ptrFrameLayout,
          rvContent, rvContentJoined, tvTipsJoined, tvTitleJoined);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing rv_content
    // yields a message ending in id/rv_content; it throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
