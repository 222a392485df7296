/*
 * Controls the Android status bar for a window: it reports the bar's height, checks and applies an
 * immersive layout, sets the bar color, and switches between dark and light icons. Static flags
 * record which icon-switching approach still works, and isDarkModeSupported reads them to gate
 * setStatusBarColor and applyDarkMode. Once a call to applyDarkMode leaves a flag false, later
 * calls skip that approach. Every public method first offers its call to the hot-patch proxy and
 * returns the patch's result when one handles it.
 */
package app.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import app.api.StatusBarHelper;
import app.log3.AppLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public class StatusBarImpl implements StatusBarHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached height, where -1 means not yet read. A negative value from DeviceInfo is not kept as
     * a valid cache, so it is read again on the next call.
     */
    public static int statusBarHeight = -1;
    /**
     * These flags start true. The MIUI and generic flags are cleared when their attempt throws,
     * and they are set true only inside branches entered while they are already true, so a call
     * that ends with one false disables that approach from then on. flymeSupported is only read in
     * this class.
     */
    public static boolean miuiSupported = true;
    public static boolean flymeSupported = true;
    public static boolean osMSupported = true;

    @Override
    public int getStatusBarHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19857, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only a non-negative height stays cached; the cast requires ServiceRegistry.deviceInfo to
        // be a DeviceInfo.
        if (statusBarHeight < 0) {
            statusBarHeight = ((DeviceInfo) ServiceRegistry.deviceInfo).getStatusBarHeight();
        }
        return statusBarHeight;
    }

    @Override
    public boolean isImmersive(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 19855, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (activity == null) {
            return false;
        } else {
            // getWindow may return null, and isImmersiveWindow then answers false.
            return isImmersiveWindow(activity.getWindow());
        }
    }

    @Override
    public boolean isImmersiveWindow(Window window) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 19856, new Class[]{Window.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (window == null) {
            return false;
        } else {
            // Immersive here means three things together: the layout-fullscreen visibility bit,
            // the layout-stable bit, and the draws-system-bar-backgrounds window flag. If any one
            // is missing, or the attributes are null, the answer is false.
            if ((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0 || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) == 0 || window.getAttributes() == null || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean isDarkModeSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19839, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (osMSupported || (miuiSupported && ServiceRegistry.romChecker.isMiui()) || (flymeSupported && ServiceRegistry.romChecker.isFlyme())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setStatusBarColor(Activity activity, @ColorInt int color, boolean darkMode) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch proxy, while its declared class
        // stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Integer(color), new Byte(darkMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19844, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!isDarkModeSupported() || activity == null) {
            return false;
        } else {
            boolean applied = false;
            Window window = activity.getWindow();
            // A second proxy point for the window-level step lets a patch replace the window work
            // while the Activity null check and support check above still run.
            PatchProxyResult windowResult = PatchProxy.proxy(new Object[]{window, new Integer(color), new Byte(darkMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19845, new Class[]{Window.class, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
            if (windowResult.isSupported) {
                applied = (Boolean) windowResult.result;
            } else if (isDarkModeSupported() && window != null && applyDarkMode(window, darkMode)) {
                boolean translucentSupported;
                // Proxied as a static call with a null receiver; a patch that returns false here
                // leaves applied false.
                PatchProxyResult colorResult = PatchProxy.proxy(new Object[]{window, new Integer(color)}, null, changeQuickRedirect, true, 19846, new Class[]{Window.class, Integer.TYPE}, Boolean.TYPE);
                if (colorResult.isSupported) {
                    translucentSupported = (Boolean) colorResult.result;
                } else {
                    // To let setStatusBarColor take effect, the window must draw the system bar
                    // backgrounds and must not use the translucent status flag.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(color);
                    // Without a patch, this step always reports success.
                    translucentSupported = true;
                }
                if (translucentSupported) {
                    applied = true;
                }
            }
            return applied;
        }
    }

    @Override
    public boolean setDarkMode(Activity activity, boolean darkMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Byte(darkMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19847, new Class[]{Activity.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (activity == null) {
            return false;
        } else {
            // A null window from getActivity's getWindow makes applyDarkMode return false.
            return applyDarkMode(activity.getWindow(), darkMode);
        }
    }

    /**
     * On a MIUI ROM it tries the MIUI path first and returns true as soon as that path succeeds.
     * Otherwise, or when the MIUI path fails, it falls through to the generic visibility-bit path.
     * The result is that path's outcome, or false when dark-mode support is off or the window is
     * null.
     */
    public boolean applyDarkMode(Window window, boolean darkMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{window, new Byte(darkMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19848, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean supported = false;
        if (isDarkModeSupported() && window != null) {
            if (ServiceRegistry.romChecker.isMiui()) {
                boolean miuiApplied;
                PatchProxyResult miuiResult = PatchProxy.proxy(new Object[]{window, new Byte(darkMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19850, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE);
                if (miuiResult.isSupported) {
                    miuiApplied = (Boolean) miuiResult.result;
                } else if (miuiSupported) {
                    try {
                        View decorView = window.getDecorView();
                        int oldUiVisibility = decorView.getSystemUiVisibility();
                        int newUiVisibility;
                        if (darkMode) {
                            // The light-status-bar visibility bit draws dark icons; masking with
                            // its complement clears only that bit and keeps the others.
                            newUiVisibility = oldUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                            // The light-status-bar bit takes effect only over a drawn bar
                            // background without translucency, so only the dark-icon branch
                            // adjusts these window flags.
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        } else {
                            newUiVisibility = oldUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        }
                        decorView.setSystemUiVisibility(newUiVisibility);
                        miuiSupported = true;
                        miuiApplied = true;
                    } catch (Exception e) {
                        // The visibility-bit attempt failed, so the code falls back to a vendor
                        // extra-flag method found by reflection, which sets the flag back to true
                        // if it works.
                        miuiSupported = false;
                        AppLogger.logWarning(String.format("%s -> %s %s", "StatusBarUtil ", "MIUI setImmersionStatusBar1 Exception：", e));
                        try {
                            Class<?> layoutParams = window.getClass();
                            Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            // The flag is read from a static field, so the object passed to getInt
                            // is ignored.
                            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
                            Method setExtraFlags = layoutParams.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                            if (darkMode) {
                                setExtraFlags.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                            } else {
                                setExtraFlags.invoke(window, new Object[]{0, Integer.valueOf(darkModeFlag)});
                            }
                            miuiSupported = true;
                        } catch (Exception e2) {
                            miuiSupported = false;
                            AppLogger.logWarning(String.format("%s -> %s %s", "StatusBarUtil ", "MIUI setImmersionStatusBar2 Exception：", e2));
                        }
                        // After the first attempt failed, the result reflects only whether the
                        // reflection fallback worked.
                        miuiApplied = miuiSupported;
                    }
                } else {
                    miuiApplied = false;
                }
                if (miuiApplied) {
                    return true;
                }
            }
            ServiceRegistry.romChecker.isFlyme();
            PatchProxyResult osMResult = PatchProxy.proxy(new Object[]{window, new Byte(darkMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19849, new Class[]{Window.class, Boolean.TYPE}, Boolean.TYPE);
            if (osMResult.isSupported) {
                supported = (Boolean) osMResult.result;
            } else if (osMSupported) {
                try {
                    View decorView2 = window.getDecorView();
                    int oldUiVisibility2 = decorView2.getSystemUiVisibility();
                    // Unlike the MIUI branch, this path changes only the visibility bit and never
                    // touches the window flags.
                    decorView2.setSystemUiVisibility(darkMode ? oldUiVisibility2 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : oldUiVisibility2 & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    osMSupported = true;
                } catch (Exception e3) {
                    osMSupported = false;
                    AppLogger.logWarning(String.format("%s -> %s %s", "StatusBarUtil ", "OsM setImmersionStatusBar Exception：", e3));
                }
                // This is the outcome of this attempt, or false without any attempt when an
                // earlier call already disabled the path.
                supported = osMSupported;
            }
        }
        return supported;
    }

    @Override
    public boolean setTransparentStatusBar(Window window) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 19854, new Class[]{Window.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (window == null) {
            return false;
        } else {
            // The order clears translucency, then lays content out under the bar, then has the
            // window draw a fully transparent bar. This replaces all existing visibility bits.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Without a patch, any non-null window yields true.
            window.setStatusBarColor(Color.TRANSPARENT);
            return true;
        }
    }
}
