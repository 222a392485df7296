/*
 * Wraps the request's sink and forwards each write, then reports the running byte count to the
 * body's listener once the bytes have been passed on.
 */
package app.upload.body

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

//自定义的sink
internal class CountingSink(sink: BufferedSink, private val requestBody: ProgressRequestBody) :
    ForwardingSink(sink) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var totalLength: Long = 0L
    private var writtenLength: Long = 0L

    override fun write(source: Buffer, byteCount: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(source, byteCount),
                this,
                changeQuickRedirect,
                false,
                22330,
                arrayOf<Class<*>>(Buffer::class.java, Long::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.write(source, byteCount)

        // The total is fetched lazily on the first write and then cached. A contentLength of 0 is
        // re-read on each write, while -1 stays -1.
        if (totalLength == 0L) {
            totalLength = requestBody.contentLength()
        }

        // Counts from this sink's creation, so the new sink built on each writeTo restarts
        // progress at zero.
        writtenLength += byteCount
        requestBody.listener?.onProgress(totalLength, writtenLength)
    }
}
