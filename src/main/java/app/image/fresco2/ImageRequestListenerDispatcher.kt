/*
 * Fans every Fresco RequestListener2 callback out to each listener in the shared listeners list,
 * after first running the BaseRequestListener2 behaviour through super. Each dispatch loops over a
 * fresh copy of the list, so a listener that adds or removes listeners while handling an event
 * does not change the loop in progress. A listener that throws is caught and its error passed to
 * Logger2.log, and the remaining listeners still get the event. requiresExtraMap is the exception:
 * it asks the listeners first and returns true as soon as one needs the extra map.
 */
package app.image.fresco2

import app.log.Logger2
import com.facebook.imagepipeline.listener.BaseRequestListener2
import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * Fresco 图片请求监听器分发器
 *
 * 功能：将所有 Fresco 图片请求事件分发给注册的多个监听器
 * 使用单例设计模式，确保全局唯一
 *
 * 支持的事件：
 * 1. 请求开始/成功/失败/取消
 * 2. Producer 阶段事件
 * 3. 最终数据源到达
 *
 */
object ImageRequestListenerDispatcher : BaseRequestListener2() {

    /**
     * Listeners are registered by adding to or removing from this list directly. An ArrayList
     * keeps insertion order, so listeners are called in the order they were added, and a listener
     * added twice receives each event twice.
     */
    @JvmField
    val listeners: MutableList<RequestListener2> = ArrayList()

    override fun onRequestCancellation(producerContext: ProducerContext) {
        super.onRequestCancellation(producerContext)
        // The loop walks a copy, not the list itself, so changes made to the list from inside a
        // callback do not raise ConcurrentModificationException here and only take effect from the
        // next event.
        for (listener in ArrayList(listeners)) {
            try {
                listener.onRequestCancellation(producerContext)
            } catch (throwable: Throwable) {
                // Catching Throwable here keeps one failing listener from stopping delivery to the
                // others and from propagating into the caller of this dispatcher.
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestCancellation err", throwable)
            }
        }
    }

    override fun onProducerEvent(
        producerContext: ProducerContext,
        producerName: String,
        eventName: String
    ) {
        super.onProducerEvent(producerContext, producerName, eventName)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onProducerEvent(producerContext, producerName, eventName)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerEvent err", throwable)
            }
        }
    }

    override fun onProducerFinishWithCancellation(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: Map<String, String>?
    ) {
        super.onProducerFinishWithCancellation(producerContext, producerName, extraMap)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onProducerFinishWithCancellation(producerContext, producerName, extraMap)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithCancellation err", throwable)
            }
        }
    }

    override fun onProducerFinishWithFailure(
        producerContext: ProducerContext,
        producerName: String?,
        t: Throwable?,
        extraMap: Map<String, String>?
    ) {
        // producerName, t and extraMap may be null and are handed on to each listener unchanged.
        super.onProducerFinishWithFailure(producerContext, producerName, t, extraMap)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onProducerFinishWithFailure(producerContext, producerName, t, extraMap)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithFailure err", throwable)
            }
        }
    }

    override fun onProducerFinishWithSuccess(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: Map<String, String>?
    ) {
        super.onProducerFinishWithSuccess(producerContext, producerName, extraMap)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onProducerFinishWithSuccess(producerContext, producerName, extraMap)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithSuccess err", throwable)
            }
        }
    }

    override fun onProducerStart(producerContext: ProducerContext, producerName: String) {
        super.onProducerStart(producerContext, producerName)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onProducerStart(producerContext, producerName)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerStart err", throwable)
            }
        }
    }

    /**
     * The failure parameter is already named throwable, so the catch below uses t to avoid
     * shadowing it.
     */
    override fun onRequestFailure(producerContext: ProducerContext, throwable: Throwable?) {
        super.onRequestFailure(producerContext, throwable)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onRequestFailure(producerContext, throwable)
            } catch (t: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestFailure err", t)
            }
        }
    }

    override fun onRequestStart(producerContext: ProducerContext) {
        super.onRequestStart(producerContext)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onRequestStart(producerContext)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestStart err", throwable)
            }
        }
    }

    override fun onRequestSuccess(producerContext: ProducerContext) {
        super.onRequestSuccess(producerContext)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onRequestSuccess(producerContext)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestSuccess err", throwable)
            }
        }
    }

    override fun onUltimateProducerReached(
        producerContext: ProducerContext,
        producerName: String,
        successful: Boolean
    ) {
        // The successful flag from the pipeline is passed through unchanged to every listener.
        super.onUltimateProducerReached(producerContext, producerName, successful)
        for (listener in ArrayList(listeners)) {
            try {
                listener.onUltimateProducerReached(producerContext, producerName, successful)
            } catch (throwable: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onUltimateProducerReached err", throwable)
            }
        }
    }

    /**
     * The loop stops at the first listener that answers true. For listeners [A returns false, B
     * returns true, C], the result is true and C is never asked.
     */
    override fun requiresExtraMap(producerContext: ProducerContext, producerName: String): Boolean {
        for (listener in ArrayList(listeners)) {
            try {
                if (listener.requiresExtraMap(producerContext, producerName)) {
                    return true
                }
            } catch (throwable: Throwable) {
                // A listener that throws is counted as not needing the map, and the loop goes on
                // to the next one.
                Logger2.log(30, "[FrescoImageRequestListener2] requiresExtraMap err", throwable)
            }
        }
        // This is reached when the list is empty or no listener returned true. In that case the
        // superclass decides the result.
        return super.requiresExtraMap(producerContext, producerName)
    }
}
