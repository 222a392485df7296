/*
 * Base type for keys identified by a possibly null name; subclasses supply everything else.
 */
package app.webview.prerender

import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class ResourceKey(val name: String?) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
