/*
 * Collects configuration as mutable properties and builds a LegoClient from itself. Because the
 * client is given the builder, the properties must be set before build.
 */
package lego.logic

import android.content.Context
import com.ralsavex.module.lego.logic.core.LegoClient

class LegoClientBuilder(val appContext: Context) {
    var serverUrl: String? = null
    var appId: String? = null
    var channel: String? = null
    var version: String? = null
    var deviceId: String? = null
    var userId: String? = null
    var dirName: String? = null
    var realtimeEnabled: Boolean = false
    var logPath: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var uploadEnabled: Boolean = false
    var sessionTimeout: Long = 0
    var debugEnabled: Boolean = false

    fun build(): LegoClient {
        val regex = Regex("^[a-zA-Z0-9_]+$")
        // dirName must be set. Null throws NullPointerException, and anything other than one or
        // more letters, digits or underscores throws IllegalArgumentException.
        if (!regex.matches(dirName!!)) {
            throw IllegalArgumentException("dirName can only contain letters, numbers and underscores")
        }

        return com.ralsavex.module.lego.logic.core.LegoClient(this)
    }
}
