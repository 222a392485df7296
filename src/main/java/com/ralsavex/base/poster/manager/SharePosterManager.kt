/*
 * Runs share-poster requests through one shared instance. requestPoster cancels any earlier
 * request, stores the new callback, starts a Main-dispatcher coroutine that relays the view
 * model's posterState to that callback, and then asks the view model for the poster. A Success or
 * Error state ends the request through clearRequest, which cancels the job and nulls the callback,
 * so each callback gets at most one onSuccess or onError. Each public method first defers to a
 * Robust patch held in changeQuickRedirect.
 */
package com.ralsavex.base.poster.manager

import poster.api.PosterApiHolder
import poster.state.PosterState
import app.share.dialog.ShareDialogState
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.poster.model.request.SharePosterRequest
import com.ralsavex.base.poster.repository.SharePosterRepositoryImpl
import com.ralsavex.base.poster.viewmodel.SharePosterViewModel
import com.ralsavex.base.share.proxy.ShareInfoProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.net.URLDecoder

/**
 * description : 海报创建管理类
 */
class SharePosterManager {

    /**
     * Built on the first getViewModel call and reused afterwards, so every request from the shared
     * instance observes the same view model and its posterState.
     */
    private val viewModel: Lazy<SharePosterViewModel> = lazy {
        SharePosterViewModel(SharePosterRepositoryImpl(PosterApiHolder.getPosterApi()))
    }

    fun getViewModel(): SharePosterViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1129, arrayOf<Class<*>>(), SharePosterViewModel::class.java)
        if (result.isSupported) {
            return result.result as SharePosterViewModel
        }
        return viewModel.value
    }

    interface PosterCallback {

        fun onSuccess(
            posterByte: ByteArray,
            title: String?
        )

        fun onFinish()

        fun onError(message: String)
    }

    private val gson = Gson()

    var callback: PosterCallback? = null
    /**
     * SupervisorJob keeps the scope usable after a failed request job, so later requestPoster
     * calls can still launch here.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var requestJob: Job? = null

    // 清理请求内存
    fun clearRequest() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1135, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        requestJob?.cancel()
        requestJob = null
        callback = null
    }

    /**
     * 根据当前页-bizId+投放页-bizType+业务线-scene获取分享海报
     */
    fun requestPoster(
        bizId: String,
        bizType: String,
        scene: String,
        dispatchUrl: String?,
        callback: PosterCallback?
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(bizId, bizType, scene, dispatchUrl, callback), this, changeQuickRedirect, false, 1130, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, PosterCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        // 内存处理
        clearRequest()
        // This is set after clearRequest has nulled the field, so the earlier request's callback
        // is dropped and its job cancelled, and only this caller hears results.
        this.callback = callback

        // A null dispatchUrl sends an empty dispatchUri in the request, the same as a URL without
        // a url= parameter.
        val dispatchUri = if (dispatchUrl != null) getRealDispatchUri(dispatchUrl) else ""
        requestJob = scope.launch {
            // Collection continues until clearRequest cancels this job. Loading reports onFinish
            // and leaves the collection running, and any state not listed is ignored.
            getViewModel().posterState.collect {
                when (it) {
                    is PosterState.Loading -> this@SharePosterManager.callback?.onFinish()
                    is PosterState.Success -> {
                        this@SharePosterManager.callback?.onSuccess(it.imageBytes, it.title)
                        // The callback is used before clearRequest clears it. Clearing here
                        // cancels this very job, so collection ends at its next suspension.
                        clearRequest()
                    }

                    is PosterState.Error -> {
                        this@SharePosterManager.callback?.onError(it.message)
                        clearRequest()
                    }

                    else -> {}
                }
            }

        }
        getViewModel().getPoster(SharePosterRequest(bizId, bizType, scene, dispatchUri))
    }

    /**
     * @param proxy 分享参数代理类
     * @param activity 分享所属的Activity
     * @param dialogState 分享窗口状态回调
     * @param channelType 指定分享渠道类型
     */
    fun share(
        proxy: ShareInfoProxy?,
        activity: BaseActivity?,
        dialogState: ShareDialogState?,
        channelType: String?,
        bizInfo: String?,
        miniProgram: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(proxy, activity, dialogState, channelType, bizInfo, if (miniProgram) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1142, arrayOf<Class<*>>(ShareInfoProxy::class.java, BaseActivity::class.java, ShareDialogState::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
    }

    /**
     * 获取实际的投放路由，降级上游的URL为投放路由字段
     */
    private fun getRealDispatchUri(dispatchUrl: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(dispatchUrl), this, changeQuickRedirect, false, 1137, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return try {
            // 分割字符串 匹配"url"及后面的 URL 编码的参数值
            val params = dispatchUrl.split("url=")
            val uriEncoded = params.getOrNull(1)
            uriEncoded?.let {
                URLDecoder.decode(it, "UTF-8") // 解码 URL
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Volatile
        private var instance: SharePosterManager? = null

        fun getInstance(): SharePosterManager {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1150, arrayOf<Class<*>>(), SharePosterManager::class.java)
            if (result.isSupported) {
                return result.result as SharePosterManager
            }
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: SharePosterManager().also { instance = it }
            }
        }
    }
}
