/*
 * Turns the outcome of a request that returns a string into the view model's commodity post
 * result. Observers of that one stream see either an error with a code and message or a success
 * carrying the returned string.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PostCommodityStringCallback(fragment: Fragment, private val model: PublishCommodityViewModel) :
    ZZCallback<String>(fragment) {

    override fun onFail(respCode: Int, errMsg: String?) {
        model._postCommodityResult.value =
            ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
    }

    override fun onError(throwable: Throwable) {
        model._postCommodityResult.value = ComponentResource.error(-1, "网络异常，请稍后重试")
    }

    override fun onSuccess(data: String?) {
        val feedbackUrl = data
        // A null body becomes a success with an empty string, not an error, so observers must read
        // empty as no URL.
        model._postCommodityResult.value = ComponentResource.success(feedbackUrl ?: "")
    }
}
