package app.zz.hero.quote

import app.base.util.ServiceRegistry
import app.config.callback.LoginInfoService
import app.zz.hero.core.channel.filter.UserMemberChannelFilter

/**
 * Records, per uid, the member channel that the user's quotes are shown under.
 */
object UserChannelQuote {

    private const val KEY_PREFIX = "user_channel_quote_"

    @JvmStatic
    fun userChannelQuote(): String {
        val channel = UserMemberChannelFilter.getUserMemberChannelId()
        val uid = LoginInfoService.getInstance().getUid()
        if (!uid.isNullOrEmpty()) {
            ServiceRegistry.trueModeSwitch.putString(KEY_PREFIX + uid, channel)
        }
        return channel
    }
}
