package lib.platform.channel

import android.content.Context
import app.channel.ChannelReader

/**
 * Holds the install channel of the app, read once from the installed APK by [init].
 */
class ChannelManager private constructor() {
    @Volatile
    var channel: String? = null
        private set

    fun init(context: Context) {
        channel = ChannelReader.getChannel(context.applicationContext ?: context)
    }

    companion object {
        private val INSTANCE = ChannelManager()

        @JvmStatic
        fun getInstance(): ChannelManager = INSTANCE
    }
}
