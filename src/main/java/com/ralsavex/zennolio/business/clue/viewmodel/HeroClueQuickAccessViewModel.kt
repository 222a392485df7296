/*
 * Drives a quick-access clue entry for two screen types, plus a paged list of entry cards.
 * getClueMessage fetches one entry card, and ClueMessageCallback posts it to the
 * HeroClueLiveDataHub channel that matches the type. On failure, on a null body or on a stopped
 * owner, initData posts null, but only once per view model. getDataList pages through
 * getClueEntryCardDetail. DataListCallback advances pageIndex, keeps firstSearchTime from the
 * first page and emits each page or error into dataList, paired with the first-page flag. Requests
 * and callbacks share pageIndex and firstSearchTime, so overlapping list requests read and change
 * the same values.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.config.callback.LoginInfoService
import i.d0.e.k.c.clue.api.ClueApi
import zennolio.clue.livedata.HeroClueLiveDataHub
import i.d0.e.l.callback.ResultCallback
import app.util2.ListStateHelper
import app.callback2.ZZCallHolder
import kotlin.Pair

/**
 * 快捷入口
 */
class HeroClueQuickAccessViewModel : ViewModel() {
    /**
     * Guards initData so the null fallback runs at most once for the life of this view model,
     * whatever the type or the number of failures.
     */
    private var isFirstRequest = true

    /**
     * Each value pairs a first-page flag with the page's items and state, so an observer can tell
     * a first page from a later one.
     */
    val dataList = SingleLiveEvent<Pair<Boolean, ComponentResource<List<HeroClueQuickAccessInfoVo>>>>()

    /**
     * Next page to request, counted from 1; DataListCallback increments it on each success and
     * sets it back to 1 after the last page.
     */
    internal var pageIndex = 1
    /**
     * Value taken from the first page's reply; 0 means none, and it is only ever sent with later
     * pages.
     */
    var firstSearchTime = 0L

    /**
     * The default type is an empty string, which matches neither channel, so a success posts
     * nothing and a failure uses up the one-time fallback without posting.
     */
    fun getClueMessage(lifecycleOwner: LifecycleOwner?, type: String? = "") {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, type),
                this,
                changeQuickRedirect,
                false,
                4112,
                arrayOf<Class<*>?>(LifecycleOwner::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        getData(lifecycleOwner, type)
    }

    private fun initData(type: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(type),
                this,
                changeQuickRedirect,
                false,
                4114,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Later calls return here, so a second failure leaves whatever the hub last received
        // untouched.
        if (!isFirstRequest) return
        isFirstRequest = false
        if (type == CLUE_PURCHASE_TYPE) {
            HeroClueLiveDataHub.postQuickAccessRefresh(null)
        }
        if (type == CLUE_SELLING_TYPE) {
            HeroClueLiveDataHub.postQuickAccess(null)
        }
    }

    private fun getData(lifecycleOwner: LifecycleOwner?, type: String? = "") {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, type),
                this,
                changeQuickRedirect,
                false,
                4115,
                arrayOf<Class<*>?>(LifecycleOwner::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null owner means no request at all; the request carries a ZZRequestVo built with null
        // params.
        if (lifecycleOwner != null) {
            ZZCallHolder.create(ClueApi::class.java)
                .getClueEntryCardInfo(ZZRequestVo(null) as ZZRequestVo<Map<String, Any?>>).enqueue(
                    ClueMessageCallback(
                        lifecycleOwner,
                        type ,
                        this
                    )
                )
        }
    }

    /**
     * The type is kept so the reply goes to the channel it was requested for, and the view model
     * is kept so that failures can reach initData.
     */
    private class ClueMessageCallback(
        private val lifecycleOwner: LifecycleOwner,
        private val type: String?,
        private val model: HeroClueQuickAccessViewModel
    ) : ZZCallback<HeroClueQuickAccessInfoVo?>(lifecycleOwner) {
        private fun handleSuccess(vo: HeroClueQuickAccessInfoVo?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    4121,
                    arrayOf<Class<*>?>(HeroClueQuickAccessInfoVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }

            // A null body and an owner below STARTED both fall back. For example, a reply for type
            // "2" that arrives on a stopped screen makes postQuickAccess receive null, but only if
            // no fallback has run yet.
            if (vo != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Only "1" and "2" are routed; a success for any other type posts nothing.
                if (type== CLUE_PURCHASE_TYPE) {
                    HeroClueLiveDataHub.postQuickAccessRefresh(vo)
                }
                if (type == CLUE_SELLING_TYPE) {
                    HeroClueLiveDataHub.postQuickAccess(vo)
                }
            } else {
                model.initData(type)
            }

        }

        override fun onSuccess(o: HeroClueQuickAccessInfoVo?) {
            if (PatchProxy.proxy(
                    arrayOf(o),
                    this,
                    changeQuickRedirect,
                    false,
                    4124,
                    arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            handleSuccess(o)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    4123,
                    arrayOf<Class<*>?>(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Network errors take the same one-time fallback as a null body or an API failure.
            model.initData(type)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        respCode, errMsg
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    4122,
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType, String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            model.initData(type)

        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * A null owner is ignored; otherwise the owner is handed to dataList.removeObservers.
     */
    fun remove(lifecycleOwner: LifecycleOwner?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner),
                this,
                changeQuickRedirect,
                false,
                4119,
                arrayOf<Class<*>?>(LifecycleOwner::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (lifecycleOwner == null) {
            return
        }
        dataList.removeObservers(lifecycleOwner)
    }

    /**
     * 分页加载快捷入口线索列表
     */
    fun getDataList(owner: LifecycleOwner?, next: Boolean = false, resultCallback: ResultCallback<Boolean>? = null) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(owner, (if (next) 1 else 0).toByte(), resultCallback),
                this,
                changeQuickRedirect,
                false,
                4117,
                arrayOf(LifecycleOwner::class.java, Boolean::class.java, ResultCallback::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Without an owner nothing is sent and resultCallback is never called.
        if (owner == null) return

        // next = true restarts at page 1, which also leaves firstSearchTime out of this request;
        // next = false continues from the stored page.
        if (next) {
            pageIndex = 1
        }


        // Example: after two successful pages with hasNext true, pageIndex is 3, so isRefresh is
        // false and a stored firstSearchTime of 42 is sent along with pageNum 3.
        val isRefresh = pageIndex == 1
        val searchTime = firstSearchTime


        val params: MutableMap<String, Any?> = mutableMapOf()
        // The first page never sends firstSearchTime; the value in its reply is then sent with
        // each later page until paging restarts.
        if (searchTime > 0 && !isRefresh) {
            params["firstSearchTime"] = searchTime
        }
        params["pageNum"] = pageIndex
        params["pageSize"] = 10
        // A missing uid is sent as an empty string rather than left out.
        params["uid"] = LoginInfoService.getInstance().uid ?: ""

        ZZCallHolder.create(ClueApi::class.java)
            .getClueEntryCardDetail(ZZRequestVo(params))
            .enqueue(
                DataListCallback(
                    owner, this,
                    isRefresh, resultCallback
                )
            )
    }

    /**
     * isFirstPage is fixed when the request is made, so a reply is labelled by the page it asked
     * for even if pageIndex has moved since.
     */
    private class DataListCallback(
        owner: LifecycleOwner,
        private val model: HeroClueQuickAccessViewModel, private val isFirstPage: Boolean,
        private val resultCallback: ResultCallback<Boolean>?
    ) : ZZCallback<DataListVo<HeroClueQuickAccessInfoVo>>(owner) {
        override fun onSuccess(vo: DataListVo<HeroClueQuickAccessInfoVo>?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    4125,
                    arrayOf<Class<*>?>(
                        DataListVo::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Incrementing before the end check lets the last page reset pageIndex to 1 below; a
            // first page with hasNext true leaves it at 2.
            model.pageIndex++
            if (isFirstPage) {
                // A first page with no body or no firstSearchTime stores 0, which stops later
                // pages from sending the parameter.
                model.firstSearchTime = vo?.firstSearchTime ?: 0L
            }
            // resultCallback hears of the success before dataList changes, and it receives only
            // the first-page flag.
            resultCallback?.onSuccess(isFirstPage)
            val list = vo?.data ?: emptyList()
            // Only an explicit hasNext of false ends paging; a null body or a null hasNext is
            // emitted as a success, and the next call asks for the following page.
            if (vo?.hasNext == false) {
                // 数据加载完毕
                model.dataList.value = Pair(isFirstPage, ComponentResource.complete(list))
                // Going back to page 1 makes the next getDataList call start over as a refresh.
                model.pageIndex = 1
            } else {
                model.dataList.value =
                    Pair(isFirstPage, ComponentResource.success(list))

            }

        }

        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        respCode, errMsg
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    4126,
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType, String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }

            // Failures leave pageIndex unchanged, so a retry asks for the same page, and
            // ListStateHelper receives that page number.
            resultCallback?.onFail(respCode, errMsg)
            model.dataList.value = ListStateHelper.errorResult(
                model.pageIndex,
                respCode,
                errMsg
            )
        }

        /**
         * Takes an untyped body, casts it to the page type and runs onSuccess with it.
         */
        fun onSuccessRaw(o: Any?) {
            if (PatchProxy.proxy(
                    arrayOf(o), this, changeQuickRedirect, false, 4128, arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            onSuccess(o as DataListVo<HeroClueQuickAccessInfoVo>?)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    4127,
                    arrayOf<Class<*>?>(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            resultCallback?.onError(throwable)
            // As with onFail, pageIndex is not advanced, so the failed page is the one requested
            // next.
            model.dataList.value = ListStateHelper.networkErrorResult(
                model.pageIndex,
                throwable
            )
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * These are compared by equality in initData and ClueMessageCallback; "1" routes to
         * postQuickAccessRefresh and "2" to postQuickAccess.
         */
        private const val CLUE_PURCHASE_TYPE = "1"
        private const val CLUE_SELLING_TYPE = "2"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
