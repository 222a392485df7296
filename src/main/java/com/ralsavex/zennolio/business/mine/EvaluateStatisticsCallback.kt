/*
 * Feeds the result of a request for EvaluateStatisticsVo into MineViewModel's
 * _evaluateStatisticsVo. It shows no messages: onError and onFail both just reset the field to
 * null. As a result, readers of the field see a failed load the same way as a success that carried
 * no body. Before doing anything, each override lets PatchProxy divert the call to a Robust patch.
 */
package com.ralsavex.zennolio.business.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.EvaluateStatisticsVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class EvaluateStatisticsCallback(fragment: BaseFragment, private val viewModel: MineViewModel): ZZCallback<EvaluateStatisticsVo>(fragment) {
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 7134, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._evaluateStatisticsVo.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // respCode is boxed with Integer.valueOf for the argument array, while Integer.TYPE still
        // describes the primitive int parameter.
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 7133, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel._evaluateStatisticsVo.value = null
    }

    override fun onSuccess(t: EvaluateStatisticsVo?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 7135, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val statistics = t
        if (!PatchProxy.proxy(arrayOf(statistics), this, changeQuickRedirect, false, 7132, arrayOf<Class<*>>(EvaluateStatisticsVo::class.java), Void.TYPE).isSupported) {
            viewModel._evaluateStatisticsVo.value = statistics
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
