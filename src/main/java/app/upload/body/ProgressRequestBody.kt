/*
 * Wraps a MultipartBody so its upload progress can be observed, taking length and type straight
 * from the wrapped body. writeTo wraps the target sink in a CountingSink, buffers it, writes the
 * multipart content through it and flushes. The CountingSink calls listener.onProgress after each
 * write.
 */
package app.upload.body

import okio.Okio.buffer
import okhttp3.MultipartBody
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink

//监听写入服务器进度
internal class ProgressRequestBody(
    val multipartBody: MultipartBody,
    val listener: ProgressListener?
) : RequestBody() {

    /**
     * Called with the cumulative count after each chunk passes the counting sink, possibly many
     * times per upload. The total is whatever contentLength returned.
     */
    interface ProgressListener {
        fun onProgress(
            totalLength: Long,//总共上传的字节数
            currentLength: Long//当前已经上传的字节数
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var bufferedSink: BufferedSink? = null

    override fun contentLength(): Long {
        // Delegating keeps the total that OkHttp sees identical to the total that CountingSink
        // reports.
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            22327,
            arrayOf<Class<*>>(),
            Long::class.java
        )
        // 返回实际长度
        return if (proxyResult.isSupported) (proxyResult.result as Long)
        else multipartBody.contentLength()
    }

    override fun contentType(): MediaType? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            22326,
            arrayOf<Class<*>>(),
            MediaType::class.java
        )
        // 返回请求体的类型
        return if (proxyResult.isSupported) proxyResult.result as MediaType?
        else multipartBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(sink),
                this,
                changeQuickRedirect,
                false,
                22328,
                arrayOf<Class<*>>(BufferedSink::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // A counting sink around this call's target: a body sent again (the 5xx retry) must not
        // write into the first call's closed sink.
        var buffered: BufferedSink? = null

        if (buffered == null) {
            // A patch may supply its own ForwardingSink here in place of CountingSink.
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(sink),
                this,
                changeQuickRedirect,
                false,
                22329,
                arrayOf<Class<*>>(BufferedSink::class.java),
                ForwardingSink::class.java
            )
            buffered = buffer(
                if (proxyResult.isSupported) proxyResult.result as ForwardingSink
                else CountingSink(sink, this)
            )

            bufferedSink = buffered
        }

        // All multipart bytes pass through the counting wrapper, which drives the progress
        // callbacks; a null listener only skips reporting.
        multipartBody.writeTo(buffered)

        //必须调用flush，否则最后一部分数据可能不会被写入
        buffered.flush()
    }
}
