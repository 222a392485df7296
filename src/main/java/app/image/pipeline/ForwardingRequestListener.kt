/*
 * Fans out Fresco request and producer lifecycle callbacks to a shared list of RequestListener2
 * instances that other code fills through listeners. Every callback first runs the base
 * implementation, then walks a copy of the list, so changes made to the list during dispatch do
 * not disturb the loop. A listener that throws is logged and skipped, so the remaining listeners
 * still receive the event and the exception does not leave the callback. requiresExtraMap differs
 * from the rest: it stops at the first listener that answers true and otherwise defers to the base
 * class.
 */
package app.image.pipeline

import app.log.Logger2
import com.facebook.imagepipeline.listener.BaseRequestListener2
import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * 图片请求监听器转发
 */
internal object ForwardingRequestListener : BaseRequestListener2() {
    /**
     * Shared, publicly mutable target list; insertion order is the order in which every callback
     * reaches the listeners, and with an empty list each callback only runs the base behavior.
     */
    @JvmField
    val listeners: MutableList<RequestListener2> = ArrayList()

    override fun onUltimateProducerReached(producerContext: ProducerContext, producerName: String, successful: Boolean) {
        super.onUltimateProducerReached(producerContext, producerName, successful)

        // Iterates a copy so that a listener adding or removing entries while it is being called
        // causes no ConcurrentModificationException here and does not change who gets this event;
        // every callback below repeats this pattern.
        ArrayList(listeners).forEach {
            // Catching Throwable for each listener on its own isolates failures: one throwing
            // listener is logged and the following ones are still called.
            try {
                it.onUltimateProducerReached(producerContext, producerName, successful)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onUltimateProducerReached err", e)
            }
        }
    }

    override fun onRequestSuccess(producerContext: ProducerContext) {
        super.onRequestSuccess(producerContext)

        ArrayList(listeners).forEach {
            try {
                it.onRequestSuccess(producerContext)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestSuccess err", e)
            }
        }
    }

    override fun onProducerEvent(producerContext: ProducerContext, producerName: String, eventName: String) {
        super.onProducerEvent(producerContext, producerName, eventName)

        ArrayList(listeners).forEach {
            try {
                it.onProducerEvent(producerContext, producerName, eventName)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerEvent err", e)
            }
        }
    }


    override fun onRequestCancellation(producerContext: ProducerContext) {
        super.onRequestCancellation(producerContext)

        ArrayList(listeners).forEach {
            try {
                it.onRequestCancellation(producerContext)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestCancellation err", e)
            }
        }
    }

    /**
     * throwable is nullable and is handed to the listeners unchanged, null included.
     */
    override fun onRequestFailure(
        producerContext: ProducerContext,
        throwable: Throwable?
    ) {
        super.onRequestFailure(producerContext, throwable)

        ArrayList(listeners).forEach {
            try {
                it.onRequestFailure(producerContext, throwable)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestFailure err", e)
            }
        }
    }

    override fun onProducerStart(producerContext: ProducerContext, producerName: String) {
        super.onProducerStart(producerContext, producerName)

        ArrayList(listeners).forEach {
            try {
                it.onProducerStart(producerContext, producerName)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerStart err", e)
            }
        }
    }

    override fun onRequestStart(
        producerContext: ProducerContext
    ) {
        super.onRequestStart(producerContext)

        ArrayList(listeners).forEach {
            try {
                it.onRequestStart(producerContext)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onRequestStart err", e)
            }
        }
    }

    /**
     * Unlike the success and cancellation finish callbacks, producerName here is nullable and is
     * forwarded as received.
     */
    override fun onProducerFinishWithFailure(
        producerContext: ProducerContext,
        producerName: String?,
        throwable: Throwable?,
        extraMap: MutableMap<String, String>?
    ) {
        super.onProducerFinishWithFailure(producerContext, producerName, throwable, extraMap)

        ArrayList(listeners).forEach {
            try {
                it.onProducerFinishWithFailure(producerContext, producerName, throwable, extraMap)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithFailure err", e)
            }
        }
    }


    override fun onProducerFinishWithCancellation(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: MutableMap<String, String>?
    ) {
        super.onProducerFinishWithCancellation(producerContext, producerName, extraMap)

        ArrayList(listeners).forEach {
            try {
                it.onProducerFinishWithCancellation(producerContext, producerName, extraMap)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithCancellation err", e)
            }
        }
    }

    override fun onProducerFinishWithSuccess(
        producerContext: ProducerContext,
        producerName: String,
        extraMap: MutableMap<String, String>?
    ) {
        super.onProducerFinishWithSuccess(producerContext, producerName, extraMap)

        ArrayList(listeners).forEach {
            try {
                it.onProducerFinishWithSuccess(producerContext, producerName, extraMap)
            } catch (e: Throwable) {
                Logger2.log(30, "[FrescoImageRequestListener2] onProducerFinishWithSuccess err", e)
            }
        }
    }

    /**
     * Returns true as soon as one listener asks for the extra map, and later listeners are not
     * queried; with listeners [A returns false, B returns true, C], C is never called and the
     * result is true.
     */
    override fun requiresExtraMap(producerContext: ProducerContext, producerName: String): Boolean {

        ArrayList(listeners).forEach {
            try {
                if (it.requiresExtraMap(producerContext, producerName)) {
                    return true
                }
            } catch (e: Throwable) {
                // A listener that throws counts as not needing the map, and the scan goes on to
                // the next one.
                Logger2.log(30, "[FrescoImageRequestListener2] requiresExtraMap err", e)
            }
        }
        // Reached only when no listener answered true, including when the list is empty, so the
        // base class decides the result.
        return super.requiresExtraMap(producerContext, producerName)
    }
}
