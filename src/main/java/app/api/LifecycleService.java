package app.api;

import app.lifecycle.ActivityLifecycleListener;

/**
 * Activity lifecycle state of ServiceRegistry.defaultPlatform (ActivityLifecycleDispatcher).
 */
public interface LifecycleService {
  boolean isActive();
  int addListener(ActivityLifecycleListener listener);
}
