/*
 * Turns the network reply to a clue preference save into the Boolean result of a suspended
 * coroutine. Each of onError, onFail and onSuccess resumes the continuation, with true only when
 * the reply's result is true. A shared saved flag makes sure it is resumed at most once. Every
 * path also shows a toast. On success the returned name and id are also written to
 * CluePreferenceCache. Each override first asks PatchProxy and returns at once when the call is
 * reported as supported.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import core.common.app.leads.filter.preference.cache.CluePreferenceCache
import core.common.app.toast.showToast
import core.common.app.toast.toast
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * saved is owned by the caller and shared with this callback; once it is true, no path resumes the
 * continuation again.
 */
class SavePreferenceCallback(
    owner: LifecycleOwner,
    private val saved: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>,
) : ZZCallback<HeroCluePreferenceVo>(owner) {

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class and null unless set from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 6351, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        // Resumes only when not already resumed and not cancelled, then marks saved so a later
        // callback cannot resume a second time.
        if (!saved.element && !continuation.isCancelled) {
            continuation.resume(false)
            saved.element = true
        }
        // The toast is shown even when the continuation was already resumed or cancelled.
        toast("保存失败，请稍后尝试")
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(respCode), errMsg), this, changeQuickRedirect, false, 6350, arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (!saved.element && !continuation.isCancelled) {
            continuation.resume(false)
            saved.element = true
        }
        // Falls back to the generic failure text when the server gives no message.
        toast(errMsg ?: "保存失败，请稍后尝试")
    }

    override fun onSuccess(o: HeroCluePreferenceVo?) {
        if (PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 6352, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val vo = o as HeroCluePreferenceVo?
        if (!PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 6349, arrayOf(HeroCluePreferenceVo::class.java), Void.TYPE).isSupported) {
            // A null response or a null result counts as not saved, and then the continuation is
            // resumed with false.
            val booleanValue: Boolean = vo?.result ?: false
            // Only a true result counts as saved, so false and null both go to the failure branch.
            if (booleanValue) {
                if (!saved.element && !continuation.isCancelled) {
                    continuation.resume(true)
                    saved.element = true
                }
                "保存成功，可通过“常用筛选”进行管理".showToast()
                // Remember the saved preference as the current one
                CluePreferenceCache.updateName(vo?.cluePreferenceName)
                // Both values may be null when the reply leaves them out.
                CluePreferenceCache.updateId(vo?.cluePreferenceId)
            } else {
                // Same guard as on the success branch, so a failed save resumes with false at most
                // once.
                if (!saved.element && !continuation.isCancelled) {
                    continuation.resume(false)
                    saved.element = true
                }
                toast("保存失败，请稍后尝试")
            }
        }
    }
}
