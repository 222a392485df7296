/*
 * A MutableLiveData that delivers each value set through setValue at most once. setValue raises
 * the pending flag, and the wrapper registered in observe forwards a value only if it manages to
 * clear that flag. The flag is shared, so with several observers only the first one notified
 * receives the value. A value replayed on resubscription is dropped because the flag is already
 * false. call() sets null as an event that carries no value.
 */
package com.ralsavex.zennolio.business.peers.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import java.util.concurrent.atomic.AtomicBoolean

/** 只会将事件通知给单个给定的观察者 */
@NBSInstrumented
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until the first wrapper consumes it; compareAndSet lets exactly one
     * consumer clear it.
     */
    private val pending = AtomicBoolean(false)

    /** 订阅 事件 */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(owner, observer), this,
                changeQuickRedirect, false, 8862, arrayOf(LifecycleOwner::class.java,
                    Observer::class.java), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // The lambda, not the caller's observer, is what gets registered with super, and it gates
        // every delivery on the flag.
        super.observe(owner) {
            if (changeQuickRedirect != null) {
                val result = PatchProxy.proxy(arrayOf(this, observer, it), null,
                    changeQuickRedirect, true, 8865,
                    arrayOf(SingleLiveEvent::class.java,
                        Observer::class.java,
                        Any::class.java),
                    Void.TYPE)
                if (result.isSupported) {
                    return@observe
                }
            }
            // Atomically swaps true to false, so a second wrapper, or a replay after the flag was
            // cleared, skips onChanged.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    /** 通知事件发生，触发observer onChanged */
    override fun setValue(t: T?) {
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 8863,
                arrayOf(Any::class.java), Void.TYPE)
            if (result.isSupported) {
                return
            }
        }
        // The flag must be raised before super.setValue, because that call dispatches to active
        // observers at once and they check the flag.
        pending.set(true)
        super.setValue(t)
    }

    /** 通知事件发生，触发observer onChanged */
    fun call() {
        NBSRunnableInstrumentation.preRunMethod(this)
        if (changeQuickRedirect != null) {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8864,
                arrayOf(), Void.TYPE)
            if (result.isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this)
                return
            }
        }
        // Assigning value goes through the overridden setValue, so pending is raised and observers
        // receive null.
        value = null
        // The instrumentation pre and post calls bracket both return paths of call().
        NBSRunnableInstrumentation.sufRunMethod(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
