/*
 * Orders ABTestItem objects by their lowercased keys, comparing character codes one position at a
 * time; when one key is a prefix of the other, the shorter key sorts first.
 */
package app.abtest;

import com.ralsavex.base.abtest.ABTestDebugFragment;
import com.ralsavex.base.abtest.ABTestItem;

import java.util.Comparator;

/**
 * ABTestItem's key comparator
 *
 * @see ABTestItem
 */
public class ABTestKeyComparator implements Comparator {

    public ABTestKeyComparator(ABTestDebugFragment.ItemSorter owner) {}

    @Override
    public int compare(Object o1, Object o2) {
        ABTestItem item1 = (ABTestItem) o1;
        ABTestItem item2 = (ABTestItem) o2;
        // A null item or null key makes the pair compare as equal.
        if (item1 == null || item2 == null || item1.getKey() == null || item2.getKey() == null) {
            return 0;
        }
        // Case-insensitive lexicographic comparison of the keys
        String key1 = item1.getKey().toLowerCase();
        String key2 = item2.getKey().toLowerCase();
        int min = Math.min(key1.length(), key2.length());
        for (int i = 0; i < min; i++) {
            int diff = key1.charAt(i) - key2.charAt(i);
            if (diff != 0) {
                return diff;
            }
        }
        // Example: "ab" against "abc" matches both shared characters, then returns 2 - 3 = -1.
        return key1.length() - key2.length();
    }
}
