/*
 * Mutable holder for a bundle's config, MD5 string and extra Bundle, readable and writable only
 * inside this module.
 */
package app.rn.runtime

import android.os.Bundle
import com.ralsavex.module.rn.bundle.BundleConfigInfo

class BundleLoadInfo {

    internal var bundleConfig: BundleConfigInfo? = null
    internal var bundleMd5: String? = null
    internal var extras: Bundle? = null
}
