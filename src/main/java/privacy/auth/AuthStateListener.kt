/*
 * Callback that receives the new AuthState whenever authorization changes.
 */
package privacy.auth

import com.ralsavex.module.privacy.policy.AuthState

/**
 * 授权状态监听器
 */
interface AuthStateListener {

    fun onAuthStateChanged(newAuthState: AuthState)

}
