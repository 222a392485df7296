/*
 * Binds the uploading dialog layout, whose LinearLayout root holds one required TextView,
 * tvMessage. inflate builds the layout and hands its root to bind, which finds the text view by
 * id. Each public method defers to a PatchProxy result whenever that result reports isSupported.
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

public final class DialogUploadingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reached only from bind after tv_message was found, so neither field is ever null.
   */
  private DialogUploadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15032,
        new Class[0], View.class);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    // Without a supported proxy result, every call returns the same LinearLayout that bind
    // received.
    return rootView;
  }

  @NonNull
  public static DialogUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15029,
        new Class[]{LayoutInflater.class}, DialogUploadingBinding.class);
    if (result.isSupported) {
      return (DialogUploadingBinding) result.result;
    }
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15030,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogUploadingBinding.class);
    if (result.isSupported) {
      return (DialogUploadingBinding) result.result;
    }
    View root = inflater.inflate(R.layout.dialog_uploading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15031,
        new Class[]{View.class}, DialogUploadingBinding.class);
    if (result.isSupported) {
      return (DialogUploadingBinding) result.result;
    }
    // Leaves the block with id holding the first view that is not found.
    int id;
    // With only one view to find, the block either returns a binding or breaks with id equal to
    // R.id.tv_message.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when the text view
      // exists.
      return new DialogUploadingBinding((LinearLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names tv_message, the only id that can reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
