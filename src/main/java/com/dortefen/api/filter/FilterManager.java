/*
 * Holds process-wide static filter state: the list of known descriptors, a lens filter used as the
 * fallback result, and the Context plus SharedPreferences used for counting. SetContext or
 * initializeToolsForServices has to run before addUseCount, or before texture loading reads
 * main_Context.
 */
package com.dortefen.api.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.api.filter.filters.LensFilter;

import java.util.Vector;

public class FilterManager {
	public static Vector<BaseFilterDes> filter_tools;
        public static BaseFilterDes default_tool;
        public static LensFilter lensFilter;

        public static Context main_Context;
        public static SharedPreferences SP;

	public static void SetContext(Context context) {
            FilterManager.main_Context = context;
        }

	/**
     * 滤镜统计
     */
	public static void addUseCount(BaseFilterDes filterType) {
        // Preferences are opened lazily on the first count, so main_Context must already be set by
        // then.
        if (SP == null) {
            SP = main_Context.getSharedPreferences("filter", Context.MODE_PRIVATE);
        }
		filterType.useCount++;
        SharedPreferences.Editor editor = SP.edit();
        // Counts are keyed by label, not name, so descriptors sharing a label write to the same
        // entry; commit writes synchronously.
        editor.putInt(filterType.getLabel(), filterType.useCount);
        editor.commit();
	}
    
    /**
     * Returns a specified type filter.
     */
    public static BaseFilterDes getFilter(String filter) {
    	// lensFilter must be set before any lookup. A null, empty or unknown name all fall back to
    	// it; "Warm" returns a list entry only if one named Warm was added.
    	if (filter == null || filter.equals(lensFilter.getName())) {
			return lensFilter;
		}
        if (filter.length() > 0)
        {
			for (int i=0;i<filter_tools.size();i++)
			{
				BaseFilterDes baseFilterDes = filter_tools.get(i);
				if (baseFilterDes.getName().equals(filter))
				{
					return baseFilterDes;
				}
        }
        }
        return lensFilter;
    }

    /**
     * 为service场景设置main_Context
     */
	public static void initializeToolsForServices(Context atThis) {
		SetContext(atThis);
	}

}
