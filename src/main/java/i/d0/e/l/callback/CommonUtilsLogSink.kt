/*
 * Implements LogSink by showing messages as toasts through CommonUtils: errors go through
 * showToastMessage and warnings through showToastAlt. The tag comes from CommonUtils.getUid2.
 */
package i.d0.e.l.callback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.util.CommonUtils

class CommonUtilsLogSink : LogSink {
    override fun logError(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 12522, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        CommonUtils.showToastMessage(message)
    }

    override fun logWarn(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 12521, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        CommonUtils.showToastAlt(message)
    }

    /**
     * The tag is computed on every read rather than cached, so it follows whatever getUid2 returns
     * at that moment, unless PatchProxy supplies a value.
     */
    override val tag: String
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12520, arrayOf(), String::class.java)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as String
            } else CommonUtils.getUid2()
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
