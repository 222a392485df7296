/*
 * Marker interface with no methods; createProxy accepts only its subtypes.
 */
package app.remote.contract;

public interface RemoteCaller {
}
