/*
 * Invoked as a suspend function with a coroutine scope, it writes the given storage list into the
 * model's original-data holder and does not use the scope.
 */
package com.ralsavex.module.webview.debugger.plugin.nativestorage

import debugger.plugin.storage.StorageData
import kotlinx.coroutines.CoroutineScope

class StorageViewModelLoadData(
        private val model: StorageViewModel,
        private val data: List<StorageData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._originalData.value = data
    }

}
