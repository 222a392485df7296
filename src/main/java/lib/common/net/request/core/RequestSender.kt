/*
 * Passes each NetRequest unchanged to EventBusHelper.post. Send returns nothing, so no result
 * comes back from it.
 */
package lib.common.net.request.core

import app.net.request.EventBusHelper
import app.net.request.NetRequest

/**
 * 发送请求：把请求事件投递到应用的 EventBus 上，由处理该请求类型的模块执行，结果经请求自身的回调返回
 */
object RequestSender {
    @JvmStatic
    fun send(request: NetRequest) {
        EventBusHelper.post(request)
    }
}
