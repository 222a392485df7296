/*
 * Formats tagged log messages behind an on/off switch. Each level method checks enabled before
 * calling buildMessage, which joins prefix and tag into a bracketed header.
 */
package lego.log

import java.util.Arrays

class Logger2 {
    companion object {
        fun classTag(javaClass: Class<*>): String {
            return javaClass.getSimpleName()
        }
    }

    var enabled = false

    var prefix = ""

    fun debug(tag: String?, format: String?, vararg args: Any?) {
        if (enabled) {
            buildMessage(tag, format, *args)
        }
    }

    fun info(tag: String?, format: String?, vararg args: Any?) {
        if (enabled) {
            buildMessage(tag, format, *args)
        }
    }

    fun warn(tag: String?, format: String?, vararg args: Any?) {
        if (enabled) {
            buildMessage(tag, format, *args)
        }
    }

    fun error(tr: Throwable?, tag: String?, format: String?, vararg args: Any?) {
        if (enabled) {
            buildMessage(tag, format, *args)
        }
    }

    /**
     * If String.format throws, for example because an argument is missing, the body becomes an
     * error text instead of propagating the exception.
     */
    fun buildMessage(tag: String?, format: String?, vararg args: Any?): String {
        val message =
            if (format != null) try {
                String.format(format, *args)
            } catch (e: Throwable) {
                "buildMessage String.format() EXCEPTION:$e, FORMAT=$format"
            } else {
                // With a null format the body reads as "null : " plus the argument list, e.g.
                // "null : [3]".
                format + " : " + Arrays.toString(args)
            }
        // Example: prefix "app", tag "Net", format "%d items" and argument 3 give "[app_Net]: 3
        // items"; an empty prefix gives "[_Net]".
        return String.format("[%s]: %s", prefix + '_' + tag, message)
    }
}
