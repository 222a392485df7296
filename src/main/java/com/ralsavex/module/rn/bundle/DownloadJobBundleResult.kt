/*
 * Accepts a file as the job's bundle only when its MD5 equals the job's config MD5; otherwise
 * returns null.
 */
package com.ralsavex.module.rn.bundle

import app.rn.support.Md5Util
import java.io.File

class DownloadJobBundleResult(private val job: RNBundleManager.DownloadJob) : (File) -> BundleLoadResult?{
    override fun invoke(file: File): BundleLoadResult?  =
        if (Md5Util.md5Of(file) == job.bundleConfigInfo.md5) BundleLoadResult(job.bundleConfigInfo, file) else  null
}
