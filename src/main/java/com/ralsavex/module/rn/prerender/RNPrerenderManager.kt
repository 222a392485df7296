/*
 * Prerenders React Native containers ahead of use by attaching them, hidden, to a host activity's
 * window. launch returns early if RNContainerManager reports preload closed or the device
 * disabled; otherwise it records the host, the listener and a lifecycle tracker, and adds an idle
 * handler. startPrerenderWithDelay and preloadApps run on a main-thread coroutine and call
 * createContainer for each name, pausing between creations. Both skip names already in containers
 * and stop creating once createdCount reaches PRERENDER_LIMIT. destroy tears down every container
 * and clears the shared map, count, host and listener.
 */
package com.ralsavex.module.rn.prerender

import android.app.Activity
import android.app.Application
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.rn.prerender.EmptyHostCallback
import app.rn.prerender.PrerenderIdleHandler
import app.rn.prerender.PrerenderStateListener
import app.rn.support.RnLogger
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.container.RNContainerLayout
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
object RNPrerenderManager {

    /**
     * Caps containers created since the last destroy, checked against createdCount before each
     * creation. With a count of 3, startPrerenderWithDelay breaks out and preloadApps skips every
     * remaining name.
     */
    const val PRERENDER_LIMIT = 3

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Keyed by app name, so there is at most one container per name. The entry is put before
     * setup, so a failed setup leaves an ERROR entry that blocks retries for that name until
     * destroy.
     */
    private val containers = ConcurrentHashMap<String, PrerenderContainer>()

    /**
     * Runs coroutines on the main thread, where views are created and added. SupervisorJob stops
     * one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var listener: PrerenderListener? = null

    /**
     * Counts only successful creations. It is incremented after the view is added and marked
     * RENDERING.
     */
    private val createdCount = AtomicInteger(0)

    /**
     * Keeps a second startPrerenderWithDelay loop from starting while one runs. The finally block
     * resets it.
     */
    internal val running = AtomicBoolean(false)

    internal val mainHandler = Handler(Looper.getMainLooper())

    internal val logger = RnLogger("RNPrerenderManager")

    /**
     * Weak, so it does not keep the activity alive. createContainer gives up once it has been
     * cleared.
     */
    private var hostActivity: WeakReference<Activity>? = null

    private var hostTracker: HostActivityTracker? = null

    private var trackerApplication: Application? = null

    /**
     * Nulls both fields, so a second call has nothing to unregister.
     */
    private fun unregisterTracker() {
        hostTracker?.let { trackerApplication?.unregisterActivityLifecycleCallbacks(it) }
        hostTracker = null
        trackerApplication = null
    }

    fun launch(activity: Activity, listener: PrerenderListener?) {
        logger.debug("prerenderLaunch")
        // Returns before any field changes, so the earlier host, tracker and listener are kept.
        if (!RNContainerManager.instance.isPreloadOpen() || RNContainerManager.instance.isDeviceDisabled()) {
            logger.warn("RN Container config closed,prerender launch abort")
            return
        }
        // Any tracker from an earlier call is unregistered before a new one is registered.
        unregisterTracker()
        val tracker = HostActivityTracker()
        activity.application.registerActivityLifecycleCallbacks(tracker)
        hostTracker = tracker
        trackerApplication = activity.application
        hostActivity = WeakReference(activity)
        this.listener = listener
        Looper.myQueue().addIdleHandler(PrerenderIdleHandler.instance)
    }

    /**
     * Points hostActivity at whichever activity of the application resumed last, so later
     * containers go onto the activity in front. The other callbacks do nothing.
     */
    class HostActivityTracker: Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            hostActivity = WeakReference(activity)
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    fun startPrerenderWithDelay() {
        if (running.get()) {
            logger.warn("preRender already running, skip")
            return
        }
        scope.launch {
            try {
                running.set(true)

                // The loop walks a fixed one-name list. It suspends 200 ms after each creation,
                // which lets other main-thread work run before the next one.
                val prerenderAppNameList = listOf("rn_pay")

                for (appName in prerenderAppNameList) {

                    if (createdCount.get() >= PRERENDER_LIMIT) {
                        logger.warn("preRender count reach max count:${PRERENDER_LIMIT}, skip")
                        break
                    }

                    if (containers.containsKey(appName)) {
                        continue
                    }

                    createContainer(appName)
                    delay(200)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logger.error("preRender start failed error: ${e.message}")
            } finally {
                running.set(false)
            }
        }
    }

    private fun createContainer(appName: String) {
        try {
            // With no host, it returns without a listener callback and without changing the count.
            val activity = hostActivity?.get() ?: run {
                logger.error("create RN Prerender Container failed ,host activity has been GC  appName: $appName")
                return
            }

            logger.debug("start create RN Prerender Container: $appName")

            listener?.onPrerenderStarted(appName)

            val startTime = System.currentTimeMillis()

            //创建的RN容器使用ContextWrapper隔离
            val containerContext = MutableContextWrapper(activity)
            //初始化一个RN容器
            val container = RNContainerLayout(containerContext)

            val prerenderContainer = PrerenderContainer(
                layout = container,
                appName = appName,
                createTime = startTime
            )

            // Registered before setup so the catch block can find the entry and record the
            // exception on it.
            containers[appName] = prerenderContainer

            //开始生命周期create操作，这一步开始渲染
            (activity.window.decorView as ViewGroup).let {
                container.setup(
                    appName,
                    true,
                    getLaunchProps(),
                    EmptyHostCallback(),
                    null,
                    PrerenderStateListener(startTime, appName, prerenderContainer))
                it.addView(container)
            }

            // Set after addView, so the container sits in the view tree but is not drawn.
            container.visibility = View.INVISIBLE

            prerenderContainer.state = PrerenderState.RENDERING
            createdCount.incrementAndGet()

            logger.debug("create RN Prerender Container success: $appName, current count: ${createdCount.get()}")

        } catch (e: Exception) {
            logger.error("create RN Prerender Container failed: $appName error: ${e.message}")
            // If the failure came before the entry was put, nothing is marked and only the
            // listener is told.
            containers[appName]?.let {
                it.state = PrerenderState.ERROR
                it.error = e
            }
            listener?.onPrerenderFailed(appName,e)
        }
    }

    /**
     * Builds the props passed to setup: a nested "nativeProps" bundle carrying "isPrerender" as
     * the string "1".
     */
    fun getLaunchProps(): Bundle {
        val bundle = Bundle()
        val nativeProps = Bundle()
        nativeProps.putString("isPrerender", "1")
        bundle.putBundle("nativeProps", nativeProps)
        return bundle
    }

    fun preloadApps(appNames: Array<String>) {
        scope.launch {
            for (appName in appNames) {
                // Names already present, or names reached at the limit, are skipped without the
                // 300 ms pause.
                if (!containers.containsKey(appName) && createdCount.get() < PRERENDER_LIMIT) {
                    createContainer(appName)
                    delay(300)
                }
            }
        }
    }

    /**
     * Ends prerendering with its host: each prerendered container is detached and taken off the
     * window, and the count starts again from zero for the next host.
     */
    fun destroy() {
        logger.debug("prerenderDestroy count: ${containers.size}")
        for (prerenderContainer in containers.values) {
            try {
                // A failure is logged per container and the loop goes on, so the other containers
                // are still removed.
                prerenderContainer.layout.detach()
                (prerenderContainer.layout.parent as? ViewGroup)?.removeView(prerenderContainer.layout)
            } catch (e: Exception) {
                logger.error("destroy RN Prerender Container failed: ${prerenderContainer.appName} error: ${e.message}")
            }
        }
        containers.clear()
        createdCount.set(0)
        unregisterTracker()
        hostActivity = null
        listener = null
    }

    /**
     * state starts at PREPARING. createContainer moves it to RENDERING on success or to ERROR on
     * failure, storing the exception in error.
     */
    data class PrerenderContainer(
        val layout: RNContainerLayout,
        val appName: String,
        val createTime: Long,
        var state: PrerenderState = PrerenderState.PREPARING,
        var error: Throwable? = null
    )

    enum class PrerenderState {
        IDLE,       // 空闲状态
        PREPARING,  // 准备中
        RENDERING,  // 渲染中
        COMPLETED,  // 完成
        ERROR,      // 错误
        CONSUMED    // 已消费
    }

    /**
     * Within this object, createContainer calls onPrerenderStarted before building and
     * onPrerenderFailed when creation throws.
     */
    interface PrerenderListener {
        fun onPrerenderStarted(appName: String)
        fun onPrerenderFinished(appName: String, createTime: Long, container: PrerenderContainer)
        fun onPrerenderReady(appName: String)
        fun onPrerenderFailed(appName: String, error: Throwable)
    }

}
