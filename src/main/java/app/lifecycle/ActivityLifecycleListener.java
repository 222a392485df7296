package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Per-activity hooks default to empty; only the two app-level transitions must be implemented.
 */
public abstract class ActivityLifecycleListener {
  // Broadcast OnCreate
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

  // Updated OnStart. Parameter 'fromForeground' indicates that true was received only if there were no previous activities in OnStart.
  public void onActivityStarted(@NonNull Activity activity, boolean fromForeground) {}

  // Broadcast OnResume
  public void onActivityResumed(@NonNull Activity activity) {}

  // Broadcast OnPause
  public void onActivityPaused(@NonNull Activity activity) {}

  // Updated OnStop. Parameter 'toBackground' indicates that true was received only if there were no other activities in OnStart.
  public void onActivityStopped(@NonNull Activity activity, boolean toBackground) {}

  // Broadcast OnSaveInstanceState
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

  // Broadcast OnDestroy
  public void onActivityDestroyed(@NonNull Activity activity) {}

  /* Called only when the first activity runs its OnStart;
     trigger is that activity. */
  public abstract void onAppForeground(@NonNull Activity trigger);

  /* Called only when the last started activity runs its OnStop;
     trigger is that activity. */
  public abstract void onAppBackground(@NonNull Activity trigger);
}
