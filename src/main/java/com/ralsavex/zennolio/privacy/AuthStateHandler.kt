/*
 * Stores the privacy-policy auth state in a key-value store and derives it from a legacy
 * permission flag when no known state is stored. After install runs, each state change reported to
 * the listener is written through saveAuthState. getAuthState persists any state it derives, so
 * later reads return the stored value directly. The grant timestamp is stamped the first time the
 * flag is seen and can only increase afterwards.
 */
package com.ralsavex.zennolio.privacy

import privacy.auth.AuthStateListener
import app.api.KeyValueStore
import app.base.util.ServiceRegistry
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy

object AuthStateHandler {
    /**
     * Resolved on first use, so the registry is not touched until a method reads or writes the
     * store.
     */
    private val sharePreference: KeyValueStore by lazy {
        ServiceRegistry.falseModeSwitch
    }

    val authStateListener = object : AuthStateListener {
        override fun onAuthStateChanged(authState: AuthState) {
            saveAuthState(authState)
        }
    }


    /**
     * Registers the listener that stores every later change of the privacy state.
     */
    fun install() {
        ZZPrivacyPolicy.addListener(authStateListener)
    }

    fun getSharePreferenceStore(): KeyValueStore {
        return sharePreference
    }

    fun getAuthState(): AuthState {
        val state =
            getSharePreferenceStore().getInt(
                "key_privacy_policy_auth_state",
                -100
            )
        when (state) {
            AuthState.GRANTED.state -> return AuthState.GRANTED
            AuthState.REFUSED.state -> return AuthState.REFUSED
            AuthState.UNDETERMINED.state -> return AuthState.UNDETERMINED
        }
        // A missing or unrecognised stored value skips the when and is replaced by a state derived
        // from the permission check, which is then saved.
        val permission = isPermissionGranted()

        if (permission) {
            saveAuthState(AuthState.GRANTED)
            return AuthState.GRANTED
        }

        saveAuthState(AuthState.UNDETERMINED)
        return AuthState.UNDETERMINED
    }

    fun saveAuthState(authState: AuthState) {
        getSharePreferenceStore().setInt("key_privacy_policy_auth_state", authState.state)
    }

    fun isPermissionGranted(): Boolean {
        val timestamp = getPermissionGrantedTimestamp()

        if (timestamp > 0) {
            // A grant recorded at or before this cut-off is not honoured
            return timestamp > 1626696000000
        } else {
            val granted = getSharePreferenceStore().getBoolean("key_privacy_permission", false)
            if (granted) {
                // Stamps the first sighting of the flag, so later calls take the timestamp branch
                // instead of reading the flag.
                savePermissionGrantedTimestamp(System.currentTimeMillis())
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun getPermissionGrantedTimestamp(): Long {
        return getSharePreferenceStore().getLong("key_privacy_permission_granted_timestamp", 0)
    }

    fun savePermissionGrantedTimestamp(timestamp: Long) {
        // Only a later time replaces the stored one: saving 500 over a stored 900 is ignored, so
        // the stamp only ever increases.
        if (timestamp > getPermissionGrantedTimestamp()) {
            getSharePreferenceStore()
                .setLongObject("key_privacy_permission_granted_timestamp", timestamp)
        }
    }
}
