package com.ralsavex.module.web_local_storage

import webcontainer.ability.PlainLegacyAbility

/**
 * Completes the request with code 0 on success and -1 on failure.
 */
class SetNativeStorageItemBlock(private val req: PlainLegacyAbility<WebLocalStorageAbility.Item>, private val success: Boolean) {

    /**
     * Completion carries only a code, no payload; the caller can tell success from failure but not
     * the cause.
     */
    operator fun invoke() {
        req.completeWithCode(if (success) 0 else -1)
    }
}
