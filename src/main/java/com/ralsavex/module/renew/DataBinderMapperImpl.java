/*
 * Supplies this module's data-binding lookups: layout ids by tag, bindings by layout id, and names
 * for binding-resource ids, and it lists the base adapters mapper as its one dependency. Nothing
 * in this class fills its tables, so getLayoutId answers 0, both getDataBinder overloads return
 * null, and convertBrIdToString knows only id 0. Every method first offers the call to
 * PatchProxy.proxy and, when the result reports isSupported, returns that result and skips the
 * body below.
 */
package com.ralsavex.module.renew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Maps a layout id to a local id; with no entries, get returns its default 0 for every key,
   * which keeps the tag checks below from running.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21526, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrNameTable {
    /**
     * Only id 0 has a name, so lookups of any other id get null from SparseArray.get.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, view,
        new Integer(layoutId)}, this, changeQuickRedirect, false, 21522, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // A result above 0 would mean the layout is known here; even then the method only checks that
    // the view has a tag and still falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, views,
        new Integer(layoutId)}, this, changeQuickRedirect, false, 21523, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 21524, new Class[]{String.class}, Integer.TYPE);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // A null tag returns 0, the same answer as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 21525, new Class[]{Integer.TYPE}, String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    String tmpVal = BrNameTable.brNames.get(localId);
    return tmpVal;
  }

}
