/*
 * Contract for receiving scene start and end, paired action data, and location notifications.
 */
package lego.callback

interface NativeCallback{

    fun notifyStart(scene: String)

    fun notifyEnd(scene: String)

    fun notifyPair(action: String, data: String)

    fun notifyLocation(latitude: Double, longitude: Double)
}
