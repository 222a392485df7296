/*
 * Pairs a file with the remote config only when the file's MD5 equals that config's MD5, else
 * returns null.
 */
package com.ralsavex.module.rn.bundle

import app.rn.support.Md5Util
import java.io.File

class RemoteBundleResult(private val remoteInfo: BundleConfigInfo) : (File) -> BundleLoadResult?{
    override fun invoke(file: File): BundleLoadResult?  =
        if (Md5Util.md5Of(file) == remoteInfo.md5) BundleLoadResult(remoteInfo, file) else  null
}
