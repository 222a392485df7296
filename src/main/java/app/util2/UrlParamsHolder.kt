package app.util2

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import java.io.File

/**
 * Holds no state or members.
 */
object UrlParamsHolder {
    /**
     * The app's local video folder (under its cache), ending with a separator; video work files go below it.
     */
    val localVideoSubDir2: String
        get() = (ServiceRegistry.appInfo as ContextResources).context.cacheDir.absolutePath + File.separator + "video" + File.separator
}
