/*
 * Service interface that exposes a shared default MainProcessChecker instance.
 */
package app.process;

import app.base.util.ServiceRegistry;

public interface DialogApi extends ServiceRegistry {
    MainProcessChecker DEFAULT = new MainProcessChecker();
}
