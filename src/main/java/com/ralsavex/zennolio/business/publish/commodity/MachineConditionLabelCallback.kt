/*
 * Takes the label list out of a MatchConditionList response and posts it to the view model's
 * machineConditionLabelVo. Errors and failures are ignored. A null body or a null inner list also
 * posts nothing, so observers keep whatever labels they already had.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.MatchConditionList
import com.ralsavex.module.network.retrofitzz.ZZCallback

class MachineConditionLabelCallback(
    fragment: Fragment,
    private val model: PublishCommodityViewModel,
) : ZZCallback<MatchConditionList>(fragment) {

    override fun onSuccess(vo: MatchConditionList?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false,
                9484,
                arrayOf(
                    MatchConditionList::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Both the body and its matchConditionList may be null, and either case skips the post. An
        // empty list is still posted.
        vo?.matchConditionList?.let {
            model.machineConditionLabelVo.value = it
        }
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                9485,
                arrayOf<Class<*>>(
                    Throwable::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
