/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a framework layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag, and builds the matching binding. getLayoutId runs the reverse lookup, from tag
 * string to layout id. Each public method first offers the call to PatchProxy and returns the
 * patched result when isSupported is set. collectDependencies returns the base-adapters mapper as
 * its only dependency.
 */
package com.ralsavex.module.media.store.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.media.store.base.databinding.MediaStoreDialogSimpleBindingImpl;
import com.ralsavex.module.media.store.base.databinding.MediaStoreViewPlaceholderBindingImpl;

import app.analytics.AppUtils;
import app.media.dir.LogLevels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_MEDIASTOREDIALOGSIMPLE = 1;

  private static final int LAYOUT_MEDIASTOREVIEWPLACEHOLDER = 2;

  /**
   * Keyed by the layout resource ids from LogLevels and valued by the local constants above, with
   * capacity for exactly two entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LogLevels.media_store_dialog_simple, LAYOUT_MEDIASTOREDIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LogLevels.media_store_view_placeholder, LAYOUT_MEDIASTOREVIEWPLACEHOLDER);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If the patch proxy reports isSupported, its result replaces the whole method body; otherwise
    // execution continues below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 20992, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // An unknown layout id yields 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag proves the view was inflated from the expected layout variant, and a view with no
      // tag is a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIASTOREDIALOGSIMPLE: {
          if("layout/media_store_dialog_simple_0".equals(tag)) {
            return new MediaStoreDialogSimpleBindingImpl(component, view);
          }
          // A tag that is present but different throws, for example a view tagged
          // "layout/media_store_view_placeholder_0" that arrives with the dialog layout id.
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_dialog_simple is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIASTOREVIEWPLACEHOLDER: {
          if("layout/media_store_view_placeholder_0".equals(tag)) {
            // The placeholder binding is built from an array of roots, so the single view is
            // wrapped in a one-element array.
            return new MediaStoreViewPlaceholderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_view_placeholder is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 20994, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // A null tag returns 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is mapped to 0 here instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 20993, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the placeholder layout is accepted here. The dialog layout id still passes the
      // tag-null check, then matches no case and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIASTOREVIEWPLACEHOLDER: {
          if("layout/media_store_view_placeholder_0".equals(tag)) {
            return new MediaStoreViewPlaceholderBindingImpl(component, views);
          }
          throw new IllegalArgumentException(AppUtils.concatStringObject("The tag for media_store_view_placeholder is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 20995, new Class[]{Integer.TYPE}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Only id 0 ("_all") is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20996, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable ids to their names, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to layout resource id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys,
   * read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/media_store_dialog_simple_0", LogLevels.media_store_dialog_simple);
      sKeys.put("layout/media_store_view_placeholder_0", LogLevels.media_store_view_placeholder);
    }
  }
}
