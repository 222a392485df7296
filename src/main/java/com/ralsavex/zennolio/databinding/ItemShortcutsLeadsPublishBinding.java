/*
 * Binds the item_shortcuts_leads_publish layout to typed fields: an AppCompatImageView, a name
 * TextView and the ConstraintLayout root. The inflate overloads create the tree and always finish
 * in bind, which resolves the two children by id and stops at the first one it cannot find. Before
 * any body runs, PatchProxy.proxy is asked with the static changeQuickRedirect; when it reports
 * isSupported, its result is returned in place of the code that follows.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemShortcutsLeadsPublishBinding implements ViewBinding {
  /**
   * Default null; one field serves the whole class, so whatever is stored here affects every call
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  private ItemShortcutsLeadsPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The redirect gets the first chance; otherwise getRoot_2 returns the stored root unchanged.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15795, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutsLeadsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15792, new Class[]{LayoutInflater.class}, ItemShortcutsLeadsPublishBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishBinding) result.result;
    }
    // Delegates with no parent and no attaching, so callers get a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutsLeadsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15793, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemShortcutsLeadsPublishBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishBinding) result.result;
    }
    // The parent only informs layout params here; attaching happens on the next line, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shortcuts_leads_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutsLeadsPublishBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15794, new Class[]{View.class}, ItemShortcutsLeadsPublishBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishBinding) result.result;
    }
    int id;
    // img_content is searched first and tv_name second; id always holds the id of the most recent
    // lookup, so a break reports whichever one came back null.
    missingId: {
      id = R.id.img_content;
      AppCompatImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // The root doubles as layoutRoot; this cast fails with ClassCastException for any root that
      // is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so every field of the new binding is non-null.
      return new ItemShortcutsLeadsPublishBinding((ConstraintLayout) rootView, imgContent,
          layoutRoot, tvName);
    }
    // The numeric id is converted to its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
