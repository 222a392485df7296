package shared.sdk.hero.logic.result.dispatch

/**
 * Hands a request result to one of two callbacks: onResult with the value when there is one,
 * onEmpty when the result is null.
 */
object ResultDispatcher {

    @JvmStatic
    fun <T> dispatch(result: T?, onResult: (T) -> Unit, onEmpty: () -> Unit) {
        if (result != null) {
            onResult(result)
        } else {
            onEmpty()
        }
    }
}
