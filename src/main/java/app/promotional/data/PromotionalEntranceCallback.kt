/*
 * Turns a list response into a single item for a DataCallback. A null, empty, failed or erroring
 * response reports onFailure, and a non-empty list hands its first element to onData, but only
 * while the lifecycle owner is at least STARTED. The owner is also passed to ZZCallback's
 * constructor. Each handler first offers the call to PatchProxy, and onSuccess goes through a
 * second, nested proxy check before it looks at the list.
 */
package app.promotional.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callback.DataItem
import app.tracking.click.callback.DataCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 *
 * Description : single data
 */
class PromotionalEntranceCallback(
    private val owner: LifecycleOwner,
    private val callback: DataCallback<DataItem?>?
) : ZZCallback<Any>(owner) {
    override fun onFail(respCode: Int, errMsg: String?) {
        if (!PatchProxy.proxy(
                arrayOf(respCode, errMsg),
                this,
                changeQuickRedirect,
                false,
                17272,
                arrayOf(Int::class.javaPrimitiveType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // The callback is nullable, so with no callback a failure is dropped without notice.
            callback?.onFailure()
        }
    }

    override fun onError(throwable: Throwable) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(throwable),
                this,
                changeQuickRedirect,
                false,
                17273,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            callback?.onFailure()
        }
    }

    override fun onSuccess(o: Any?) {
        if (!PatchProxy.proxy(
                arrayOf(o),
                this,
                changeQuickRedirect,
                false,
                17274,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // A result that is not a list throws ClassCastException here, while null passes and is
            // handled as empty below.
            val list = o as List<*>?
            if (!PatchProxy.proxy(
                    arrayOf(list),
                    this,
                    changeQuickRedirect,
                    false,
                    17271,
                    arrayOf(MutableList::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // Null and an empty list both count as failure; for example, a response of []
                // calls onFailure once.
                if (list.isNullOrEmpty()) {
                    callback?.onFailure()
                } else {
                    //activity还是存在的情况下
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // Only the first element is delivered, so for a list [a, b] onData gets a.
                        // If the owner is below STARTED, nothing is called at all, not even
                        // onFailure.
                        callback?.onData(list[0] as DataItem?)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
