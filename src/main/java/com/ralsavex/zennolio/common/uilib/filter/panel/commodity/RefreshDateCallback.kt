/*
 * Receives the network reply carrying the category cache refresh value and copies its refreshDate
 * into the panel's cacheHours. Failure and error replies leave cacheHours as it was. Each handler
 * with a PatchProxy check returns early when the hook reports the call as supported.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.RefreshCateCacheVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class RefreshDateCallback(
    private val panel: FilterItemCommodityPanel
) : ZZCallback<RefreshCateCacheVo>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess(data: RefreshCateCacheVo?) {
        if (PatchProxy.proxy(
                arrayOf(data),
                this,
                changeQuickRedirect,
                false,
                13041,
                arrayOf(RefreshCateCacheVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null body keeps the previous cacheHours.
        if (data != null) {
            panel.cacheHours = data.refreshDate
        }
    }

    /**
     * The response code and message are not used, so a failed request changes nothing on the
     * panel.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
    }

    /**
     * Apart from the PatchProxy check, the throwable is not used, and the panel is not touched.
     */
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(throwable),
                this,
                changeQuickRedirect,
                false,
                13042,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

    }
}
