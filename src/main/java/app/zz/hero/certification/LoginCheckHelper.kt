package app.zz.hero.certification

import android.app.Activity
import app.config.callback.LoginInfoService
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserIdentity

/**
 * Checks the signed-in user's certification (login and member identity) and answers through one
 * of two callbacks.
 */
object LoginCheckHelper {

    /**
     * [onCertified] runs when every check asked for passes, [onUncertified] otherwise.
     * [needLogin]: the user must be logged in; [needMember]: the user's identity must be member or
     * member VIP.
     */
    @JvmStatic
    fun checkUserCertification(
        activity: Activity,
        onCertified: () -> Unit,
        onUncertified: () -> Unit,
        needLogin: Boolean,
        needMember: Boolean
    ) {
        if (activity.isFinishing) {
            return
        }
        val loggedIn = LoginInfoService.getInstance().isLoggedIn()
        val identity = UserIdentity.fromIdentity(UserPermissionHelper.getCurrentIdentity())
        val member = identity == UserIdentity.MEMBER || identity == UserIdentity.MEMBER_VIP
        if ((!needLogin || loggedIn) && (!needMember || member)) {
            onCertified()
        } else {
            onUncertified()
        }
    }
}
