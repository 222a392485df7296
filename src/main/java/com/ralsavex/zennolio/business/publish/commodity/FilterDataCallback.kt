/*
 * Stores the filter items fetched for the publish-commodity tab in the view model's
 * commodityDataVoResult. Only a non-null successful body is posted. A null body, a thrown error
 * and a server failure emit nothing, so an observer gets no signal when the request does not
 * succeed.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class FilterDataCallback(
    fragment: Fragment,
    private val model: PublishCommodityViewModel,
) : ZZCallback<FilterDataVo>(fragment) {

    override fun onSuccess(vo: FilterDataVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false,
                9474,
                arrayOf(
                    FilterDataVo::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (vo != null) {
            // Each successful response replaces any earlier filter data on the event.
            model.commodityDataVoResult.value = vo
        }
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                9475,
                arrayOf(
                    Throwable::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

    }

    /**
     * Failures are dropped without posting anything, matching onError.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
