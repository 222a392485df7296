/*
 * Wraps one call to the fragment's processImageIfNeeded for the given uri and context as a suspend
 * step; ProcessImageCallbackTask runs it on Dispatchers.IO and passes the Uri it returns to its
 * callback.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.content.Context
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProcessImageSuspendTask(private val fragment: PreviewImageDetailFragment, private val uri: Uri, private val context: Context?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun invokeSuspend(`$result`: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(`$result`), this, changeQuickRedirect, false, 21640, arrayOf(Any::class.java), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result
        }
        return fragment.processImageIfNeeded(uri, context)
    }
}
