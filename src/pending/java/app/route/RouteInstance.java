/*
 * Builds and caches route instances, each pairing a ConfigSource with a ModuleRegistry. initialize
 * registers both URL resolvers and loads the shared module list once. It then replaces the
 * instance for the config's identifier and fires the Bootstrap finish callbacks.
 */
package app.route;

import android.content.Context;

import app.config.ConfigInitializer;
import app.config.ConfigSource;
import app.config.ContextHolder;
import app.config.ResolverRegistry;
import app.config.crypto.ServiceOptions;
import app.plugin.Module;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteInstance extends ContextHolder {
    /**
     * Stays null until initialize loads it. An instance built before then gets no shared modules,
     * because ModuleRegistry ignores a null list.
     */
    public static List<Module> modules;

    public static String defaultKey;

    public final ConfigSource config;

    public final ModuleRegistry registry;

    public RouteInstance(ConfigSource config) {
        this.config = config;
        this.registry = new ModuleRegistry(modules, config.getContext());
        // Option-specific modules are registered after the shared ones, so a module of the same
        // class replaces the shared one.
        if (config instanceof ServiceOptions) {
            this.registry.register(((ServiceOptions) config).modules, config.getContext());
        }
    }

    public static final Map<String, ContextHolder> instances = new HashMap<String, ContextHolder>();

    public static synchronized void initialize(Context context, ConfigSource config) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        Map<String, ResolverRegistry.ValueResolver> resolvers = ResolverRegistry.resolvers;
        resolvers.put("/agcgw/url", new HmsUrlResolver());
        resolvers.put("/agcgw/backurl", new BackupUrlResolver());
        if (modules == null) {
            modules = new com.huawei.agconnect.core.a.c_2(context).a();
        }

        // forceNew is true, so a repeated initialize replaces the cached instance for that
        // identifier instead of reusing it.
        getOrCreateInstance(config, true);

        defaultKey = "DEFAULT_INSTANCE";
        for (ConfigInitializer.FinishCallback listener : Bootstrap.listeners) {
            listener.onFinish();
        }
    }

    public static synchronized ContextHolder getOrCreateInstance(ConfigSource config, boolean forceNew) {
        String name = config.getIdentifier();
        ContextHolder instance = instances.get(name);
        // Example: with forceNew false, two calls whose configs share an identifier return the
        // same object. With forceNew true, each call builds a new one.
        if (instance == null || forceNew) {
            instance = new RouteInstance(config);
            instances.put(name, instance);
        }
        return instance;
    }

    public static synchronized ContextHolder findInstance(String region) {
        ContextHolder r = instances.get(region);
        if (r == null && ("DEFAULT_INSTANCE".equals(region))) {

        }
        return r;
    }

    @Override
    public ConfigSource getConfig() {
        return this.config;
    }

    @Override
    public Context getAppContext() {
        return this.config.getContext();
    }
}
