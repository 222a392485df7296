/*
 * Marker interface with no methods; it extends RemoteCaller for createProxy.
 */
package app.remote.contract;

public interface RemoteService extends RemoteCaller {
}
