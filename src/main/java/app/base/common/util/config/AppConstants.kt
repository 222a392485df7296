package app.base.common.util.config

import app.dialog.promotion.ApiConstants

/**
 * Identity of this app as the hotfix service knows it.
 */
object AppConstants {
    /**
     * Platform id of the app, the same value sent as APP_T and the "t" cookie.
     */
    @JvmField
    val appType: String = ApiConstants.PLATFORM_IDENTIFY
}
