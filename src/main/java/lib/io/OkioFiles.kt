/*
 * Extension functions that open a File as an Okio Source or Sink and wrap either in a buffer,
 * chained as file.asSource().bufferedSource().
 */
@file:JvmName("OkioFiles")

package lib.io

import java.io.File
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import okio.Sink
import okio.Source

/**
 * Okio 的文件读写入口：文件 -> Source/Sink，再包一层缓冲
 */
fun File.asSource(): Source = Okio.source(this)

/**
 * 覆盖写：文件已存在时从头写起
 */
fun File.asSink(): Sink = Okio.sink(this)

fun Source.bufferedSource(): BufferedSource = Okio.buffer(this)

fun Sink.bufferedSink(): BufferedSink = Okio.buffer(this)
