/*
 * Binds the fragment_leads_sava_filter layout: a ScrollView root containing a title, an
 * AppCompatEditText, two LinearLayoutCompat containers and cancel and confirm HeroTextViews.
 * inflate(inflater) calls inflate(inflater, parent, attach), which inflates against the optional
 * parent, attaches by hand if asked and passes the root to bind. bind resolves all six children by
 * id, in a fixed order, before the private constructor runs. Each method first hands its arguments
 * to PatchProxy.proxy with the static changeQuickRedirect, and returns that result in place of its
 * own body when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentLeadsSavaFilterBinding implements ViewBinding {
  /**
   * Static patch hook read by every method of this class, both the instance methods and the static
   * factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText dialogPreference;

  @NonNull
  public final LinearLayoutCompat dialogRoot;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HeroTextView tvCancel;

  @NonNull
  public final HeroTextView tvConfirm;

  /**
   * Reached only from bind once all six lookups have succeeded. Each view was found within
   * rootView.
   */
  private FragmentLeadsSavaFilterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText dialogPreference, @NonNull LinearLayoutCompat dialogRoot,
      @NonNull LinearLayoutCompat llFooter, @NonNull AppCompatTextView title,
      @NonNull HeroTextView tvCancel, @NonNull HeroTextView tvConfirm) {
    this.rootView = rootView;
    this.dialogPreference = dialogPreference;
    this.dialogRoot = dialogRoot;
    this.llFooter = llFooter;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 15204, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // getRoot must return View for ViewBinding, while getRoot_2 gives callers the ScrollView type.
    return getRoot_2();
  }

  @NonNull
  public ScrollView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsSavaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 15201, new Class[]{LayoutInflater.class},
        FragmentLeadsSavaFilterBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsSavaFilterBinding) proxyResult.result;
    }
    // With a null parent and attach false, the root is neither added anywhere nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsSavaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15202,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentLeadsSavaFilterBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsSavaFilterBinding) proxyResult.result;
    }
    // attachToRoot is always false here. The parent, when present, only supplies layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_leads_sava_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsSavaFilterBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 15203, new Class[]{View.class},
        FragmentLeadsSavaFilterBinding.class);
    if (proxyResult.isSupported) {
      return (FragmentLeadsSavaFilterBinding) proxyResult.result;
    }
    // id tracks the view being looked up so a missing one can be reported by name
    int id = R.id.dialog_preference;
    // The cast types of these lookups must match the layout. A mismatch throws ClassCastException
    // at the cast instead of the missing-view error below.
    AppCompatEditText dialogPreference =
        (AppCompatEditText) rootView.findViewById(R.id.dialog_preference);
    if (dialogPreference != null) {
      id = R.id.dialog_root;
      LinearLayoutCompat dialogRoot = (LinearLayoutCompat) rootView.findViewById(R.id.dialog_root);
      if (dialogRoot != null) {
        id = R.id.ll_footer;
        LinearLayoutCompat llFooter = (LinearLayoutCompat) rootView.findViewById(R.id.ll_footer);
        if (llFooter != null) {
          id = R.id.title;
          AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
          if (title != null) {
            id = R.id.tv_cancel;
            HeroTextView tvCancel = (HeroTextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
              id = R.id.tv_confirm;
              HeroTextView tvConfirm = (HeroTextView) rootView.findViewById(R.id.tv_confirm);
              if (tvConfirm != null) {
                // The root itself must be a ScrollView for this cast to succeed.
                return new FragmentLeadsSavaFilterBinding((ScrollView) rootView, dialogPreference,
                    dialogRoot, llFooter, title, tvCancel, tvConfirm);
              }
            }
          }
        }
      }
    }
    // Lookup order is dialog_preference, dialog_root, ll_footer, title, tv_cancel, tv_confirm, and
    // only the first missing id is reported. For example, with both title and tv_confirm absent,
    // the lookups stop at title and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
