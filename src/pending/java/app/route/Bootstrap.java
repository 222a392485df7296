package app.route;

import app.config.ConfigInitializer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener list is copy-on-write, so RouteInstance.initialize iterates a snapshot while others may
 * add concurrently.
 */
public class Bootstrap extends ConfigInitializer {
    /**
     * Callbacks notified when {@link RouteInstance#initialize} has finished.
     */
    public static final List<ConfigInitializer.FinishCallback> listeners = new CopyOnWriteArrayList<>();
}
