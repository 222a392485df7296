/*
 * Handles the response to a model-label list request. A non-null list is pushed into the view
 * model's _modelList. An exception, a failure code or a null list each end in a toast and leave
 * _modelList untouched. Every override first hands its arguments, its own number and its parameter
 * types to PatchProxy, and returns early when the result reports isSupported.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ModelListCallback constructor(owner: LifecycleOwner?, private val viewModel: PriceInquiryViewModel?) : ZZCallback<MutableList<PanGuModelLabelVo?>?>(owner) {

    companion object {
        /**
         * Static through JvmField, so code outside Kotlin can assign it; every PatchProxy check in
         * this class reads this one field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 2911, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        CommonUtils.showErrorToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 2910, arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The server's message is shown as given; respCode is not inspected.
        CommonUtils.showToastMessage(errMsg)
    }

    override fun onSuccess(t: MutableList<PanGuModelLabelVo?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2912, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // The cast only changes the static type; null elements inside the response list are not
        // filtered out.
        val list = t as List<PanGuModelLabelVo>?
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 2909, arrayOf(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only a null list counts as a failure; an empty list is still published to _modelList.
        if (list == null) {
            CommonUtils.showErrorToast()
        } else {
            viewModel!!._modelList.setValue(list)
        }
    }
}
