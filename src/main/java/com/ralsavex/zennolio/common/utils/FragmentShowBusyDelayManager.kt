/*
 * Shows the fragment's busy state only if it has not been cancelled after 500 ms. postBusyDelayed
 * posts one shared runnable on the main-thread handler, and cancelBusy removes it. The pending
 * flag is cleared when the runnable runs or is cancelled.
 */
package com.ralsavex.zennolio.common.utils

import android.os.Handler
import android.os.Looper
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import java.util.concurrent.atomic.AtomicBoolean

class FragmentShowBusyDelayManager(val mFragment: HeroBaseFragment) {

    val mMainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val mDelayedShow: BusyDelayRunnable by lazy {
        BusyDelayRunnable()
    }

    private val pending = AtomicBoolean(false)

    inner class BusyDelayRunnable() : Runnable {

        private var cancelable = true
        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        override fun run() {
            pending.set(false)
            // A fragment that is not visible when the delay ends gets no busy state.
            if (!mFragment.isVisibleToUser) {
                return
            }
            mFragment.setOnBusy(true, cancelable)
        }
    }

    /**
     * 延迟500ms显示加载状态，期间调用cancelBusy可取消
     */
    fun postBusyDelayed(cancelable: Boolean) {
        // A call made while a post is pending returns early, so the first call's cancelable value
        // is kept.
        if (pending.get()) {
            return
        }
        pending.set(true)
        mDelayedShow.setCancelable(cancelable)
        mMainHandler.postDelayed(mDelayedShow, 500)
    }

    fun cancelBusy() {
        pending.set(false)
        mMainHandler.removeCallbacks(mDelayedShow)
    }
}
