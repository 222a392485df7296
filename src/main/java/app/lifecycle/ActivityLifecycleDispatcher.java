/*
 * Fans Android activity lifecycle callbacks out to registered listeners and derives app-wide
 * foreground and background transitions. The inner tracker receives events only once it is passed
 * to Application.registerActivityLifecycleCallbacks. It forwards each event to every listener in
 * registration order and keeps the set of started activities. When that set goes from empty to
 * non-empty, it fires onAppForeground. When it becomes empty, it fires onAppBackground. Both fire
 * before the matching started or stopped event.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.DomainService;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ActivityLifecycleDispatcher implements DomainService, app.api.LifecycleService {
  /**
   * Every tracker callback iterates this list. Listeners must not be added from inside a callback,
   * because LinkedList iterators are fail-fast.
   */
  public final LinkedList<ActivityLifecycleListener> listeners;
  /**
   * Created once per dispatcher; as an inner class it reads the outer listeners list directly.
   */
  public final ActivityTracker2 tracker;

  public ActivityLifecycleDispatcher() {
    this.listeners = new LinkedList<>();
    this.tracker = new ActivityTracker2();
  }

  /**
   * Reflects the tracker flag, which starts true, so this reports active even before any activity
   * has started.
   */
  public boolean isActive() {
    return tracker.isForeground;
  }

  /**
   * Return codes of addListener: 0 on success, -2 when an equal listener is already registered.
   */
  public static final int ADDING_OK = 0;
  public static final int ADDING_ERROR_DUPLICATE = -2;

  // Если регистрируемый лисенер уже зарегистрирован, возвращает код ошибки.
  public int addListener(@NonNull ActivityLifecycleListener listener) {
    // contains compares with equals in a linear scan; a repeat registration leaves the list
    // unchanged.
    if (listeners.contains(listener)) {
      return ADDING_ERROR_DUPLICATE;
    }
    // Appending keeps notification order equal to registration order.
    listeners.add(listener);
    return ADDING_OK;
  }

  public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onStart and onStop; the app counts as foreground while this is non-empty.
     */
    public final LinkedList<Activity> startedActivities = new LinkedList<>();
    public boolean isForeground = true;

    @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityCreated(activity, savedInstanceState);
      }
    }

    @Override public final void onActivityStarted(@NonNull Activity activity) {
      final boolean fromForeground;
      // Example: A starts with the list empty, so foreground fires and fromForeground is true; B
      // then starts while A is listed, so it gets false.
      if (startedActivities.isEmpty()) {
        // Runs before the add and before the started events, so listeners see onAppForeground
        // first.
        dispatchForeground(activity);
        fromForeground = true;
      }
      else {
        fromForeground = false;
      }
      startedActivities.add(activity);

      WeakReference<Activity> activityRef = new WeakReference<>(activity);
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityStarted(activity, fromForeground);
      }
    }

    @Override public void onActivityResumed(@NonNull Activity activity) {
      WeakReference<Activity> activityRef = new WeakReference<>(activity);
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityResumed(activity);
      }
    }

    @Override public void onActivityPaused(@NonNull Activity activity) {
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityPaused(activity);
      }
    }

    @Override public final void onActivityStopped(@NonNull Activity activity) {
      // Removes the first equal entry; an activity that was never listed removes nothing. Example:
      // with [A, B], A stopping leaves [B], so there is no background; B stopping empties it.
      startedActivities.remove(activity);
      final boolean withBackground = startedActivities.isEmpty();
      if (withBackground) {
        // Fires before onActivityStopped reaches listeners, which then get withBackground true.
        dispatchBackground(activity);
      }
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityStopped(activity, withBackground);
      }
    }

    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivitySaveInstanceState(activity, outState);
      }
    }

    @Override public void onActivityDestroyed(@NonNull Activity activity) {
      for (ActivityLifecycleListener listener : listeners) {
        listener.onActivityDestroyed(activity);
      }
    }

    // send to listeners
    private void dispatchForeground(@NonNull Activity trigger) {
      // The flag is set before notifying, so listeners calling isActive already see true.
      isForeground = true;
      for (ActivityLifecycleListener listener : listeners) {
        listener.onAppForeground(trigger);
      }
    }

    // send to listeners
    private void dispatchBackground(@NonNull Activity trigger) {
      // The flag is set before notifying, so listeners calling isActive already see false.
      isForeground = false;
      for (ActivityLifecycleListener listener : listeners) {
        listener.onAppBackground(trigger);
      }
    }
  }
}
