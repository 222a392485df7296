package app.util

import java.io.File
import okio.BufferedSink
import okio.Okio
import okio.Sink

/**
 * okio helpers in the extension form the callers use (Java: CoroutineExtKt.buffer(CoroutineExtKt.sink(file))).
 */
fun Sink.buffer(): BufferedSink = Okio.buffer(this)

fun File.sink(): Sink = Okio.sink(this)
