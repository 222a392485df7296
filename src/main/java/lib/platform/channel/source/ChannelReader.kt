package lib.platform.channel.source

import lib.platform.channel.ChannelManager

/**
 * Read side of the channel: the value [ChannelManager.init] read from the APK, or null before it ran.
 */
class ChannelReader private constructor() {

    fun getChannel(): String? = ChannelManager.getInstance().channel

    companion object {
        private val INSTANCE = ChannelReader()

        @JvmStatic
        fun getInstance(): ChannelReader = INSTANCE
    }
}
