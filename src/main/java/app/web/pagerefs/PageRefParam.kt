/*
 * Extends InvokeParam with three private nullable strings, each readable only through a property
 * that has no setter, and holds a static hook for the Robust patch framework.
 */
package app.web.pagerefs

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

open class PageRefParam : InvokeParam() {

    private var __zpm : String? = null
    private var refpagequery : String? = null
    private var refsubpageID : String? = null

    val zpm: String?
        get() = __zpm

    val refPageQuery: String?
        get() = refpagequery

    val refSubpageID: String?
        get() = refsubpageID

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
