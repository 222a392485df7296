/*
 * Each call creates a new, empty mutable map from a Call to its Job.
 */
package com.ralsavex.module.webview.netproxy

import kotlinx.coroutines.Job
import okhttp3.Call

internal val TimeoutJobsFactory = {
    mutableMapOf<Call, Job>()
}
