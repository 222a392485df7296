/*
 * Holds only abstract methods; each setter reports a boolean that the implementation defines, and
 * the calls come in Activity-based and Window-based forms.
 */
package app.api;

import android.app.Activity;
import android.view.Window;

/**
 * Status bar operations of ServiceRegistry.statusBarHelper (StatusBarImpl).
 */
public interface StatusBarHelper {
  int getStatusBarHeight();
  boolean isImmersive(Activity activity);
  boolean isImmersiveWindow(Window window);
  boolean isDarkModeSupported();
  boolean setStatusBarColor(Activity activity, int color, boolean darkMode);
  boolean setDarkMode(Activity activity, boolean darkMode);
  boolean applyDarkMode(Window window, boolean darkMode);
  boolean setTransparentStatusBar(Window window);
}
