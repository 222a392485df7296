/*
 * A cross-page event bus for web pages. onEvent saves the caller's request and adds this instance
 * to a set that every instance shares through the companion object. emitEvent, called from any
 * page, walks that set and passes its args to each listener. A resumed listener delivers the event
 * at once through its saved request; a paused one queues it and sends the queue in order on
 * onResume. offEvent drops the saved request and the queue, and onDetach removes the instance from
 * the shared set.
 */
package com.ralsavex.module.webview.common.ability.app.callback

import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class EventBusAbility : WebContainerBridge(), AbilityLifecycle {

    /**
     * Holds maps that dispatchEvent queued while the page was paused; onResume delivers them and
     * then clears the list, and offEvent also clears it.
     */
    private val eventArgsDelegate: MutableList<Map<String, Any>> by lazy { mutableListOf() }

    /**
     * Set by onEvent; every delivered event reuses this one request, so dispatchEvent does nothing
     * while it is null.
     */
    private var eventReq: PlainLegacyAbility<InvokeParam>? = null

    private val eventArgs: MutableList<Map<String, Any>>
        get() = eventArgsDelegate

    companion object {
        private fun getEventBusAbilities(): MutableSet<EventBusAbility> {
            return eventBusAbilitiesDelegate
        }

        // Every attached instance that registered a listener via onEvent
        private val eventBusAbilitiesDelegate: MutableSet<EventBusAbility> by lazy { mutableSetOf() }
    }

    class EmitEventParam(
        val args: Map<String, Any>? = null
    ) : InvokeParam()

    private var isResume = false

    @AbilityMethodForWeb(param = EmitEventParam::class)
    fun emitEvent(req: PlainLegacyAbility<EmitEventParam>) {
        // Without a callback the method returns before notifying anyone and never completes req.
        req.data.callback ?: return
        // If this instance has registered, it is in the set too, so a page also receives the
        // events it emits.
        for (item in getEventBusAbilities()) {
            item.dispatchEvent(req.data.args)
        }
        req.complete()
    }

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun offEvent(req: PlainLegacyAbility<InvokeParam>) {
        eventReq = null
        eventArgs.clear()
        req.completeWithMessage(0, "注销事件监听成功")
    }

    override fun onDetach() {
        super.onDetach()
        getEventBusAbilities().remove(this)
    }

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun onEvent(eventReq: PlainLegacyAbility<InvokeParam>) {
        if (!isAttached) return
        eventReq.data.callback ?: return
        this.eventReq = eventReq
        // Because this is a set, calling onEvent twice adds the instance only once, and the second
        // request replaces the first.
        getEventBusAbilities().add(this)
    }

    override fun onPause() {
        isResume = false
    }

    override fun onResume() {
        isResume = true
        // Deliver events that arrived while the page was paused
        for (eventArgs in eventArgs) {
            eventReq?.completeWithParamMap(0, null, eventArgs)
        }
        eventArgs.clear()
    }

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onStart() {}

    override fun onStop() {}

    private fun dispatchEvent(eventArgs: Map<String, Any>?) {
        // An EmitEventParam with no args gives null here, which is neither delivered nor queued.
        if (eventReq == null || eventArgs == null) return
        // isResume starts false, so events that arrive before the first onResume are queued.
        if (isResume) {
            eventReq?.completeWithParamMap(0, null, eventArgs)
        } else {
            this.eventArgs.add(eventArgs)
        }
    }
}
