/*
 * Runs one upload request as a Runnable and reports its outcome to registered listeners on the
 * Android main thread. A caller adds progress and result listeners, then calls start, which hands
 * the task to the executor. A subclass's run does the work and reports through onUploadProgress,
 * onUploadSuccess or onUploadFail, each of which checks the shared canceled flag, copies the
 * listener set under its lock and delivers the copy via runOnMainThread. Every member first asks
 * PatchProxy whether a redirect handles it, and returns that result instead of running its own
 * body when isSupported is true.
 */
package com.ralsavex.module.media.upload.base

import android.os.Handler
import android.os.Looper

import media.upload.base.ProgressListener
import media.upload.base.UploadCallback
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect

import java.math.BigDecimal
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply run(); T is the request passed back to every result callback and R is the
 * result type delivered on success.
 */
@NBSInstrumented
abstract class UploadTask<T : UploadRequest, R : UploadResult>(val request: T) :
    Runnable, IUploadExecutorProvider {

    @Transient
    @JvmField
    var nbsHandler = NBSRunnableInspect()

    /**
     * Built on first access under Kotlin's default synchronized lazy, so racing threads still
     * share one set. mutableSetOf keeps insertion order, so listeners are notified in registration
     * order, and adding the same listener twice keeps a single entry.
     */
    private val progressListenersLazy = lazy {
        val invokeResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22285, arrayOf(), Any::class.java
        )
        if (invokeResult.isSupported) {
            return@lazy invokeResult.result as MutableSet<ProgressListener>;
        }
        val setResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22284, arrayOf(), Set::class.java
        )
        if (setResult.isSupported) {
            return@lazy setResult.result as MutableSet<ProgressListener>;
        }
        return@lazy mutableSetOf<ProgressListener>()
    }

    /**
     * Same construction as the progress set: one insertion-ordered set that both success and
     * failure dispatch read.
     */
    private val resultListenersLazy = lazy {
        val invokeResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22287, arrayOf(), Any::class.java
        )
        if (invokeResult.isSupported) {
            return@lazy invokeResult.result as MutableSet<UploadCallback<T, R>>;
        }
        val setResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22286, arrayOf(), Set::class.java
        )
        if (setResult.isSupported) {
            return@lazy setResult.result as MutableSet<UploadCallback<T, R>>;
        }
        return@lazy mutableSetOf<UploadCallback<T, R>>()
    }

    /**
     * Only cancel sets this flag, and nothing here clears it. It is read from both the worker
     * thread and the caller's thread, hence the atomic.
     */
    private val canceled = AtomicBoolean(false)

    /**
     * Bound to the main Looper, so anything posted to it runs on the UI thread whichever thread
     * produced the report.
     */
    private val mainHandlerLazy = lazy {
        val invokeResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22283, arrayOf(), Any::class.java
        )
        if (invokeResult.isSupported) {
            return@lazy invokeResult.result as Handler;
        }
        val handlerResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false,
            22282, arrayOf(), Handler::class.java
        )
        if (handlerResult.isSupported) {
            return@lazy handlerResult.result as Handler;
        }
        return@lazy Handler(Looper.getMainLooper())
    }

    /**
     * These getters defer to the lazy values above, so the handler and sets are only created when
     * a listener is added or a report is sent.
     */
    private val mainHandler: Handler
        get() {
            val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false,
                22266, arrayOf(), Handler::class.java
            )
            if (result.isSupported) {
                return result.result as Handler;
            }
            return mainHandlerLazy.value
        }

    private val progressListeners: MutableSet<ProgressListener>
        get() {
            val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false,
                22264, arrayOf(), Set::class.java
            )
            if (result.isSupported) {
                return result.result as MutableSet<ProgressListener>;
            }
            return progressListenersLazy.value
        }

    private val resultListeners: MutableSet<UploadCallback<T, R>>
        get() {
            val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false,
                22265, arrayOf(), Set::class.java
            )
            if (result.isSupported) {
                return result.result as MutableSet<UploadCallback<T, R>>;
            }
            return resultListenersLazy.value
        }

    /**
     * Only raises the flag: later start calls do nothing and later reports are dropped. Work that
     * run has already begun is not interrupted by this method.
     */
    open fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22273, arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        canceled.set(true)
    }

    /**
     * Used by start to run this task; without a redirect it is the provider's shared default
     * executor.
     */
    override val executor: Executor
        get() {
            val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false,
                22274, arrayOf(), Executor::class.java
            )
            if (result.isSupported) {
                return result.result as Executor;
            }
            return IUploadExecutorProvider.defaultExecutor
        }

    val isCanceled: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false,
                22267, arrayOf(), Boolean::class.java
            )
            if (result.isSupported) {
                return result.result as Boolean;
            }
            return canceled.get()
        }

    /**
     * The canceled check runs on the reporting thread before posting. A cancel that lands after
     * the post still lets this success reach the listeners.
     */
    open fun onUploadSuccess(uploadResult: R) {
        if (PatchProxy.proxy(arrayOf<Any?>(uploadResult), this, changeQuickRedirect, false, 22276,
                arrayOf(UploadResult::class.java), Void.TYPE
            ).isSupported
        ) {
            return;
        }
        if (canceled.get()) {
            return
        }
        // Copying under the lock lets listeners be added or removed while callbacks run, and the
        // callbacks themselves run outside the lock.
        val listeners = synchronized(resultListeners) {
            resultListeners.toTypedArray()
        }

        // Each listener gets the original request together with the result, in the order of the
        // snapshot taken above.
        runOnMainThread {
            if (PatchProxy.proxy(
                    arrayOf(listeners, this, uploadResult),
                    null,
                    changeQuickRedirect,
                    true,
                    22280,
                    arrayOf(
                        arrayOfNulls<UploadCallback<*, *>>(0).javaClass,
                        UploadTask::class.java,
                        UploadResult::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@runOnMainThread;
            }
            listeners.forEach { listener ->
                listener.onSuccess(request, uploadResult)
            }
        }
    }

    /**
     * Reports progress as a fraction or percentage exactly as the subclass passes it; this class
     * does no scaling, only rounding.
     */
    open fun onUploadProgress(percent: Double) {
        if (PatchProxy.proxy(
                arrayOf(percent),
                this,
                changeQuickRedirect,
                false,
                22275,
                arrayOf(Double::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }

        if (canceled.get()) {
            return
        }
        val listeners = synchronized(progressListeners) {
            progressListeners.toTypedArray()
        }
        // round to four decimal places
        val resultProgress =
            BigDecimal(percent.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toDouble()
        // BigDecimal(String) rounds the decimal digits Double.toString shows, not the exact binary
        // value. For example, 0.123456 becomes "0.123456", rounds half up to 0.1235, and is
        // converted back to a Double before posting.
        runOnMainThread {
            if (PatchProxy.proxy(
                    arrayOf(listeners, resultProgress),
                    null,
                    changeQuickRedirect,
                    true,
                    22279,
                    arrayOf(Array<ProgressListener>::class.java, Double::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@runOnMainThread;
            }
            listeners.forEach { listener ->
                listener.onProgress(resultProgress)
            }
        }

    }

    /**
     * Mirrors onUploadSuccess: a canceled task reports no failure, and the listeners present at
     * this moment receive onFailure with the request and exception.
     */
    open fun onUploadFail(exception: UploadException) {
        if (PatchProxy.proxy(arrayOf(exception), this, changeQuickRedirect, false, 22277,
                arrayOf(UploadException::class.java), Void.TYPE
            ).isSupported
        ) {
            return;
        }
        if (canceled.get()) {
            return
        }
        val listeners = synchronized(resultListeners) {
            resultListeners.toTypedArray()
        }

        runOnMainThread {
            if (PatchProxy.proxy(
                    arrayOf(listeners, this, exception),
                    null,
                    changeQuickRedirect,
                    true,
                    22281,
                    arrayOf(
                        arrayOfNulls<UploadCallback<*, *>>(0).javaClass,
                        UploadTask::class.java,
                        UploadException::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@runOnMainThread;
            }
            listeners.forEach { listener ->
                listener.onFailure(request, exception)
            }
        }
    }

    /**
     * Locks on the set itself, which is the same monitor the dispatch snapshots use, so an add
     * never interleaves with a copy.
     */
    fun addUploadProgressListener(listener: ProgressListener) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                22268,
                arrayOf(ProgressListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        synchronized(progressListeners) {
            progressListeners.add(listener)
        }
    }

    /**
     * Removing a listener that was never added leaves the set unchanged. A snapshot taken earlier
     * can still deliver one pending callback to the removed listener.
     */
    fun removeUploadProgressListener(listener: ProgressListener) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                22269,
                arrayOf(ProgressListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        synchronized(progressListeners) {
            progressListeners.remove(listener)
        }
    }

    /**
     * Result listeners receive both onSuccess and onFailure, so one registration covers either
     * outcome.
     */
    fun addUploadResultListener(listener: UploadCallback<T, R>) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                22270,
                arrayOf(UploadCallback::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        synchronized(resultListeners) {
            resultListeners.add(listener)
        }
    }

    /**
     * Takes effect for reports made after this call; callbacks already posted from an earlier
     * snapshot still arrive.
     */
    fun removeUploadResultListener(listener: UploadCallback<T, R>) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                22271,
                arrayOf(UploadCallback::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        synchronized(resultListeners) {
            resultListeners.remove(listener)
        }
    }

    /**
     * Does nothing once canceled. Otherwise it submits this Runnable, so run executes on whatever
     * thread the executor chooses.
     */
    open fun start() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22272, arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        if (canceled.get()) {
            return
        }
        executor.execute(this)
    }

    /**
     * Called from every report method with a lambda that closes over the snapshot and value.
     */
    private fun runOnMainThread(runnable: Runnable) {
        if (PatchProxy.proxy(
                arrayOf(runnable),
                this,
                changeQuickRedirect,
                false,
                22278,
                arrayOf(Runnable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return;
        }
        // Runs inline when already on the main thread, so a report made there reaches its
        // listeners before the report method returns. From any other thread the work is queued and
        // runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * A single static slot shared by all instances, read by every PatchProxy check in this class,
     * including those inside the lazy initializers and posted lambdas.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
