package lib.common.club.business.mine.auth

import shared.sdk.hero.logic.result.dispatch.ResultDispatcher

/**
 * Checks a label answer of the profile page: a value passes to the action, a missing one (the
 * request failed) goes to the reject action.
 */
class AuthLabelsGate private constructor() {

    fun <T> check(value: T?, onPass: (T) -> Unit, onReject: () -> Unit) {
        ResultDispatcher.dispatch(value, onPass, onReject)
    }

    companion object {
        @JvmStatic
        val instance: AuthLabelsGate = AuthLabelsGate()
    }
}
