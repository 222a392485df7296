/*
 * Pairs a bundle's config entry with its bundle file.
 */
package com.ralsavex.module.rn.bundle

import androidx.annotation.Keep
import java.io.File

@Keep
class BundleLoadResult constructor(
    var configInfo: BundleConfigInfo?, var bundleFile: File?
)
