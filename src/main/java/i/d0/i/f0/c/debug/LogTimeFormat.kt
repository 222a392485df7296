/*
 * Formats millisecond timestamps as month-day plus time to the millisecond, in the device's
 * default time zone, through one SimpleDateFormat shared by all callers.
 */
package i.d0.i.f0.c.debug

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

internal class LogTimeFormat {

    companion object TimeFormatter {
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS")

        /** The shared formatter itself, for callers that format through it. */
        val formatter: SimpleDateFormat
            get() = dateFormat

        fun format(timestamp: Long): String = dateFormat.format(timestamp)

        /**
         * Gives exactly the same output as format.
         */
        fun format2(timestamp: Long): String = dateFormat.format(timestamp)
    }
}
