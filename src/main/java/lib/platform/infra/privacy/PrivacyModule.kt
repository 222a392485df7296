package lib.platform.infra.privacy

import android.app.Application

/**
 * Set-up of the privacy module: keeps the application its parts need later, e.g. to open the
 * permission-scene database on first use (PrivacyDatabaseHolder.getDatabase).
 */
object PrivacyModule {
    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
