/*
 * Generic producer of new values; ChannelCreator implements it.
 */
package app.share2

/**
 * 工厂
 */
interface Factory<T> {
    fun create() : T
}
