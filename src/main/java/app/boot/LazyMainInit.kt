package app.boot

import android.app.Application
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import privacy.auth.AuthStateListener

/**
 * Start without privacy consent: the boot tasks do not run now but as soon as the policy is
 * granted, wherever that happens (LaunchActivity's dialog, the web revoke/grant ability, ...).
 * BootInitializer.init runs only once, so a grant after an explicit init does nothing more.
 */
fun BootFlags.lazyInitMain(application: Application) {
    ZZPrivacyPolicy.addListener(object : AuthStateListener {
        override fun onAuthStateChanged(newAuthState: AuthState) {
            if (newAuthState == AuthState.GRANTED) {
                BootInitializer.init(application)
            }
        }
    })
}
