/*
 * Fetches a request id and adds it to contentVo with launch data and the IMEI field text. It then
 * runs the submission checks on the main thread. Other failures are logged and shown as a default
 * toast on main.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.util.Log
import app.boot2.AppLifeCycleBoot
import com.ralsavex.zennolio.util.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PublishCommodityFragment.postCommodityAndTrack() {
    try {
        val requestId = mViewModel?.getPostCommodityRequestId()?.body()?.respData
        // A null request id is stored as the text "null".
        contentVo.put("requestId", requestId.toString())
        contentVo.put("startAppTime", AppLifeCycleBoot.lastResumeTime.toString())
        contentVo.put("startAppType", if (AppLifeCycleBoot.firstLaunch) "1" else "2")
        contentVo.put("imei", mBinding.etImei.text.toString())

        withContext(Dispatchers.Main) {
            submitAfterChecks()
        }
    } catch (e: Exception) {
        // Rethrowing cancellation lets the coroutine stop quietly instead of showing the error
        // toast.
        if (e is CancellationException) throw e
        Log.e("PublishCommodity", "Publishing the commodity failed", e)
        withContext(Dispatchers.Main) {
            CommonUtils.showDefaultToast()
        }
    }
}
