/*
 * Holds the receivers for remote calls, keyed by service name; RemoteCallHandler creates its
 * single instance lazily and reads callers under the class lock.
 */
package app.remote;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallerRegistry {
    public static volatile CallerRegistry instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Map<String, List<Object>> callers;

    public CallerRegistry() {
        this.callers = new HashMap<>();
    }
}
