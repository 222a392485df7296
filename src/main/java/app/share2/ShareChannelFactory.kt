/*
 * Static entry point that delegates channel creation to the given ChannelCreator.
 */
package app.share2

import kotlin.jvm.JvmStatic

/**
 * 工厂
 */
object ShareChannelFactory {
    @JvmStatic
    fun <T : ShareChannel> create(channelCreator: ChannelCreator<T>) : T {
        return channelCreator.createChannel()
    }
}
