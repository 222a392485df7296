package shared.lib.app.module.mine.util

import shared.sdk.hero.logic.result.dispatch.ResultDispatcher

/**
 * Hands a profile request's result to the success callback when there is a value, else to the
 * failure callback (the built [ResultDispatcher] does the dispatch).
 */
object ResultHandler {

    @JvmStatic
    fun <T> handle(result: T?, onSuccess: (T) -> Unit, onFailure: () -> Unit) {
        ResultDispatcher.dispatch(result, onSuccess, onFailure)
    }
}
