package lib.io.sink.util;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Okio helpers for request bodies that write through a sink of their own.
 */
public final class SinkHelper {

    private SinkHelper() {
    }

    /**
     * A buffered sink over the given sink (writes reach it when flushed or closed).
     */
    public static BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }
}
