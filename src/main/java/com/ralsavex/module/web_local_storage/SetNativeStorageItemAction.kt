package com.ralsavex.module.web_local_storage

import webcontainer.ability.PlainLegacyAbility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the requested item to the native storage, then reports the result on the main thread.
 */
class SetNativeStorageItemAction(private val req: PlainLegacyAbility<WebLocalStorageAbility.Item>) {

    /**
     * The write runs on the caller's dispatcher; only the completion is moved to the main thread,
     * so storage work never blocks it.
     */
    suspend operator fun invoke() {
        val respond = WebLocalStorage.setNativeStorageItem(req.data.key, req.data.value)

        withContext(Dispatchers.Main) {
            SetNativeStorageItemBlock(req, respond).invoke()
        }
    }
}
