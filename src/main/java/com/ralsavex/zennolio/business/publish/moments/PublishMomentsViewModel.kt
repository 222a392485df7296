/*
 * Sends the publish screen's network calls through PublishApi and reports their outcomes on three
 * LiveData streams that the fragment observes. Each request method takes the fragment and binds
 * its ZZCallback to the fragment's view lifecycle owner. On completion it writes a
 * ComponentResource, or a node/label pair, into the matching private MutableLiveData; the public
 * LiveData stays read-only. getNotRiskInfo and getDetail share notRiskInfoResult, so an observer
 * sees whichever response was written last. resetData clears only the label stream, and post and
 * detail results stay until they are overwritten.
 */
package com.ralsavex.zennolio.business.publish.moments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.ContentDetailVo
import com.ralsavex.zennolio.business.publish.vo.PostContentVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.vo.PublishSuccessVo
import com.ralsavex.zennolio.business.publish.vo.QueryLabelVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback

import publish.api.PublishApi
import app.callback2.ZZCallHolder

class PublishMomentsViewModel : ViewModel() {
    /**
     * Pairs the queried node with the labels returned for it, so the observer knows which
     * selection the list belongs to. It holds null after resetData.
     */
    private val _brandModelLabels = MutableLiveData<Pair<PublishLabelNodeVo?, List<PublishLabelVo>>>()
    val brandModelLabels: LiveData<Pair<PublishLabelNodeVo?, List<PublishLabelVo>>> = _brandModelLabels

    private val _postContentResult = MutableLiveData<ComponentResource<PublishSuccessVo>>()
    val postContentResult: LiveData<ComponentResource<PublishSuccessVo>> = _postContentResult

    /**
     * Success is posted only for a non-null ContentDetailVo, while each failure path posts an
     * error.
     */
    private val _notRiskInfoResult = MutableLiveData<ComponentResource<ContentDetailVo>>()
    val notRiskInfoResult: LiveData<ComponentResource<ContentDetailVo>> = _notRiskInfoResult

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Wraps content in ZZRequestVo, sends it to postPaymentContent and reports the outcome on
     * postContentResult. The fragment's view must exist at call time, because viewLifecycleOwner
     * throws otherwise.
     */
    fun postContent(fragment: PublishMomentsFragment, content: PostContentVo?) {
        // If Robust reports the call as handled, no request is sent and nothing is posted.
        if (PatchProxy.proxy(
                arrayOf(fragment, content),
                this,
                changeQuickRedirect,
                false,
                9643,
                arrayOf(PublishMomentsFragment::class.java, PostContentVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val call =
            ZZCallHolder.getService(PublishApi::class.java).postPaymentContent(ZZRequestVo(content) as ZZRequestVo<PostContentVo>)
        call.enqueue(object : ZZCallback<PublishSuccessVo>(fragment.viewLifecycleOwner) {
            override fun onSuccess(vo: PublishSuccessVo?) {
                if (PatchProxy.proxy(
                        arrayOf(vo), this, changeQuickRedirect, false,
                        9658, arrayOf(PublishSuccessVo::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // A null vo still posts success, unlike getNotRiskInfo and getDetail, which drop
                // null bodies.
                _postContentResult.value = ComponentResource.success(vo)
            }

            override fun onFail(respCode: Int, errMsg: String?) {
                if (PatchProxy.proxy(
                        arrayOf(respCode, errMsg), this, changeQuickRedirect, false,
                        9659, arrayOf(Integer.TYPE, String::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // A server-side failure keeps its response code, and a null message falls back to
                // the fixed network-error text.
                _postContentResult.value = ComponentResource.error(
                    respCode, errMsg ?: "网络异常，请稍后重试"
                )
            }

            override fun onError(throwable: Throwable) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(throwable), this, changeQuickRedirect, false,
                        9660, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // An exception carries no response code, so the error is posted with -1 and the
                // fixed message. The throwable itself is not passed on.
                _postContentResult.value = ComponentResource.error(
                    -1, "网络异常，请稍后重试"
                )
            }
        })
    }

    /**
     * Clears the label stream, so an observer receives null and must handle it as well as a Pair.
     */
    fun resetData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9646, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }
        _brandModelLabels.value = null
    }

    /**
     * Queries labels for the node's current selection and its parent's value. With a null node,
     * all three query fields are null.
     */
    fun getBrandModelLabels(fragment: PublishMomentsFragment, node: PublishLabelNodeVo?) {
        if (PatchProxy.proxy(
                arrayOf(fragment, node), this, changeQuickRedirect, false, 9642,
                arrayOf(PublishMomentsFragment::class.java, PublishLabelNodeVo::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Example: a current selection with code c and value v under a parent selection with value
        // p becomes QueryLabelVo(c, v, p).
        val queryLabelVo = QueryLabelVo(node?.currentSelect?.labelCode, node?.currentSelect?.labelValue,
            node?.parentSelect?.labelValue)
        val call = ZZCallHolder.getService(PublishApi::class.java).queryBrandModelLabels(ZZRequestVo(queryLabelVo))
        call.enqueue(object : ZZCallback<List<PublishLabelVo>>(fragment.viewLifecycleOwner){
            override fun onSuccess(list: List<PublishLabelVo>?) {
                if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 9647, arrayOf<Class<*>>(MutableList::class.java), Void.TYPE).isSupported) {
                    return
                }
                // A null list leaves the previous value in place, and so do both failure callbacks
                // below, so observers get no signal that the query failed.
                if (list != null) {
                    _brandModelLabels.value = Pair(node, list)
                }
            }

            override fun onError(throwable: Throwable) {
                if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 9648, arrayOf<Class<*>?>(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
            }

            override fun onFail(respCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * Fetches the post with this id from queryNotRiskInfo and delivers the result on
     * notRiskInfoResult.
     */
    fun getNotRiskInfo(fragment: PublishMomentsFragment, postId: String) {
        if (PatchProxy.proxy(
                arrayOf(fragment, postId), this, changeQuickRedirect, false, 9644, arrayOf(
                    PublishMomentsFragment::class.java, String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val call =
            ZZCallHolder.getService(PublishApi::class.java).queryNotRiskInfo(postId)
        call.enqueue(object : ZZCallback<ContentDetailVo>(fragment.viewLifecycleOwner) {
            override fun onSuccess(vo: ContentDetailVo?) {
                if (PatchProxy.proxy(
                        arrayOf(vo), this, changeQuickRedirect, false,
                        9654, arrayOf(ContentDetailVo::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // A null body posts nothing, so an observer waiting on this call sees no update in
                // that case.
                if (vo != null) {
                    _notRiskInfoResult.value = ComponentResource.success(vo)
                }
            }

            override fun onFail(respCode: Int, errMsg: String?) {
                if (PatchProxy.proxy(
                        arrayOf(respCode, errMsg), this, changeQuickRedirect, false,
                        9655, arrayOf(Integer.TYPE, String::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                _notRiskInfoResult.value = ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
            }

            override fun onError(throwable: Throwable) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(throwable),
                        this,
                        changeQuickRedirect,
                        false,
                        9656,
                        arrayOf<Class<*>>(Throwable::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                _notRiskInfoResult.value = ComponentResource.error(-1, "网络异常，请稍后重试")
            }
        })
    }

    /**
     * Follows the same flow as getNotRiskInfo but calls queryDetail, and handles each callback in
     * the same way.
     */
    fun getDetail(fragment: PublishMomentsFragment, postId: String) {
        if (PatchProxy.proxy(arrayOf(fragment, postId), this, changeQuickRedirect, false, 9645, arrayOf(
                PublishMomentsFragment::class.java, String::class.java), Void.TYPE).isSupported) {
           return
        }
        val call = ZZCallHolder.getService(PublishApi::class.java).queryDetail(postId)
        // The callback's type parameter is nullable here, unlike in the other calls, but onSuccess
        // still filters out null.
        call.enqueue(object : ZZCallback<ContentDetailVo?>(fragment.viewLifecycleOwner) {
            override fun onSuccess(vo: ContentDetailVo?) {
                if (PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 9650, arrayOf<Class<*>>(ContentDetailVo::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (vo != null) {
                    _notRiskInfoResult.value = ComponentResource.success(vo)
                }
            }

            override fun onFail(respCode: Int, errMsg: String?) {
                if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 9651, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
                    return
                }
                _notRiskInfoResult.value = ComponentResource.error(respCode, errMsg ?: "网络异常，请稍后重试")
            }

            override fun onError(throwable: Throwable) {
                if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 9652, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Uses the same -1 code and fixed message as the other error paths, so an error
                // from this call looks the same in the stream as one from getNotRiskInfo.
                _notRiskInfoResult.value = ComponentResource.error(-1, "网络异常，请稍后重试")
            }
        })
    }
}
