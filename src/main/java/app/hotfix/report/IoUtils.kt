/*
 * File and network helpers for patch jars. Both the copy and the download write through an output
 * stream that is closed in a finally block by closeQuietly, which prints and swallows close
 * errors. Failures are returned rather than thrown: a Boolean from the copy, and a Pair of flag
 * and cause from the download.
 */
package app.hotfix.report

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

object IoUtils {
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * Copies the stored patch jar to the path the patch is loaded from; false when the source is
     * missing or the copy fails.
     */
    fun copyLocalPatchToTemp(src: File, dst: File): Boolean {
        if (!src.exists() || !src.isFile) {
            return false
        }
        var input: InputStream? = null
        var output: OutputStream? = null
        return try {
            // The result of mkdirs is ignored; if the directory cannot be made, FileOutputStream
            // throws and the catch returns false.
            dst.parentFile?.mkdirs()
            input = FileInputStream(src)
            // Opened without append, so an existing file at dst is truncated and overwritten.
            output = FileOutputStream(dst)
            input.copyTo(output)
            output.flush()
            true
        } catch (th: Throwable) {
            th.printStackTrace()
            false
        } finally {
            closeQuietly(input)
            closeQuietly(output)
        }
    }

    /**
     * Downloads url into file; the first value is the success flag, the second the failure, if any.
     */
    fun downloadFile(url: String?, file: File): Pair<Boolean, Throwable?> {
        // A null or empty url returns failure without sending a request.
        if (url.isNullOrEmpty()) {
            return Pair(false, IllegalArgumentException("empty url"))
        }
        var output: OutputStream? = null
        return try {
            // A new OkHttpClient per call; execute blocks the calling thread until the response
            // arrives.
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            // use closes the response on every exit, including the early return for a non-success
            // code.
            response.use {
                if (!it.isSuccessful) {
                    // Returned before the file is opened, so the target is left untouched and
                    // output is still null in finally.
                    return Pair(false, IllegalStateException("http ${it.code()}"))
                }
                file.parentFile?.mkdirs()
                output = FileOutputStream(file)
                // A null body throws here, and the catch returns that throwable as the failure
                // cause.
                it.body()!!.byteStream().copyTo(output!!)
                output!!.flush()
            }
            Pair(true, null)
        } catch (th: Throwable) {
            th.printStackTrace()
            Pair(false, th)
        } finally {
            closeQuietly(output)
        }
    }
}
