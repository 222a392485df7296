/*
 * Mutable data holders without behaviour: AppConfig keeps a name, an enabled flag and an
 * Application, and the nested Options adds a debug flag to those same three fields.
 */
package app.base.context;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

public class AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public boolean enabled;
    public Application application;

    public static class Options {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public boolean enabled;
        public Application application;
        public boolean debug;
    }
}
