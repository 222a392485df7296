/*
 * Collects plugin modules into an instance map keyed by each module's class. The constructor fills
 * the map once, and later register calls can add more.
 */
package app.route;

import android.content.Context;

import app.plugin.Module;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ModuleRegistry {
    public Map<Class<?>, Module> modulesByClass = new HashMap<Class<?>, Module>();

    public static Map<Class<?>, Module> __modulesByClass = new HashMap<Class<?>, Module>();

    public static Map<Class<?>, Object> instancesByClass = new HashMap<Class<?>, Object>();

    public ModuleRegistry(List<Module> modules, Context context) {
        register(modules, context);
    }

    public void register(List<Module> modules, Context context) {
        if (modules == null) {
            return;
        }
        for (Module module : modules) {
            // A null element throws NullPointerException, and modules stored before it stay in the
            // map. A later module of the same class replaces the earlier one.
            Objects.requireNonNull(module);
            // Each module is stored under its own class.
            Class<?> key = module.getClass();
            modulesByClass.put(key, module);
        }
    }
}
