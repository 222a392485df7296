/*
 * Delivers a privacy action to each registered listener on the main thread, copying the set into
 * an array first so delivery iterates a fixed snapshot; runCatching keeps one failing listener
 * from stopping the rest.
 */
package com.ralsavex.module.privacy.permission.common

import app.privacy.permission.event.PrivacyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PermissionEventBus {

    private val listeners by lazy {
        mutableSetOf<(PrivacyAction<*>) -> Unit>()
    }

    fun dispatch(event: PrivacyAction<*>) {
        val uniformSet: Set<(PrivacyAction<*>) -> Unit> = listeners
        // snapshot so listeners can change while the event is delivered
        val clonedListener = uniformSet.toTypedArray()
        GlobalScope.launch(Dispatchers.Main) {
            clonedListener.forEach {
                runCatching { it.invoke(event) }
            }
        }
    }
}
