/*
 * Clears every stored privacy usage scene when the auth state listener reports a state whose enum
 * ordinal is 0 or 2.
 */
package app.permission.request

import privacy.auth.AuthStateListener
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.policy.AuthState

class AuthStateHandler2 : AuthStateListener {

    override fun onAuthStateChanged(authState: AuthState) {
        // Matching on ordinal ties this to AuthState's declaration order, so reordering that enum
        // changes which states clear scenes.
        when (authState.ordinal) {
            0, 2 -> {
                ZZPrivacyUsageScene.deleteAllScene()
            }
        }
    }
}
