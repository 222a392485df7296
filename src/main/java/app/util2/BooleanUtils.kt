/*
 * Converts loosely typed flags to and from Boolean, with "1" and "0" as the string forms.
 */
package app.util2

object BooleanUtils {

    fun booleanToString(boolean: Boolean?): String {
        return if (boolean == true) {
            "1"
        } else {
            "0"
        }
    }

    fun toBoolean(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj is Boolean) {
            return obj
        }
        if (obj is Int) {
            return obj == 1
        }
        if (obj is String) {
            return obj == "1" || obj.equals("true", ignoreCase = true)
        }
        // Any other type yields false, so a Long 1L or a Double 1.0 counts as false.
        return false
    }
}
