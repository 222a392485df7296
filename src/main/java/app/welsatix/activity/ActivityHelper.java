/*
 * Finds the activity currently in front by trying a chain of patch hooks and then the cached list
 * held by ActivityRecords. On first use it fills that cache by reading the framework's activity
 * records through reflection. The list is walked in order and the first activity that is non-null,
 * not finishing and not destroyed wins, with null when none qualifies. Results of the scan stay in
 * ActivityRecords.activities and are reused by later calls.
 */
package app.welsatix.activity;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @description 页面管理工具类
 */
public final class ActivityHelper {
    /**
     * Patch hook for this class; when a patch handles one of its ids, the patched result replaces
     * the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Activity getCurrentActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33807,
                new Class[0], Activity.class);
        if (proxyResult.isSupported) {
            return (Activity) proxyResult.result;
        }
        // Falls through each hook in turn: this one, then ActivityRecords' own top-activity hook,
        // then its list hook; the first supported result is returned as is.
        PatchProxyResult guardResult = PatchProxy.proxy(new Object[0], null, PatchGuard.changeQuickRedirect, true, 34789,
                new Class[0], Activity.class);
        if (guardResult.isSupported) {
            return (Activity) guardResult.result;
        }
        ActivityRecords records = ActivityRecords.INSTANCE;
        PatchProxyResult topResult = PatchProxy.proxy(new Object[0], records, ActivityRecords.changeQuickRedirect, false, 34754,
                new Class[0], Activity.class);
        if (topResult.isSupported) {
            return (Activity) topResult.result;
        }
        PatchProxyResult listResult = PatchProxy.proxy(new Object[0], records, ActivityRecords.changeQuickRedirect, false, 34755,
                new Class[0], List.class);
        List activities;
        if (listResult.isSupported) {
            activities = (List) listResult.result;
        } else if (!records.activities.isEmpty()) {
            activities = new LinkedList<>(records.activities);
        } else {
            // The framework is scanned only when the cache is empty, and the scan result is then
            // added to the cache, so later calls that find a non-empty cache skip this costly
            // path.
            PatchProxyResult scanResult = PatchProxy.proxy(new Object[0], records, ActivityRecords.changeQuickRedirect, false, 34776,
                    new Class[0], List.class);
            List scanned;
            if (scanResult.isSupported) {
                scanned = (List) scanResult.result;
            } else {
                // Reads ActivityThread.mActivities; the first non-paused activity is put at the head
                LinkedList list = new LinkedList<>();
                Activity resumed = null;
                try {
                    Object activityThread = records.getActivityThread();
                    Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                    activitiesField.setAccessible(true);
                    Object activityRecords = activitiesField.get(activityThread);
                    if (activityRecords instanceof Map) {
                        for (Object record : ((Map) activityRecords).values()) {
                            Class recordClass = record.getClass();
                            Field activityField = recordClass.getDeclaredField("activity");
                            activityField.setAccessible(true);
                            Activity recordActivity = (Activity) activityField.get(record);
                            // Only the first record whose paused flag is false is held aside;
                            // after that, paused is no longer read and every other activity goes
                            // to the list. With records A paused, B and C resumed in map order,
                            // the result is [B, A, C].
                            if (resumed == null) {
                                Field pausedField = recordClass.getDeclaredField("paused");
                                pausedField.setAccessible(true);
                                if (!pausedField.getBoolean(record)) {
                                    resumed = recordActivity;
                                    continue;
                                }
                            }
                            list.add(recordActivity);
                        }
                    }
                } catch (Exception e) {
                    // Any failing reflection step ends the scan early; records read before the
                    // failure are kept and the message is discarded.
                    e.getMessage();
                }
                if (resumed != null) {
                    list.addFirst(resumed);
                }
                scanned = list;
            }
            records.activities.addAll(scanned);
            activities = new LinkedList<>(records.activities);
        }
        // Checking liveness here lets stale cached entries be skipped rather than removed; an
        // empty list returns null.
        for (Object item : activities) {
            Activity candidate = (Activity) item;
            PatchProxyResult aliveResult = PatchProxy.proxy(new Object[]{candidate}, null, PatchGuard.changeQuickRedirect,
                    true, 34800, new Class[]{Activity.class}, boolean.class);
            boolean alive;
            if (aliveResult.isSupported) {
                alive = (Boolean) aliveResult.result;
            } else {
                PatchProxyResult helperResult = PatchProxy.proxy(new Object[]{candidate}, null, changeQuickRedirect,
                        true, 33809, new Class[]{Activity.class}, boolean.class);
                alive = helperResult.isSupported ? ((Boolean) helperResult.result).booleanValue()
                        : candidate != null && !candidate.isFinishing() && !candidate.isDestroyed();
            }
            if (alive) {
                return candidate;
            }
        }
        return null;
    }
}
