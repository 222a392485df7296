/*
 * Formats epoch-millisecond timestamps as month-day-time strings, without the year, for log
 * display.
 */
package app.rn.debugger.timefmt

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

class LogTimeFormat {

    companion object {

        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("MM-dd HH:mm:ss.SSS")

        fun formatTime(timestamp: Long): String {
            // SimpleDateFormat is not thread-safe, so calls on the one shared instance are
            // serialized.
            return synchronized(sdf) { sdf.format(timestamp) }
        }
    }

}
