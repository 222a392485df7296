package app.ext

import okio.BufferedSink
import okio.Okio
import okio.Sink

/**
 * Wraps the sink in a buffer, so small writes reach it in segments.
 */
fun Sink.buffer(): BufferedSink = Okio.buffer(this)
