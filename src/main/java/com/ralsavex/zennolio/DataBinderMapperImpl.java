/*
 * Maps this module's data-binding ids to names and layouts, and lists the mappers of its
 * dependencies so the binding runtime can look there too. With its layout tables empty,
 * getLayoutId yields 0 and both getDataBinder overloads return null. convertBrIdToString names the
 * four binding variables. Each override first asks PatchProxy and returns the patch result when
 * the call is supported.
 */
package com.ralsavex.zennolio;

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
     * Tag-to-layout-id table read by getLayoutId; it is created with capacity 0 and nothing here
     * fills it, so lookups miss.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            layoutIds = hashMap;
        }
    }

    /**
     * Binding variable ids to names for convertBrIdToString: 0 is _all, 1 clickListener, 2
     * itemData, 3 mediaDir.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(4);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "clickListener");
            sparseArray.put(2, "itemData");
            sparseArray.put(3, "mediaDir");
        }
    }

    /**
     * Layout resource id to internal index; SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder treats as an unknown layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        Class<List> cls = List.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2579, clsArr, cls);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Dependent mappers for the base adapters and the two media store modules, so bindings and
        // variables defined there can be resolved.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ralsavex.module.media.store.base.DataBinderMapperImpl());
        arrayList.add(new com.ralsavex.module.media.store.picker.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        Object[] objArr = {Integer.valueOf(localId)};
        Class[] clsArr = {Integer.TYPE};
        Class cls = String.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2578, clsArr, cls);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // SparseArray.get returns null for any id outside 0 to 3.
        return BrIdNames.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object[] objArr = {component, view, Integer.valueOf(layoutId)};
        Class[] clsArr = {DataBindingComponent.class, View.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2575, clsArr, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returns null for an unknown layout or a tagged view; it throws only for a known layout
        // whose view has no tag.
        if (internalId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Object[] objArr = {tag};
        Class[] clsArr = {String.class};
        Class cls = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2577, clsArr, cls);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag gives 0, the same as an unknown tag, so callers cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        Object[] objArr = {component, views, Integer.valueOf(layoutId)};
        Class[] clsArr = {DataBindingComponent.class, View[].class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2576, clsArr, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Null or empty arrays return null before views[0] is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked.
        if (internalId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
