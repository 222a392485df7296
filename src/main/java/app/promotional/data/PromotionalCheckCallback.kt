/*
 * Network callback for a check request that keeps no state and notifies no one. Failure and error
 * end without action, and success only reads the result as a nullable Boolean.
 */
package app.promotional.data

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PromotionalCheckCallback : ZZCallback<Any>() {
    override fun onFail(respCode: Int, errMsg: String?) {
        //donothing
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(throwable),
                this,
                changeQuickRedirect,
                false,
                17275,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onSuccess(o: Any?) {
        // A result that is not a Boolean throws ClassCastException at the cast below, while null
        // passes.
        if (!PatchProxy.proxy(
                arrayOf(o),
                this,
                changeQuickRedirect,
                false,
                17276,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            val check = o as Boolean?
        }
    }

    companion object {
        /**
         * A patch sets this to reroute this class's methods. While it is null, PatchProxy reports
         * unsupported and each method's own body runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
