/*
 * Binds the fragment_leads_chat_group_joined layout, whose root is a NestedPtrFrameLayout
 * containing a RecyclerView with ID rv_content, to typed fields. The inflate methods inflate the
 * layout and end in bind, and bind reads the root and that one view before building the instance.
 * Each method first consults the Robust PatchProxy and returns its result when that result is
 * marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentLeadsChatGroupJoinedBinding implements ViewBinding {

  /**
   * Passed to every PatchProxy.proxy call below; a result not marked supported lets the method's
   * own body run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  @NonNull
  private final NestedPtrFrameLayout rootView;

  @NonNull
  public final NestedPtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Receives the root twice, as rootView and as ptrFrameLayout, so both fields refer to the same
   * view.
   */
  private FragmentLeadsChatGroupJoinedBinding(@NonNull NestedPtrFrameLayout rootView,
      @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public NestedPtrFrameLayout getRoot() {
    // A supported result must be a NestedPtrFrameLayout or this cast throws.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,15188,new Class[0],View.class);
    if(result.isSupported){
      return (NestedPtrFrameLayout)result.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentLeadsChatGroupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,15185,new Class[]{LayoutInflater.class},FragmentLeadsChatGroupJoinedBinding.class);
    if (result.isSupported){
        return (FragmentLeadsChatGroupJoinedBinding)result.result;
    }

    // Delegates with no parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsChatGroupJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,15186,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},FragmentLeadsChatGroupJoinedBinding.class);
    if (result.isSupported){
      return (FragmentLeadsChatGroupJoinedBinding)result.result;
    }

    // Attachment is done by hand below; a non-null parent still supplies the root's layout params,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leads_chat_group_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsChatGroupJoinedBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,15187,new Class[]{View.class},FragmentLeadsChatGroupJoinedBinding.class);
    if (result.isSupported){
        return (FragmentLeadsChatGroupJoinedBinding)result.result;
    }
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

      // The only child looked up; if it is absent, id still holds this ID for the message below.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentLeadsChatGroupJoinedBinding((NestedPtrFrameLayout) rootView,
          ptrFrameLayout, rvContent);
    }
    // Builds a message such as one ending in id/rv_content from the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
