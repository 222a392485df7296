/*
 * Returns a bundle for an app, using a local file when it matches the remote config's MD5.
 * Otherwise it awaits a download job shared per config, and creates one under the mutex when none
 * exists. A null app name or a missing config gives null.
 */
package com.ralsavex.module.rn.bundle

import kotlinx.coroutines.sync.withLock

suspend fun ensureBundle(appName: String?): BundleLoadResult? = appName?.let { name ->
    val manager = RNBundleManager
    val remoteInfo = manager.findBundleConfig(appName) ?: return null  // 这里是远程配置信息，不是本地的
    return manager.withBundleFile(name, RemoteBundleResult(remoteInfo))
        ?: (RNBundleManager.downloadJobs[remoteInfo]
            // checked again under the mutex so only one job is created per config
            ?: RNBundleManager.mutex.withLock {
                RNBundleManager.downloadJobs[remoteInfo] ?: RNBundleManager.DownloadJob(remoteInfo).also {
                    RNBundleManager.Logger.info("bundleDownloadJobCreated appName: $name")
                    RNBundleManager.downloadJobs[remoteInfo] = it
                }
            }).await()
}
