package app.helper

import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString as putIntAndStringTo
import app.analytics.newBuilderFromString as builderFromString

/**
 * The string and tracking-map helpers of app.analytics (AppUtils.kt) under the object that Kotlin
 * callers name them through.
 */
object CommonHelpers {

    @JvmStatic
    fun newBuilderFromString(text: String): StringBuilder = builderFromString(text)

    /**
     * value1 and value2 must not be null (name1 and name2 name them in the error); the map holds
     * key = value.
     */
    @JvmStatic
    fun newLinkedHashMapWithCheck(
        value1: String?,
        name1: String?,
        value2: String?,
        name2: String?,
        key: String,
        value: String
    ): LinkedHashMap<String, String> = newLinkedMapWithCheck(value1, name1, value2, name2, key, value)

    @JvmStatic
    fun putIntAndString(value: Int, map: MutableMap<String, String>, key: String, key2: String, value2: String?) {
        putIntAndStringTo(value, map, key, key2, value2 ?: "")
    }
}
