/*
 * Process-wide static state: the Application recorded by register, an initialized flag that
 * register sets, and a shared ConfigFlags. All state lives in static fields, and INSTANCE carries
 * none of its own.
 */
package app.global;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

import org.jetbrains.annotations.NotNull;

public final class GlobalState {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NotNull
    public static final GlobalState INSTANCE = new GlobalState();

    public static Application application = null;

    /**
     * Stays false, and application stays null, until register runs.
     */
    public static boolean initialized = false;

    @NotNull
    public static ConfigFlags flags = new ConfigFlags();

    /**
     * Records the process's application and marks the state as set up.
     */
    public static void register(Application app) {
        application = app;
        initialized = true;
    }
}
