package app.boot

import android.app.Application
import app.boot2.AppConfigBoot
import app.boot2.FrescoBoot
import app.boot2.ZpmBoot
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.zennolio.module.boot.WebViewBoot
import privacy.auth.AuthStateListener

/**
 * Start without privacy consent: the boot tasks do not run now but as soon as the policy is
 * granted, wherever that happens (LaunchActivity's dialog, the web revoke/grant ability, ...).
 * BootInitializer.init runs only once, so a grant after an explicit init does nothing more.
 * A refused start still launches and sends the launch requests, so what the main screen rests on starts
 * at once: the app context, the network, page tracking, images, the router and the web container's
 * config, so its pages open (the device readers stay behind the consent).
 */
fun BootFlags.lazyInitMain(application: Application) {
    val config = ModuleConfig.newBuilder().setApplication(application)
        .put("APP_CODE_NAME", "exampleapp").put("VERSION_NAME", "4.20.0").build()
    AppConfigBoot().execute2(config)
    NetworkBoot().execute2(config)
    ZpmBoot().execute2(config)
    FrescoBoot().execute2(config)
    ZZRouterInitializer().execute2(config)
    WebViewBoot().execute2(config)
    ZZPrivacyPolicy.addListener(object : AuthStateListener {
        override fun onAuthStateChanged(newAuthState: AuthState) {
            if (newAuthState == AuthState.GRANTED) {
                BootInitializer.init(application)
            }
        }
    })
}
