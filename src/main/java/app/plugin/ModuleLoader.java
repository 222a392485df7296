package app.plugin;

import android.content.Context;

import java.util.List;

/**
 * Implementations turn a Context into the list of modules to register.
 */
public interface ModuleLoader {
    /**
     * @param context {@link Context}
     */
    void initialize(Context context);

    /**
     * Loads the modules.
     *
     * @param context {@link Context}
     * @return List<Module>
     */
    List<Module> loadModules(Context context);
}
