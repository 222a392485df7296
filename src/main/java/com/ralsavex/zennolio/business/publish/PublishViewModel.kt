/*
 * Holds the publish page data. getPublishPageInfoReq sends queryButtonList, and
 * PublishInfoCallback writes the result, or null on failure, into _publishInfoResp, which
 * observers read through publishInfoResp.
 */
package com.ralsavex.zennolio.business.publish

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.publish.vo.PublishInfoVo
import publish.api.PublishApi
import app.callback2.ZZCallHolder

/**
 * 发布页数据
 */
class PublishViewModel : ViewModel() {

    /**
     * Internal so that PublishInfoCallback, in the same module, can assign values, while outside
     * callers get only the read-only LiveData.
     */
    internal val _publishInfoResp = MutableLiveData<PublishInfoVo?>()
    val publishInfoResp: LiveData<PublishInfoVo?> get() = _publishInfoResp

    /**
     * Every call sends a new request, and the lifecycleOwner goes to the callback rather than
     * being kept here.
     */
    fun getPublishPageInfoReq(lifecycleOwner: LifecycleOwner) {
        ZZCallHolder.create(PublishApi::class.java).queryButtonList().enqueue(
            PublishInfoCallback(lifecycleOwner, this)
        )
    }
}
