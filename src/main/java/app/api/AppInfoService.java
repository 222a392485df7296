/*
 * Declares only abstract methods, so what each getter returns, such as which Context getContext
 * gives compared with getAppContext, is decided by the registry's implementation.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Application context and resources, as ServiceRegistry.appInfo offers them (ContextResources).
 */
public interface AppInfoService {
  Context getContext();
  Context getAppContext();
  String getVersionName();
  String getInternalCacheDir();
  String getExternalCacheDir2();
  String getCacheDir2();
  float getDimension2(int resId);
  Drawable getDrawable2(int resId);
  int getColor2(int resId);
  String getString2(int resId);
  /**
   * Takes the format arguments as varargs, so a call may pass none.
   */
  String getFormattedString(int resId, Object... args);
  Activity getCurrentActivity();
  boolean isActivityDead(Activity activity);
}
