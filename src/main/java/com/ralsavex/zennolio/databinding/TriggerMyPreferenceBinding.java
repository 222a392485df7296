/*
 * Binds the trigger_my_preference layout, a LinearLayout root holding one AppCompatTextView called
 * title. The single-argument inflate delegates to the three-argument inflate, which inflates the
 * layout, optionally attaches it and then calls bind. Every public entry point except getRoot_2
 * first tries PatchProxy.proxy with the shared static changeQuickRedirect. When that result is
 * supported, it is returned instead of running the local logic.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class TriggerMyPreferenceBinding implements ViewBinding {
  /**
   * One static redirect shared by getRoot and the three static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private TriggerMyPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16249, new Class[0], View.class);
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
  public static TriggerMyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16246, new Class[]{LayoutInflater.class}, TriggerMyPreferenceBinding.class);
    if (result.isSupported) {
      return (TriggerMyPreferenceBinding) result.result;
    }
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggerMyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16247,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TriggerMyPreferenceBinding.class);
    if (result.isSupported) {
      return (TriggerMyPreferenceBinding) result.result;
    }
    // The parent is given only so layout parameters resolve against it. Adding to the parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.trigger_my_preference, parent, false);
    // A true flag with a null parent fails here, because addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggerMyPreferenceBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16248, new Class[]{View.class}, TriggerMyPreferenceBinding.class);
    if (result.isSupported) {
      return (TriggerMyPreferenceBinding) result.result;
    }
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // There is only one lookup, so on failure id is always R.id.title and the exception names that
    // resource.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new TriggerMyPreferenceBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
