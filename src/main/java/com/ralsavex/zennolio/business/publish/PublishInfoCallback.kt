/*
 * Receives the response to the publish info request and writes it into the view model's LiveData.
 * Failure codes and thrown errors both set null, so observers see a failure the same way as
 * missing data.
 */
package com.ralsavex.zennolio.business.publish

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.publish.vo.PublishInfoVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 发布页信息回调
 */
class PublishInfoCallback(owner: LifecycleOwner, private val model: PublishViewModel) :
    ZZCallback<PublishInfoVo>(owner) {

    /**
     * A successful call can still carry a null body, which is passed on unchanged.
     */
    override fun onSuccess(vo: PublishInfoVo?) {
        model._publishInfoResp.value = vo
    }

    /**
     * respCode and errMsg are dropped; only null reaches observers.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        model._publishInfoResp.value = null
    }

    override fun onError(throwable: Throwable) {
        model._publishInfoResp.value = null
    }
}
