package app.web.pagerefs

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

/**
 * Fields are read back only through the getters below, so each getter returns null while its field
 * is unset.
 */
open class PageRefParam : InvokeParam() {

    private var __zpm : String? = null
    private var refpagequery : String? = null
    private var refsubpageID : String? = null

    fun getZpm(): String? {
        return __zpm
    }

    fun getRefPageQuery() : String? {
        return refpagequery
    }

    fun getRefSubpageID() : String? {
        return refsubpageID
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
