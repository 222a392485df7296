package app.zz.hero.core.channel.filter

import com.ralsavex.zennolio.userpermission.UserPermissionHelper

/**
 * The member channel of the signed-in user (normal / member / memberVip), taken from the user's
 * permission identity and kept until the next login.
 */
object UserMemberChannelFilter {

    @Volatile
    private var channelId: String = ""

    @JvmStatic
    fun getUserMemberChannelId(): String {
        channelId = UserPermissionHelper.getCurrentIdentity()
        return channelId
    }
}
