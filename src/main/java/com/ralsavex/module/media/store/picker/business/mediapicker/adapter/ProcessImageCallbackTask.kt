package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.content.Context
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessImageCallbackTask(private val callback: (Uri?) -> Unit, private val fragment: PreviewImageDetailFragment, private val uri: Uri, private val context: Context?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun invokeSuspend(`$result`: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(`$result`), this, changeQuickRedirect, false, 21636, arrayOf(Any::class.java), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result
        }
        // Any exception other than cancellation during processing still reaches the callback with null, so the image falls
        // back to the cache file instead of staying on the spinner.
        try {
            // 切换到IO线程执行图片处理
            val resultUri = withContext(Dispatchers.IO) {
                // Heavy image processing runs on the IO dispatcher; the callback itself switches
                // back to the main thread.
                ProcessImageSuspendTask(fragment, uri, context).invokeSuspend(Unit)
            } as Uri?
            callback.invoke(resultUri)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null)
        }
        return Unit
    }
}
