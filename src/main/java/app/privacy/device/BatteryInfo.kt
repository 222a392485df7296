/*
 * Holds one battery reading: level, scale, voltage, status and a charging flag.
 */
package app.privacy.device

data class BatteryInfo(
    val level: Int,
    val scale: Int,
    val voltage: Int,
    val status: Int,
    val charging: Boolean
)
