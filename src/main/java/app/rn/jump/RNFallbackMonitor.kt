/*
 * Tracks page jumps until their first screen renders and counts first-screen load timeouts per app
 * name. Jump state is kept in two maps keyed by jump id. onLoadTimeout raises the app's failure
 * counter, persists it, logs when the threshold is reached and reports a tracking event.
 * onFirstScreenRenderStart cancels the jump's job and removes its state, so a later timeout for
 * that jump only logs a warning. updateConfig replaces the timeout and threshold and can clear all
 * counters.
 */
package app.rn.jump

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import app.rn.support.RnLogger
import app.rn.support.RnPageTracker
import com.ralsavex.module.rn.bundle.BundleConfigRespData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

object RNFallbackMonitor {

    private lateinit var application: Application
    /**
     * Must be assigned before onLoadTimeout runs, because that method writes through it; reading a
     * lateinit before assignment throws.
     */
    private lateinit var sharedPreferences: SharedPreferences

    internal val logger = RnLogger("RNFallbackMonitor")
    /**
     * The SupervisorJob stops a failing child coroutine from cancelling its siblings.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    private val requestCounter = AtomicLong(0)
    private val activeJobs = ConcurrentHashMap<String, Job>()
    private val jumpInfos = ConcurrentHashMap<String, JumpInfo>()
    /**
     * Keyed by app name, not jump id, so timeouts from different jumps to the same app add up.
     */
    private val failureCounters = ConcurrentHashMap<String, AtomicInteger>()

    // Configuration
    var timeoutMillis: Long = 5000 // 5 seconds
    /**
     * A count at or above this value is logged as reaching the threshold; with 3, the third
     * timeout for an app is the first one logged.
     */
    var failureThreshold: Int = 3

    private var initialized: Boolean = false

    /**
     * Takes the fetched config's first-screen timeout and failure threshold; a config asking to
     * clear the failure counts ("1") drops the counters kept so far.
     */
    fun updateConfig(data: BundleConfigRespData?) {
        data ?: return
        // A null or unparseable string leaves the current value as it is; for example "abc" keeps
        // 5000.
        data.singleUrlFirstScreenFailMaxTimeout?.toLongOrNull()?.let { timeoutMillis = it }
        data.singleUrlFailMaxCount?.toIntOrNull()?.let { failureThreshold = it }
        if (data.clearAllFailCount == "1") {
            failureCounters.clear()
        }
    }

    internal fun onLoadTimeout(jumpId: String) {
        val jobId = jumpId
        // A jump already removed by onFirstScreenRenderStart or removeJumpState is not found here,
        // so nothing is counted for it.
        val jumpInfo = jumpInfos[jumpId]

        if (jumpInfo == null) {
            logger.warn("onLoadTimeout: jumpId not found: $jobId")
            return
        }

        logger.warn("Load timeout for jumpId: $jobId, appName: ${jumpInfo.appName}")

        val appName = jumpInfo.appName
        var counter = failureCounters[appName]
        if (counter == null) {
            val newCounter = AtomicInteger(0)
            // putIfAbsent keeps one counter per app when two timeouts race; the thread that loses
            // the race uses the counter the other thread stored.
            val previous = failureCounters.putIfAbsent(appName, newCounter)
            counter = previous ?: newCounter
        }

        val count = counter.incrementAndGet()
        logger.info("Failure count incremented for appName: $appName, count: $count")

        // 持久化到 SharedPreferences
        sharedPreferences.edit {
            // The app name is part of the key, so each app's count is stored separately and
            // overwritten with the latest value.
            putInt("failure_count_$appName", count)
        }

        if (count >= failureThreshold) {
            logger.info("Failure count reached threshold for appName: $appName, count: $count")
        }

        // 上报埋点：页面首屏渲染超时
        RnPageTracker.track("firstScreenRenderStartFailed",
            "appName", jumpInfo.appName, "rnRoute", jumpInfo.rnRoute
        )
    }

    /**
     * The page's first screen started rendering: its timeout no longer applies, so the timeout
     * job is cancelled and the jump's state dropped.
     */
    internal fun onFirstScreenRenderStart(jumpId: String) {
        activeJobs[jumpId]?.cancel()
        removeJumpState(jumpId)
        logger.debug("onFirstScreenRenderStart jumpId: $jumpId")
    }

    internal fun removeJumpState(jobId: String) {
        // Removing an id that is not present does nothing, so calling this twice is harmless.
        activeJobs.remove(jobId)
        jumpInfos.remove(jobId)
    }

}
