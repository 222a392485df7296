package app.web.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stores the uid with its first four characters removed.
 */
object UidHolder {
    @JvmField
    var uid = ""

    fun setUid(uid: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(uid),
                this,
                changeQuickRedirect,
                false,
                18317,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Both null and empty input store an empty string, so uid itself is never null.
        if (uid.isNullOrEmpty()) {
            this.uid = ""
        } else {
            // Keeps everything after the first four characters, so "abcd1234" is stored as "1234".
            // A non-empty value shorter than four characters throws
            // StringIndexOutOfBoundsException.
            this.uid = uid.substring(4)
        }
    }

    fun checkUid(uid: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(uid),
                this,
                changeQuickRedirect,
                false,
                18318,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // An empty uid, or one shorter than four characters such as the logged-out "0", returns
        // early, before the substring call.
        if (uid.isNullOrEmpty() || uid.length < 4) {
            return
        }
        // The result is unused; only the substring call itself is performed
        uid.substring(4)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
