/*
 * Deprecated marker interface that declares no methods at all.
 */
package app.common.api;

@Deprecated
public interface ReservedMarker {
}
