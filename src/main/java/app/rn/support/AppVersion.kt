/*
 * Caches the package manager's version name, retrying the lookup on later calls while the cached
 * value stays null or blank.
 */
package app.rn.support

import android.content.Context

object AppVersion {
    private var versionName: String? = null

    fun getVersionName(context: Context?): String? {
        if (versionName.isNullOrBlank()) {
            runCatching {
                versionName = context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            }

        }
        return versionName
    }
}
