/*
 * Updates the shared ActivityRecords list under the list's own lock each time an activity resumes.
 */
package app.welsatix.activity;

import android.app.Activity;

/**
 * @description 记录页面恢复顺序，供 ActivityHelper 取栈顶页面
 */
public final class ActivityTracker {

    /**
     * 恢复的页面移到记录最前
     */
    public static void onActivityResumed(Activity activity) {
        ActivityRecords records = ActivityRecords.INSTANCE;
        synchronized (records.activities) {
            // Removing first keeps each activity once in the list.
            records.activities.remove(activity);
            records.activities.addFirst(activity);
        }
    }
}
