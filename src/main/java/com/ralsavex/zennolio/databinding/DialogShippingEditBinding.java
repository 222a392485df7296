/*
 * Wraps the views of the shipping edit dialog. inflate builds R.layout.dialog_shipping_edit and
 * passes the new root to bind, which looks up ten child views by id and stores them in public
 * final fields for callers. Each public method first asks PatchProxy, through changeQuickRedirect,
 * for a replacement result, and returns that result when isSupported is set. The views are fixed
 * at construction, so one instance stays tied to one inflated view tree.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogShippingEditBinding implements ViewBinding {

  /**
   * Static hook read by every PatchProxy.proxy call in this class and shared by all instances.
   * getRoot passes this as the receiver, while the static methods pass null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView dialogShippingClose;

  @NonNull
  public final AppCompatEditText dialogShippingEdit;

  @NonNull
  public final LinearLayoutCompat dialogShippingEditRoot;

  @NonNull
  public final HeroTextView dialogShippingEditUnit;

  @NonNull
  public final RadioButton dialogShippingFree;

  @NonNull
  public final RadioButton dialogShippingSf;

  @NonNull
  public final HeroTextView dialogShippingSubmit;

  @NonNull
  public final HeroTextView dialogShippingTitle;

  @NonNull
  public final RadioButton dialogShippingToll;

  @NonNull
  public final RadioGroup dialogShippingType;

  private DialogShippingEditBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView dialogShippingClose, @NonNull AppCompatEditText dialogShippingEdit,
      @NonNull LinearLayoutCompat dialogShippingEditRoot,
      @NonNull HeroTextView dialogShippingEditUnit, @NonNull RadioButton dialogShippingFree,
      @NonNull RadioButton dialogShippingSf, @NonNull HeroTextView dialogShippingSubmit,
      @NonNull HeroTextView dialogShippingTitle, @NonNull RadioButton dialogShippingToll,
      @NonNull RadioGroup dialogShippingType) {
    this.rootView = rootView;
    this.dialogShippingClose = dialogShippingClose;
    this.dialogShippingEdit = dialogShippingEdit;
    this.dialogShippingEditRoot = dialogShippingEditRoot;
    this.dialogShippingEditUnit = dialogShippingEditUnit;
    this.dialogShippingFree = dialogShippingFree;
    this.dialogShippingSf = dialogShippingSf;
    this.dialogShippingSubmit = dialogShippingSubmit;
    this.dialogShippingTitle = dialogShippingTitle;
    this.dialogShippingToll = dialogShippingToll;
    this.dialogShippingType = dialogShippingType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Sends an empty argument array and this as the receiver. A supported result is cast to
    // ScrollView and replaces the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15028,
        new Class[0], View.class);
    if (result.isSupported) {
      return (ScrollView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static DialogShippingEditBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15025,
        new Class[]{LayoutInflater.class}, DialogShippingEditBinding.class);
    if (result.isSupported) {
      return (DialogShippingEditBinding) result.result;
    }
    // A null parent with attachToParent false leaves the inflated root detached, with no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument array, while the
    // type array still declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15026,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogShippingEditBinding.class);
    if (result.isSupported) {
      return (DialogShippingEditBinding) result.result;
    }
    // Passing false lets parent supply layout parameters without adding the root, so the root is
    // added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_shipping_edit, parent, false);
    // attachToParent true requires a non-null parent: inflate(inflater, null, true) throws
    // NullPointerException here, after the layout is already built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingEditBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15027,
        new Class[]{View.class}, DialogShippingEditBinding.class);
    if (result.isSupported) {
      return (DialogShippingEditBinding) result.result;
    }
    // Leaves the block with id holding the first view that is not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both the edit field and the
    // title were absent, only dialog_shipping_edit is reported, because it is checked first.
    missingId: {
      id = R.id.dialog_shipping_close;
      AppCompatImageView dialogShippingClose = rootView.findViewById(id);
      if (dialogShippingClose == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_edit;
      AppCompatEditText dialogShippingEdit = rootView.findViewById(id);
      if (dialogShippingEdit == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_edit_root;
      LinearLayoutCompat dialogShippingEditRoot = rootView.findViewById(id);
      if (dialogShippingEditRoot == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_edit_unit;
      HeroTextView dialogShippingEditUnit = rootView.findViewById(id);
      if (dialogShippingEditUnit == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_free;
      RadioButton dialogShippingFree = rootView.findViewById(id);
      if (dialogShippingFree == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_sf;
      RadioButton dialogShippingSf = rootView.findViewById(id);
      if (dialogShippingSf == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_submit;
      HeroTextView dialogShippingSubmit = rootView.findViewById(id);
      if (dialogShippingSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_title;
      HeroTextView dialogShippingTitle = rootView.findViewById(id);
      if (dialogShippingTitle == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_toll;
      RadioButton dialogShippingToll = rootView.findViewById(id);
      if (dialogShippingToll == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_type;
      RadioGroup dialogShippingType = rootView.findViewById(id);
      if (dialogShippingType == null) {
        break missingId;
      }

      // The root given to bind must be a ScrollView. Any other root type raises ClassCastException
      // here even when all ten views are found.
      return new DialogShippingEditBinding((ScrollView) rootView, dialogShippingClose,
          dialogShippingEdit, dialogShippingEditRoot, dialogShippingEditUnit, dialogShippingFree,
          dialogShippingSf, dialogShippingSubmit, dialogShippingTitle, dialogShippingToll,
          dialogShippingType);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException naming it, instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
