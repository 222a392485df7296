/*
 * Holds typed references to the views of the item_peers_popup layout, so callers reach its three
 * text views and two plain views without looking them up again. Both inflate overloads build the
 * layout and hand its root to bind. bind finds each child by id and returns a binding, or throws
 * naming the first child it could not find. Every public method first asks the Robust PatchProxy
 * whether a patch supplies the result, and runs its own body only when none does.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemPeersPopupBinding implements ViewBinding {
  /**
   * Static redirect that PatchProxy consults in every method below; it is shared by all instances
   * and by the static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because bind casts the root itself to LinearLayout for this
   * field.
   */
  @NonNull
  public final LinearLayout popupParent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReEdit;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final View viewEditDel;

  private ItemPeersPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popupParent,
      @NonNull TextView tvDelete, @NonNull TextView tvReEdit, @NonNull TextView tvTop,
      @NonNull View viewEdit, @NonNull View viewEditDel) {
    this.rootView = rootView;
    this.popupParent = popupParent;
    this.tvDelete = tvDelete;
    this.tvReEdit = tvReEdit;
    this.tvTop = tvTop;
    this.viewEdit = viewEdit;
    this.viewEditDel = viewEditDel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance call, so this is passed and the static flag is false; when a patch handles the
    // call, its result is returned in place of the real root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15663,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemPeersPopupBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15660,
        new Class[]{LayoutInflater.class}, ItemPeersPopupBinding.class);
    if (result.isSupported) {
      return (ItemPeersPopupBinding) result.result;
    }
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeersPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15661,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPeersPopupBinding.class);
    if (result.isSupported) {
      return (ItemPeersPopupBinding) result.result;
    }
    // Inflates without attaching so the root itself comes back; passing the parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_peers_popup, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeersPopupBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15662,
        new Class[]{View.class}, ItemPeersPopupBinding.class);
    if (result.isSupported) {
      return (ItemPeersPopupBinding) result.result;
    }
    LinearLayout popupParent = (LinearLayout) rootView;

    // id holds the first required view that could not be found, for the error message
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing. The
    // lookups run in a fixed order and only the first gap is reported: if tv_re_edit and tv_top
    // are both absent, the message names tv_re_edit.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_re_edit;
      TextView tvReEdit = rootView.findViewById(id);
      if (tvReEdit == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_edit_del;
      View viewEditDel = rootView.findViewById(id);
      if (viewEditDel == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root is cast again and passed
      // alongside popupParent, so both fields hold one view.
      return new ItemPeersPopupBinding((LinearLayout) rootView, popupParent, tvDelete, tvReEdit,
          tvTop, viewEdit, viewEditDel);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
