package app.abtest;

import com.ralsavex.base.abtest.ABTestItem;

import java.util.LinkedHashMap;

/**
 * A/B test items registry
 *
 * @see ABTestItem
 */
public final class ABTestRegistry {

    /**
     * Iteration follows insertion order. ABTestManager looks items up by lowercased key, so a key
     * stored with capitals is never found there.
     */
    public static LinkedHashMap<String, ABTestItem> items = new LinkedHashMap<>();

}
