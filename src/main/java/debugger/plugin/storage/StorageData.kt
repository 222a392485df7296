/*
 * Holds one storage entry (key, nullable value, timestamp), with equals and hashCode based on all
 * three fields. Each of those methods, like toString, lets a patch answer first through
 * PatchProxy. getTimeString formats the timestamp for display.
 */
package debugger.plugin.storage

import com.meituan.robust.ChangeQuickRedirect
import i.d0.i.f0.c.debug.LogTimeFormat
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * storage item model
 */
class StorageData(val key: String, val value: String?, val timestamp: Long) {
    /**
     * 最近使用时间，格式 MM-dd HH:mm:ss.SSS
     */
    fun getTimeString(): String = LogTimeFormat.format(timestamp)

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27032,
            arrayOfNulls(0),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // A null value is printed as the text null.
        return "StorageData(key=" + this.key + ", value=" + this.value + ", timestamp=" + this.timestamp + ')'
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            27033,
            arrayOfNulls(0),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Combines the fields with the multiplier 31 in key, value, timestamp order; a null value
        // counts as 0 and Int overflow wraps silently. Example: key "a" (97), a null value and
        // timestamp 0 give 97*31 = 3007, then 3007*31 = 93217.
        var hash = this.key.hashCode()
        hash = hash * 31 + (this.value?.hashCode() ?: 0)
        hash = hash * 31 + this.timestamp.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        // The argument is forwarded to the patch with Object as its declared parameter type.
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            27034,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // The field checks below mirror hashCode, so when no patch intervenes, equal entries
        // always hash the same.
        if (this === other) {
            return true
        }
        if (other !is StorageData) {
            return false
        }

        val that = other as StorageData?
        if (this.key != that!!.key) {
            return false
        }
        if (this.value != that.value) {
            return false
        }
        if (this.timestamp != that.timestamp) {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
