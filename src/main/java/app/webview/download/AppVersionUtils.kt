/*
 * Reads the app's version name from the package manager and caches it, so later calls return the
 * cached string.
 */
package app.webview.download

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AppVersionUtils {
    private var cachedVersionName: String? = null

    fun getVersionName(context: Context?): String? {
        // A failed or null lookup leaves the cache blank, so the next call tries again.
        if (cachedVersionName.isNullOrBlank()) {
            try {
                cachedVersionName = context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            } catch (e: Throwable) {
                // ignored, the cached value stays as it was
            }
        }
        return cachedVersionName
    }
}
