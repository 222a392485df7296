/*
 * Typed access to the dialog_join layout: a RelativeLayout root with three required children.
 * inflate creates the tree and passes it to bind, and bind finds each child by id and fails on the
 * first that is absent. Both inflate methods, bind and getRoot first offer the call to a Robust
 * PatchProxy and use its result when the patch supports the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class DialogJoinBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is installed, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed root returned as a RelativeLayout by getRoot_2, and as a plain View by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeroTextView cancel;

  @NonNull
  public final HeroTextView confirm;

  @NonNull
  public final LinearLayout main;

  /**
   * Called only from bind once cancel, confirm and main have all been found, so the three public
   * fields are never null.
   */
  private DialogJoinBinding(@NonNull RelativeLayout rootView, @NonNull HeroTextView cancel,
      @NonNull HeroTextView confirm, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.main = main;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported patch result short-circuits the call; otherwise the stored root is returned
    // through getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14960, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14957, new Class[]{LayoutInflater.class}, DialogJoinBinding.class);
    if (result.isSupported) {
      return (DialogJoinBinding) result.result;
    }
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is boxed as a Byte, 1 or 0, to fit into the Object array given to the
    // proxy.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14958,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DialogJoinBinding.class);
    if (result.isSupported) {
      return (DialogJoinBinding) result.result;
    }
    // Inflating with attach false returns the layout's own root, which bind needs, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_join, parent, false);
    // Adding here, rather than during inflation, keeps the returned value the dialog root instead
    // of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14959, new Class[]{View.class}, DialogJoinBinding.class);
    if (result.isSupported) {
      return (DialogJoinBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each lookup, so a break leaves it naming the missing child. If cancel
    // exists but confirm does not, main is never searched.
    missingId: {
      id = R.id.cancel;
      HeroTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      HeroTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, or ClassCastException is thrown.
      return new DialogJoinBinding((RelativeLayout) rootView, cancel, confirm, main);
    }
    // Reached only on a break. The exception message carries the readable package:type/entry
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
