/*
 * Exposes a RouteBus instance through a single getter.
 */
package app.login.provider;

import com.ralsavex.zzrouter.vo.RouteBus;

public interface RouteBusProvider {
    public RouteBus getRouteBus();
}
