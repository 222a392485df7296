/*
 * Reads the display resolution and the app version name from a Context. The version name is cached
 * in a shared field, so later calls skip the package lookup.
 */
package lego.util

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import lego.log.Logger2

object DeviceInfo {
    val TAG = Logger2.classTag(DeviceInfo::class.java)
    var cachedDeviceId: String? = null
    var cachedChannel: String? = null
    var cachedVersionName: String? = null

    /**
     * Prefers getRealSize, which includes system bars. If no display is available, or it reports a
     * width of 0 or less, it falls back to the resource display metrics. The result looks like
     * "1080_2340".
     */
    fun getResolution(c: Context): String {
        var width = 0
        var height = 0
        val p = Point()
        val wm = c.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = wm?.defaultDisplay
        if (display != null) {
            display.getRealSize(p)
            width = p.x
            height = p.y
        }

        if (width <= 0) {
            val dm = c.resources.displayMetrics
            width = dm.widthPixels
            height = dm.heightPixels
        }
        return "${width}_$height"
    }

    fun getVersionName(c: Context?): String? {
        // The lookup is retried on every call while the cache is null or blank; a failure or a
        // null context leaves the cache unchanged.
        if (cachedVersionName.isNullOrBlank()) {
            try {
                val pi = c?.packageManager?.getPackageInfo(c.packageName, 0)
                cachedVersionName = pi?.versionName

            } catch (ex: Throwable) {

            }
        }
        return cachedVersionName
    }
}
