package lego.util

import android.content.Context
import android.net.ConnectivityManager
import lego.log.Logger2

object LogTags {
    /**
     * Holds the simple class name for use as a log tag.
     */
    val TAG = Logger2.classTag(LogTags::class.java)

    /**
     * Whether the active network is connected; false when the state cannot be read.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        return try {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            manager?.activeNetworkInfo?.isConnected == true
        } catch (e: Throwable) {
            false
        }
    }
}
