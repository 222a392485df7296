package com.ralsavex.zennolio.business.base.event

/**
 * 业务页面之间通过 EventBus 传递的事件，type 区分事件种类
 */
class BusEvent(val type: Int)
