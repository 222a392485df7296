/*
 * A process-wide holder that publishes FaceUrlCacheBeanVo updates. postFaceUrl writes to
 * faceUrlData, and observers read through faceUrlLiveData, a read-only view of the same object.
 */
package i.d0.e.l.facecache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.helper.vo.FaceUrlCacheBeanVo

object FaceUrlCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val faceUrlData = MutableLiveData<FaceUrlCacheBeanVo>()

    // Read-only view of faceUrlData
    @JvmField
    val faceUrlLiveData: LiveData<FaceUrlCacheBeanVo> = faceUrlData

    fun postFaceUrl(level: FaceUrlCacheBeanVo) {
        if (PatchProxy.proxy(arrayOf(level), this, changeQuickRedirect, false, 12498, arrayOf(FaceUrlCacheBeanVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // Assigning value is a synchronous LiveData set, so it must run on the main thread;
        // observers receive only the latest value.
        faceUrlData.value = level
    }
}
