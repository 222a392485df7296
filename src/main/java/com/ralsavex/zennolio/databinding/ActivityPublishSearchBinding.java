/*
 * Binds the activity_publish_search layout, whose LinearLayout root holds a back icon, a clear
 * view, containers, a RecyclerView, a search icon, a ZZEditText and a title row. inflate creates
 * the view tree and hands the root to bind. bind looks up the required children in turn and builds
 * the binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing one. As in the other methods, PatchProxy.proxy is asked first, and a supported
 * result replaces the normal work.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZEditText;

public final class ActivityPublishSearchBinding implements ViewBinding {
  /**
   * Static value passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot_2 returns
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View and found without a cast, so any view type with this id is accepted.
   */
  @NonNull
  public final View clean;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView containerAssociate;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Holds the same object as rootView, since bind assigns it from the root itself instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ZZEditText searchEdit;

  @NonNull
  public final LinearLayout title;

  private ActivityPublishSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View clean, @NonNull LinearLayout container,
      @NonNull RecyclerView containerAssociate, @NonNull ImageView iconSearch,
      @NonNull LinearLayout main, @NonNull ZZEditText searchEdit, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.clean = clean;
    this.container = container;
    this.containerAssociate = containerAssociate;
    this.iconSearch = iconSearch;
    this.main = main;
    this.searchEdit = searchEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the proxy's value when it is supported; otherwise the LinearLayout root via
    // getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14884,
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
  public static ActivityPublishSearchBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14881,
        new Class[]{LayoutInflater.class}, ActivityPublishSearchBinding.class);
    if (result.isSupported) {
      return (ActivityPublishSearchBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes into the Object array as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14882,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityPublishSearchBinding.class);
    if (result.isSupported) {
      return (ActivityPublishSearchBinding) result.result;
    }
    // The root is inflated unattached and added only when attachToParent is true, and then parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishSearchBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14883,
        new Class[]{View.class}, ActivityPublishSearchBinding.class);
    if (result.isSupported) {
      return (ActivityPublishSearchBinding) result.result;
    }
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child; if back,
    // clean and container exist but container_associate does not, the message names
    // container_associate.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean;
      // Needs no cast, so only a missing id can fail this step.
      View clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_associate;
      RecyclerView containerAssociate = (RecyclerView) rootView.findViewById(id);
      if (containerAssociate == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = (ImageView) rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      // The root view itself is the "main" layout.
      LinearLayout main = (LinearLayout) rootView;
      // main needs no null check because it is the root, but the cast above still throws
      // ClassCastException if the root is not a LinearLayout.
      id = R.id.search_edit;
      ZZEditText searchEdit = (ZZEditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main, so getRoot_2() and the main field return
      // the same layout.
      return new ActivityPublishSearchBinding((LinearLayout) rootView, back, clean, container,
          containerAssociate, iconSearch, main, searchEdit, title);
    }
    // Only reached through a break, so id here is always an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
