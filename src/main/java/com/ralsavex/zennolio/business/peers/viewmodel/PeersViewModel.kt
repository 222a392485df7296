/*
 * Backs the peers feed screen. Each public method first offers the call to Robust's PatchProxy,
 * then builds a request, creates the API interface from ZZCallHolder.redirectConfig and enqueues
 * one of the private callback classes. Those callbacks hold the view model and write into its
 * private backing fields, which the screen observes through the public read-only fields. Failures
 * show toasts. Only the feed list and the ad group also publish a value on failure; approve,
 * cancel-approve and single-item lookups leave their fields untouched then.
 */
package com.ralsavex.zennolio.business.peers.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.business.peers.vo.PeersDataV2Vo
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.peers.vo.PostContentItemInfoVo
import com.ralsavex.zennolio.business.peers.vo.SingleContentReqVo
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import ad.exposure.api.AdConfigApi
import app.peers.api.PeersApi
import app.callback2.ZZCallHolder
import kotlin.Triple

class PeersViewModel : ViewModel() {

    /**
     * Feed result as Triple(succeeded, firstSearchTime, items). The first value is true only from
     * onSuccess. The second is non-zero only on a refresh. The third is null on failure or when
     * the body itself was null.
     */
    private val _peersList = SingleLiveEvent<Triple<Boolean, Long, List<PeersDataVo>?>>()
    val peersList: SingleLiveEvent<Triple<Boolean, Long, List<PeersDataVo>?>> = _peersList

    /**
     * A plain MutableLiveData, so it keeps its last value for new observers. A feed fail fills it
     * with the error code and message; a feed success or error resets it to null.
     */
    private val _contentRisk = MutableLiveData<ContentRiskVo?>()
    val contentRisk: LiveData<ContentRiskVo?> = _contentRisk

    private val _postApprove = SingleLiveEvent<Boolean?>()
    val postApprove: SingleLiveEvent<Boolean?> = _postApprove

    private val _cancelPostApprove = SingleLiveEvent<Boolean?>()
    val cancelPostApprove: SingleLiveEvent<Boolean?> = _cancelPostApprove

    private val _getSingleContent = SingleLiveEvent<PeersDataVo?>()
    val getSingleContent: SingleLiveEvent<PeersDataVo?> = _getSingleContent

    private val _peersItem = SingleLiveEvent<PeersDataVo?>()
    val peersItem: SingleLiveEvent<PeersDataVo?> = _peersItem


    /**
     * Published only as LiveData, so outside code cannot set it even though the backing field is a
     * SingleLiveEvent.
     */
    private val _adDataPeer = SingleLiveEvent<AdvertisementGroupVo?>()
    val adDataPeer: LiveData<AdvertisementGroupVo?> = _adDataPeer

    fun getAdDataPeer(lifecycleOwner: LifecycleOwner, pageType: PeersPageType) {
        // If a redirect is installed in changeQuickRedirect and reports this method as supported,
        // the patched code has run and the original body is skipped. Every method in this file
        // starts with the same gate.
        if (PatchProxy.proxy(
                arrayOf(lifecycleOwner, pageType),
                this,
                changeQuickRedirect,
                false,
                8948,
                arrayOf(LifecycleOwner::class.java, PeersPageType::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The page's tab type value picks which ad module config is requested. The result arrives
        // asynchronously in AdDataCallback.
        ZZCallHolder.redirectConfig
            .create(AdConfigApi::class.java)
            .fetchModuleConfig(pageType.tabType.value)
            .enqueue(AdDataCallback(lifecycleOwner, this))
    }

    /**
     * Bound to the given LifecycleOwner rather than a fragment, unlike the other callbacks. It
     * only ever writes _adDataPeer.
     */
    private class AdDataCallback(
        owner: LifecycleOwner,
        private val model: PeersViewModel
    ) : ZZCallback<AdvertisementGroupVo>(
        owner
    ) {
        override fun onSuccess(obj: AdvertisementGroupVo?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8952, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            var resList = obj
            if (PatchProxy.proxy(arrayOf(resList), this, changeQuickRedirect, false, 8949, arrayOf(AdvertisementGroupVo::class.java), Void.TYPE).isSupported) return
            // A successful call with an empty body also publishes null. Observers therefore cannot
            // tell it from a failure.
            model._adDataPeer.value = resList
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf(errorCode, message), this, changeQuickRedirect, false, 8950, arrayOf(
                    Integer.TYPE, String::class.java), Void.TYPE).isSupported) return
            // Failure and error both publish null and show no toast, so ad loading stays silent to
            // the user.
            model._adDataPeer.value = null
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 8951, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
            model._adDataPeer.value = null
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Fetches one content entry for the given page. The result lands in getSingleContent, while
     * getPeersItem fills peersItem instead.
     */
    fun getSingleContent(fragment: BaseFragment, contentId: String, pageType: PeersPageType) {
        if (PatchProxy.proxy(
                arrayOf(fragment, contentId, pageType),
                this,
                changeQuickRedirect,
                false,
                8946,
                arrayOf(BaseFragment::class.java, String::class.java, PeersPageType::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The request body pairs the content id with the page's tab type value, wrapped in
        // ZZRequestVo.
        val request = ZZRequestVo(SingleContentReqVo(contentId, pageType.tabType.value))
        ZZCallHolder.redirectConfig
            .create(PeersApi::class.java)
            .getSingleContent(request)
            .enqueue(SingleContentCallback(fragment, this))
    }

    /**
     * Loads a page of the feed. isChangeRequestInterfaceToRecommend chooses the endpoint.
     * isGuessMode and isRefresh are carried to PeersListCallback, which uses them to shape what
     * goes into peersList.
     */
    fun personalCenterSearchContent(
        fragment: BaseFragment,
        params: Map<String, Any?>,
        isGuessMode: Boolean,
        isRefresh: Boolean,
        isChangeRequestInterfaceToRecommend: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    fragment,
                    params,
                    isGuessMode,
                    isRefresh,
                    isChangeRequestInterfaceToRecommend
                ),
                this,
                changeQuickRedirect,
                false,
                8943,
                arrayOf(
                    BaseFragment::class.java,
                    Map::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The whole map is sent as one JSON string. Gson's default settings drop entries whose
        // value is null, so {"page":2,"tag":null} is sent as {"page":2}.
        val request = ZZRequestVo(Gson().toJson(params))
        val call = ZZCallHolder.redirectConfig.create(PeersApi::class.java)
        // The if/else is an expression: whichever call it yields is the one enqueued. Both
        // endpoints must therefore return the same response type, the one PeersListCallback
        // expects.
        if (isChangeRequestInterfaceToRecommend) {
            call.recommendContent(request)
        } else {
            call.searchContentV2(request)
        }
            .enqueue(PeersListCallback(fragment, isGuessMode, isRefresh, this))
    }

    /**
     * Sends an approve for objectId. Only a non-null boolean result reaches postApprove; failures
     * only toast.
     */
    fun postApprove(fragment: BaseFragment, objectId: String) {
        if (PatchProxy.proxy(
                arrayOf(fragment, objectId),
                this,
                changeQuickRedirect,
                false,
                8944,
                arrayOf(BaseFragment::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        ZZCallHolder.redirectConfig
            .create(PeersApi::class.java)
            .postApprove(objectId)
            .enqueue(PostApproveCallback(fragment, this))
    }

    /**
     * Mirror of postApprove against the cancel endpoint. Its result goes to cancelPostApprove.
     */
    fun putCancelApprove(fragment: BaseFragment, objectId: String) {
        if (PatchProxy.proxy(
                arrayOf(fragment, objectId),
                this,
                changeQuickRedirect,
                false,
                8945,
                arrayOf(BaseFragment::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        ZZCallHolder.redirectConfig
            .create(PeersApi::class.java)
            .cancelApprove(objectId)
            .enqueue(CancelApproveCallback(fragment, this))
    }

    /**
     * 获取帖子的详细信息
     */
    fun getPeersItem(fragment: BaseFragment, contentId: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, contentId), this, changeQuickRedirect, false, 8947, arrayOf<Class<*>>(BaseFragment::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null or empty id returns before any request, so no event or toast is produced.
        if (contentId == null || contentId.isEmpty()) {
            return
        }
        // The second argument is a fixed value passed with every item lookup.
        val request = ZZRequestVo(PostContentItemInfoVo(contentId, 4))
        ZZCallHolder.redirectConfig
            .create(PeersApi::class.java)
            .getPostContentItemInfo(request)
            .enqueue(PeersItemCallback(fragment, this))
    }

    /**
     * Handles getPeersItem responses. A non-null body is published to peersItem; a null body, a
     * failure or an error only toasts, so observers hear nothing in those cases.
     */
    private class PeersItemCallback(fragment: BaseFragment, private val model: PeersViewModel) : ZZCallback<PeersDataVo>(fragment) {

        override fun onSuccess(obj: PeersDataVo?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8956, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            val data = obj
            if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 8953, arrayOf(PeersDataVo::class.java), Void.TYPE).isSupported) {
                return
            }
            // An empty success body is treated like an error and shown as the generic error toast.
            if (data == null) {
                CommonUtils.showErrorToast()
            } else {
                model._peersItem.value = data
            }
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode, message), this, changeQuickRedirect, false, 8954, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
                return
            }
            // On a business failure the server's own message is shown, not the generic error
            // toast.
            CommonUtils.showToastMessage(message)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 8955, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            CommonUtils.showErrorToast()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Same handling as PeersItemCallback, but the result goes to getSingleContent.
     */
    private class SingleContentCallback(
        fragment: BaseFragment,
        private val model: PeersViewModel
    ) : ZZCallback<PeersDataVo>(fragment) {

        override fun onSuccess(obj: PeersDataVo?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8960, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            val data = obj as PeersDataVo?
            if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 8957, arrayOf(PeersDataVo::class.java), Void.TYPE).isSupported) {
                return
            }
            if (data == null) {
                CommonUtils.showErrorToast()
            } else {
                model._getSingleContent.value = data
            }
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(
                    arrayOf(errorCode, message),
                    this,
                    changeQuickRedirect,
                    false,
                    8958,
                    arrayOf(Integer.TYPE, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            CommonUtils.showToastMessage(message)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 8959, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            CommonUtils.showErrorToast()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Turns a feed response into the Triple published on peersList and keeps contentRisk in step
     * with it. isGuessMode and isRefresh are fixed for this one request.
     */
    private class PeersListCallback(
        fragment: BaseFragment,
        private val isGuessMode: Boolean,
        private val isRefresh: Boolean,
        private val model: PeersViewModel
    ) : ZZCallback<PeersDataV2Vo>(fragment) {

        override fun onSuccess(obj: PeersDataV2Vo?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8964, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            val listData = obj
            if (PatchProxy.proxy(arrayOf(listData), this, changeQuickRedirect, false, 8961, arrayOf(PeersDataV2Vo::class.java), Void.TYPE).isSupported) return
            if (listData != null) {
                if (isGuessMode) {
                    // Flags each returned item in place before publishing, so the list the
                    // observers receive already carries the guess-mode marker.
                    listData.list.forEach { it.isGuessMode = true }
                }
                // Only a refresh passes the server's firstSearchTime. For example, a refresh
                // returning firstSearchTime 42 publishes (true, 42, list), while loading more
                // publishes (true, 0, list).
                if (isRefresh) {
                    model._peersList.value = Triple(true, listData.firstSearchTime, listData.list)
                } else {
                    model._peersList.value = Triple(true, 0L, listData.list)
                }
            } else {
                // A null body still counts as success, but with no list.
                model._peersList.value = Triple(true, 0L, null)
            }
            // Cleared after peersList is set, so an observer of contentRisk sees null once the new
            // list is already in place.
            model._contentRisk.value = null
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf(errorCode, message), this, changeQuickRedirect, false, 8962, arrayOf(
                    Integer.TYPE, String::class.java), Void.TYPE).isSupported) return
            CommonUtils.showToastMessage(message)
            // Failure publishes (false, 0, null), then records the code and message in
            // contentRisk.
            model._peersList.value = Triple(false, 0L, null)
            model._contentRisk.value = ContentRiskVo(errorCode, message)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 8963, arrayOf(Throwable::class.java), Void.TYPE).isSupported) return
            CommonUtils.showErrorToast()
            // A transport error also publishes (false, 0, null) but clears contentRisk, since
            // there is no server code to report.
            model._peersList.value = Triple(false, 0L, null)
            model._contentRisk.value = null
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Handles postApprove responses. Only a non-null boolean is forwarded, and it may be false; a
     * null body, failure or error only toasts.
     */
    private class PostApproveCallback(
        fragment: BaseFragment,
        private val model: PeersViewModel
    ) : ZZCallback<Boolean>(fragment) {

        override fun onSuccess(obj: Boolean?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8968, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            val isApprove = obj
            if (PatchProxy.proxy(arrayOf(isApprove), this, changeQuickRedirect, false, 8965, arrayOf(Boolean::class.javaObjectType), Void.TYPE).isSupported) return
            // Null is the only value that gets the error toast; false is passed through to
            // observers unchanged.
            if (isApprove == null) {
                CommonUtils.showErrorToast()
            } else {
                model._postApprove.value = isApprove
            }
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode, message), this, changeQuickRedirect, false, 8966, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
                return
            }
           CommonUtils.showToastMessage(message)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 8967, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            CommonUtils.showErrorToast()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Same flow as PostApproveCallback, writing to cancelPostApprove instead.
     */
    private class CancelApproveCallback(fragment: BaseFragment, private val model: PeersViewModel) : ZZCallback<Boolean>(fragment) {

        override fun onSuccess(obj: Boolean?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 8972, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            val isCancelApprove = obj
            if (PatchProxy.proxy(arrayOf<Any?>(isCancelApprove), this, changeQuickRedirect, false, 8969, arrayOf<Class<*>>(Boolean::class.javaObjectType), Void.TYPE).isSupported) {
                return
            }
            // A null body means the result is unknown, so nothing is published and the generic
            // error toast is shown.
            if (isCancelApprove == null) {
                CommonUtils.showErrorToast()
            } else {
                model._cancelPostApprove.value = isCancelApprove
            }
        }

        override fun onFail(errorCode: Int, message: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode, message), this, changeQuickRedirect, false, 8970, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
                return
            }
            CommonUtils.showToastMessage(message)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 8971, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            CommonUtils.showErrorToast()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Static redirect slot read by the PatchProxy checks in the view model's own methods. Each
     * nested callback has its own slot.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
