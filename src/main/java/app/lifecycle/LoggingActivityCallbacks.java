/*
 * Writes one Logger2 line for each activity lifecycle event and each app foreground or background
 * transition. Each line holds the event name and the activity's string form. Registered through
 * the dispatcher's addListener, it receives events in that dispatcher's order.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.log.Logger2;

/**
 * Overrides every listener hook, including the two abstract transition methods the base class
 * requires.
 */
public class LoggingActivityCallbacks extends ActivityLifecycleListener {

  @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    Logger2.log("ActivityLifecycle onActivityCreated "+activity);
  }

  /**
   * The fromForeground flag is not logged; only the activity is printed.
   */
  @Override public void onActivityStarted(@NonNull Activity activity, boolean fromForeground) {
    Logger2.log("ActivityLifecycle onActivityStarted "+activity);
  }

  @Override public void onActivityResumed(@NonNull Activity activity) {
    Logger2.log("ActivityLifecycle onActivityResumed "+activity);
  }

  @Override public void onActivityPaused(@NonNull Activity activity) {
    Logger2.log("ActivityLifecycle onActivityPaused "+activity);
  }

  /**
   * The withBackground flag is not logged, so a background transition shows only through
   * onAppBackground.
   */
  @Override public void onActivityStopped(@NonNull Activity activity, boolean withBackground) {
    Logger2.log("ActivityLifecycle onActivityStopped "+activity);
  }

  @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    Logger2.log("ActivityLifecycle onActivitySaveInstanceState "+activity);
  }

  @Override public void onActivityDestroyed(@NonNull Activity activity) {
    Logger2.log("ActivityLifecycle onActivityDestroyed "+activity);
  }

  /**
   * Logs the activity whose start made the started set non-empty.
   */
  @Override public void onAppForeground(@NonNull Activity trigger) {
    Logger2.log("ActivityLifecycle onAppForeground "+trigger);
  }

  /**
   * Logs the activity whose stop emptied the started set.
   */
  @Override public void onAppBackground(@NonNull Activity trigger) {
    Logger2.log("ActivityLifecycle onAppBackground "+trigger);
  }

}
