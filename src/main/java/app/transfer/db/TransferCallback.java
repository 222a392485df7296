package app.transfer.db;

/**
 * Marker type returned by the listener getters; it declares no methods.
 */
public interface TransferCallback {
}
