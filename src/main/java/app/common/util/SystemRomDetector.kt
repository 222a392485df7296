/*
 * Detects ROM families from Android system properties, which getSystemProperty reads by
 * reflection. isMiuiRom and isFlymeRom each get a version name, pull a number out of it with
 * VersionParser and compare it to a minimum. Any failure along the way yields 0 and so false.
 * Nested PatchProxy checks let a patch replace each step (the result, the version name, the flag
 * or the raw property) separately. Results are not cached, so each call reads the properties
 * again.
 */
package app.common.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SystemRomDetector {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 获取系统属性
     *
     * @param key 属性key
     * @param fallback 未获取到值时的回调值
     */
    fun getSystemProperty(key: String?, fallback: String): String {
        // Calls the hidden static SystemProperties.get(key, default) by reflection; any reflective
        // failure prints the trace and returns fallback.
        val supported = PatchProxy.proxy(arrayOf(key, fallback), this, changeQuickRedirect, false, 25866, arrayOf<Class<*>>(String::class.java, String::class.java), String::class.java)
        return if (supported.isSupported) {
            supported.result as String
        } else try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod("get", String::class.java, String::class.java)
            get.invoke(clazz, key, fallback) as String
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }

    fun isFlymeRom(): Boolean {
        val os = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25862, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        return if (os.isSupported) {
            os.result as Boolean
        } else {
            var flymeVersionInt = 0
            var flymeVersionName: String
            val nameResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25863, arrayOf<Class<*>>(), String::class.java)
            if (nameResult.isSupported) {
                flymeVersionName = nameResult.result as String
            } else {
                val flymeResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25864, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
                val isFlyme = if (flymeResult.isSupported) {
                    flymeResult.result as Boolean
                } else {
                    val displayIdResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25865, arrayOf<Class<*>>(), String::class.java)
                    if (displayIdResult.isSupported) {
                        displayIdResult.result as String
                    } else {
                        // The display id is lowercased, so any capitalisation of flyme matches.
                        getSystemProperty("ro.build.display.id", "")
                    }.toLowerCase().contains("flyme")
                }
                flymeVersionName = if (isFlyme) getSystemProperty("ro.build.display.id", "") else ""
            }
            if (flymeVersionName.isNotEmpty()) {
                try {
                    // Takes one character: index 9 when the lowercased name contains os, else
                    // index 6. A name with 8 at index 6 and no os gives 8 and passes; a shorter
                    // name throws, the exception is swallowed, and the version stays 0.
                    flymeVersionInt = if (flymeVersionName.toLowerCase().contains("os")) VersionParser.parseVersionInt(flymeVersionName.substring(9, 10)) else VersionParser.parseVersionInt(flymeVersionName.substring(6, 7))
                } catch (e: Exception) {
                }
            }
            // Versions 0 to 3, including every parse failure, return false.
            flymeVersionInt >= 4
        }
    }

    /**
     * 判断是否为miui系统
     */
    fun isMiuiRom(): Boolean {
        val os = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25859, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        return if (os.isSupported) {
            os.result as Boolean
        } else {
            var miuiVersionInt = 0
            var miuiVersionName: String
            val nameResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25860, arrayOf<Class<*>>(), String::class.java)
            if (nameResult.isSupported) {
                miuiVersionName = nameResult.result as String
            } else {
                val isMiui: Boolean
                val miuiResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25861, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
                isMiui = if (miuiResult.isSupported) {
                    miuiResult.result as Boolean
                } else {
                    // Any non-empty version name counts here; the version check below decides the
                    // result.
                    getSystemProperty("ro.miui.ui.version.name", "").length > 0
                }
                miuiVersionName = if (isMiui) getSystemProperty("ro.miui.ui.version.name", "") else ""
            }
            if (miuiVersionName.isNotEmpty()) {
                try {
                    // Drops the first character, so V12 parses to 12 and passes; a one-character
                    // name leaves an empty string, which parses to 0.
                    miuiVersionInt = VersionParser.parseVersionInt(miuiVersionName.substring(1))
                } catch (e: Exception) {
                }
            }
            // Below 6, including unparsable names, returns false.
            miuiVersionInt >= 6
        }
    }
}
