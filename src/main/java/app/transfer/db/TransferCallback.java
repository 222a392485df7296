package app.transfer.db;

import androidx.annotation.Nullable;

/**
 * Type returned by the listener getters: builds the id (and thread name) of a transfer task from
 * its key and, for a chunk, its index.
 */
public interface TransferCallback {
    String buildName(String first, @Nullable String second);
}
