/*
 * Wraps a Kotlin function as an RxJava Action1 and passes each value on unchanged.
 */
package app.filter.commodity.listener

/**
 * @Description : 将回调的值转交给函数
 */
class CommodityCallbackAction(val callback: (Any?) -> Unit) : rx.functions.Action1<Any?> {
	override fun call(value: Any?) {
		callback(value)
	}
}
