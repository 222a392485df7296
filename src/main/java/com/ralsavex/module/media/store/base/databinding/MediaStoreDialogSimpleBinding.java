/*
 * Holds typed references to the title, content, confirm and cancel text views and the two divider
 * views of a simple dialog layout. The binding comes either from inflating that layout or from
 * binding a view that is already inflated. Every overload ends in ViewDataBinding's
 * inflateInternal or bind, with the layout id LogLevels.media_store_dialog_simple. The overloads
 * that take no binding component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
 */
package com.ralsavex.module.media.store.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media.dir.LogLevels;

public abstract class MediaStoreDialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final View buttonPartLine;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final View partLine;
  @NonNull
  public final TextView titleText;
  public MediaStoreDialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonPartLine, TextView cancelButton, TextView confirmButton, TextView contentText,
      View partLine, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPartLine = buttonPartLine;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.partLine = partLine;
    this.titleText = titleText;
  }
  @NonNull
  public static MediaStoreDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaStoreDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MediaStoreDialogSimpleBinding)inflateInternal(inflater, LogLevels.media_store_dialog_simple, null, false, bindingComponent);
  }

  @NonNull
  public static MediaStoreDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaStoreDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return (MediaStoreDialogSimpleBinding)inflateInternal(inflater, LogLevels.media_store_dialog_simple, root, attachToRoot, bindingComponent);
  }

  public static MediaStoreDialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStoreDialogSimpleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that is already inflated instead of inflating a new one. The cast expects
    // that view to come from this same layout.
    return (MediaStoreDialogSimpleBinding)bind(bindingComponent, view, LogLevels.media_store_dialog_simple);
  }
}
