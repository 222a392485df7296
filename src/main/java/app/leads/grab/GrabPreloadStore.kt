/*
 * Keeps the latest checkClueHallAccess response as observable LiveData, starting at null.
 * loadPreload enqueues the request, and PreloadCallback writes the returned body, which may be
 * null, into the shared field on success. Failures and errors leave the previous value untouched.
 */
package app.leads.grab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback2.ZZCallHolder
import leads.api.ClueHallApi
import com.ralsavex.zennolio.business.leads.vo.LeadsGrabPreloadVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

object GrabPreloadStore {

    private val mutablePreload = MutableLiveData<LeadsGrabPreloadVo?>(null)
    val preload: LiveData<LeadsGrabPreloadVo?> = mutablePreload

    fun loadPreload() {
        ZZCallHolder.redirectConfig.create(ClueHallApi::class.java)
            .checkClueHallAccess()
            .enqueue(PreloadCallback())
    }

    fun resetPreload() {
        // Clearing first means observers see null until the new response arrives.
        mutablePreload.value = null
        loadPreload()
    }

    private class PreloadCallback : ZZCallback<LeadsGrabPreloadVo>() {
        override fun onSuccess(data: LeadsGrabPreloadVo?) {
            mutablePreload.value = data
        }

        override fun onError(error: Throwable) {
        }

        override fun onFail(errCode: Int, errMsg: String?) {
        }
    }
}
