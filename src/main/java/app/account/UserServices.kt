package app.account

import app.config.callback.LoginInfoService

/**
 * The signed-in user as the boot tasks read it: [user] is the login's user info (uid, ...).
 */
object UserServices {
    val user: LoginInfoService
        get() = LoginInfoService.getInstance()
}
