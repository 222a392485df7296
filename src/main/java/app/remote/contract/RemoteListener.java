/*
 * Marker interface with no methods; it extends RemoteCaller for createProxy.
 */
package app.remote.contract;

public interface RemoteListener extends RemoteCaller {
}
