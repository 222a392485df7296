/*
 * Holds the one shared activity list that ActivityTracker orders, and fetches the process's
 * ActivityThread by reflection.
 */
package app.welsatix.activity;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;

/**
 * @description 已知页面的记录，最近恢复的页面在最前
 */
public final class ActivityRecords {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ActivityRecords INSTANCE = new ActivityRecords();

    /**
     * Callers lock on this list itself, as ActivityTracker does, because LinkedList has no locking
     * of its own.
     */
    public final LinkedList<Activity> activities = new LinkedList<>();

    private ActivityRecords() {
    }

    /**
     * 当前进程的 ActivityThread（反射 currentActivityThread），取不到时为 null
     */
    public Object getActivityThread() {
        try {
            // Any failure, such as a missing class or method, ends in null.
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
