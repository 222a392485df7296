package app.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavex.base.abtest.ABTestItem;

import app.service.adapter.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The manager of A/B Test
 */
public class ABTestManager {

    public SharedPreferences sharedPreferences;

    /**
     * The holder class delays creating the instance until the first getInstance call.
     */
    public static class Holder {
        public static ABTestManager INSTANCE = new ABTestManager();
    }

    public static ABTestManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Runs on first access and reads the login service from ServiceRegistry, so that service must
     * be available by then.
     */
    public ABTestManager() {
        sharedPreferences = ServiceRegistry.getBaseService().getContext().getSharedPreferences("abtest_sp", Context.MODE_PRIVATE);
        new ArrayList<>();
    }

    /**
     * Checks whether the current value of a test equals the given value, ignoring case.
     *
     * @param key The key of need to judge.
     * @param v   The value of param.
     * @return if equal, return true; else false.
     */
    public boolean isValueEqual(String key, String v) {
        // Lookups here use the lowercased key only, so registry entries and stored preferences
        // must use lowercase keys. A null key throws NullPointerException.
        key = key.toLowerCase();
        ABTestItem item = ABTestRegistry.items.get(key);
        String defaultValue = item != null ? item.getDefaultValue() : null;
        String value;
        // A value in ABTestManager2 takes precedence. In that case the registry default is not
        // used, and a missing value comes back as null.
        if (ABTestManager2.INSTANCE.contains(key)) {
            value = ABTestManager2.INSTANCE.getValue(key, null);
        } else {
            // This falls back to the item's default value, or null when the key is not registered.
            value = sharedPreferences.getString(key, defaultValue);
        }
        // v must not be null. A null stored value always gives false.
        return v.equalsIgnoreCase(value);
    }

    /**
     * List helpers of the mock dialog: the item at index (null when out of range), the size (0 for
     * null) and removal by position (ignored when out of range).
     */
    public <V> V getItem(List<V> list, int index) {
        return ServiceRegistry.getEventService().getListItem(list, index);
    }

    public int size(List<?> list) {
        return ServiceRegistry.getEventService().getCollectionSize(list);
    }

    public void remove(List<?> list, int index) {
        ServiceRegistry.getEventService().removeAt(list, index);
    }
}
