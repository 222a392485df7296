/*
 * Builds share channels by reflection from a class, handing each new instance a back-reference to
 * this creator and a fresh reporter keyed by scene and type.
 */
package app.share2

import com.ralsavex.module.share.ShareReport

/**
 * 默认工厂
 */
class ChannelCreator<T : ShareChannel>(scene: String, type: String, channel: Class<T>) : Factory<T> {
    val scene: String
    val type: String
    val channel: Class<T>

    init {
        this.scene = scene
        this.type = type
        this.channel = channel
    }

    fun createChannel() : T {
        // newInstance needs a no-argument constructor on the channel class.
        val instance = channel.newInstance()
        instance.creator = this
        instance.channelReporter = ShareReport.ChannelReporter(scene, type)
        return instance
    }

    override fun create(): T {
        return createChannel()
    }
}
