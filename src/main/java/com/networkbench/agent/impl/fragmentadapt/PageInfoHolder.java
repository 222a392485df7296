/*
 * Keeps the current and previous activity names, the current and previous page names, and page
 * attributes in static fields shared across the process. Each setter for a current name first
 * shifts the old current value into the matching previous field, so the previous value reflects
 * the order of set calls.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.text.TextUtils;

import org.json.JSONObject;

public class PageInfoHolder {

    private static String activityName;
    private static String previousActivityName;
    private static String pageName;
    private static String previousPageName;
    private static JSONObject pageAttributes;

    public static String getPreviousActivityName() {
        // Unlike the other getters, this maps a null or empty previous activity name to an empty
        // string.
        if (!TextUtils.isEmpty(previousActivityName)) {
            return previousActivityName;
        }
        return "";
    }

    public static String getPreviousPageName() {
        return previousPageName;
    }

    public static String getPageName() {
        return pageName;
    }

    public static String getActivityName() {
        return activityName;
    }


    public static JSONObject getPageAttributes() {
        return pageAttributes;
    }

    public static void setPageName(String pageName) {
        previousPageName = PageInfoHolder.pageName;
        PageInfoHolder.pageName = pageName;
    }

    public static void setActivityName(String currentActivityName) {
        previousActivityName = activityName;
        PageInfoHolder.activityName = currentActivityName;
    }

    public static void setPreviousActivityName(String previousActivityName) {
        // Overwrites only the previous value and leaves the current activity name alone; the next
        // setActivityName replaces it again.
        PageInfoHolder.previousActivityName = previousActivityName;
    }

    public static void setPageAttributes(JSONObject pageAttributes) {
        PageInfoHolder.pageAttributes = pageAttributes;
    }


    /**
     * Returns null for a null object, and also for classes with no canonical name, such as
     * anonymous or local classes.
     */
    public static String getCanonicalClassName(Object object) {
        if (object == null) {
            return null;
        }
        return object.getClass().getCanonicalName();
    }

}
