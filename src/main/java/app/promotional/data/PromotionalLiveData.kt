/*
 * App-wide holder of promotional entrance images. Each slot is a MutableLiveData written by
 * network callbacks, paired with a distinctUntilChanged view that notifies observers only when the
 * value differs by equals from the last one. loadPromotions fires three requests, and each
 * callback writes its own group of slots on success, with nulls for missing fields, and clears
 * that group to null on fail or error. Because this is a singleton, values persist between
 * screens, and for each slot the last response to arrive wins. Every method offers the call to
 * PatchProxy first.
 */
package app.promotional.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.callback2.ZZCallHolder
import app.promotional.api.PromotionalApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.promotional.vo.PromotionalEntranceVo
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Description ：宣传入口管理
 */
object PromotionalLiveData {
    /**
     * 找人
     */
    val findPersonData = MutableLiveData<PromotionalImageVo?>()
    /**
     * Setting findPersonData to null twice in a row emits only once, so a repeated identical
     * response causes no extra notification. The other Distinct fields work the same way.
     */
    val findPersonDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(findPersonData)

    /**
     * 关注
     */
    val attentionData = MutableLiveData<PromotionalImageVo?>()
    val attentionDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(attentionData)

    /**
     * 广告位
     */
    val bannerData = MutableLiveData<PromotionalImageVo?>()
    val bannerDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(bannerData)

    /**
     * 我的业务
     */
    val myBusinessData = MutableLiveData<PromotionalImageVo?>()
    val myBusinessDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(myBusinessData)

    /**
     * 我的消息
     */
    val myMessageData = MutableLiveData<PromotionalImageVo?>()
    val myMessageDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(myMessageData)

    /**
     * 消息-私信
     */
    val imData = MutableLiveData<PromotionalImageVo?>()
    val imDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(imData)

    /**
     * This slot has no label but is filled from vo.imGroup by PromotionListCallback, like the
     * other list slots.
     */
    val imGroupData = MutableLiveData<PromotionalImageVo?>()
    val imGroupDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(imGroupData)

    /**
     * 找人-同行
     */
    val findPeerData = MutableLiveData<PromotionalImageVo?>()
    val findPeerDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(findPeerData)

    /**
     * 消息-群聊
     */
    val chatGroupData = MutableLiveData<PromotionalImageVo?>()
    val chatGroupDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(chatGroupData)

    /**
     * 关注-同行
     */
    val peersData = MutableLiveData<PromotionalImageVo?>()
    val peersDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(peersData)

    /**
     * 关注入口-同行
     */
    val peersAttendData = MutableLiveData<PromotionalImageVo?>()
    val peersAttendDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(peersAttendData)

    /**
     * 关注-商品
     */
    val commodityData = MutableLiveData<PromotionalImageVo?>()
    val commodityDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(commodityData)

    /**
     * 关注入口-商品
     */
    val commodityAttendData = MutableLiveData<PromotionalImageVo?>()
    val commodityAttendDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(commodityAttendData)

    /**
     * The three leads slots are written only by PromotionListCallback, from leadsPool,
     * leadsChatGroup and leadsPublish.
     */
    val leadsPoolData = MutableLiveData<PromotionalImageVo?>()
    val leadsPoolDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(leadsPoolData)

    val leadsChatGroupData = MutableLiveData<PromotionalImageVo?>()
    val leadsChatGroupDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(leadsChatGroupData)

    val leadsPublishData = MutableLiveData<PromotionalImageVo?>()
    val leadsPublishDistinct: LiveData<PromotionalImageVo?> =
        Transformations.distinctUntilChanged(leadsPublishData)

    /**
     * Starts three independent asynchronous requests that may finish in any order. Each callback
     * writes a disjoint set of slots, so their order does not change the result. This must be
     * called on the main thread, because the logged-out branch calls setValue directly.
     */
    fun loadPromotions(lifecycleOwner: LifecycleOwner) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner),
                this,
                changeQuickRedirect,
                false,
                17277,
                arrayOf<Class<*>>(
                    LifecycleOwner::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            // getTopBanner feeds the findPerson and attention slots, not bannerData.
            ZZCallHolder.create(PromotionalApi::class.java)
                .getTopBanner()
                .enqueue(PromotionEntranceCallback(lifecycleOwner))
            if (CommonUtils.isLoggedIn()) {
                ZZCallHolder.create(PromotionalApi::class.java)
                    .activityEnter()
                    .enqueue(BannerCallback(lifecycleOwner))
            } else {
                // Without a login the banner request is skipped, and any banner from an earlier
                // response is cleared at once.
                bannerData.setValue(null)
            }
            // getFloatingWindow feeds the thirteen slots written by PromotionListCallback.
            ZZCallHolder.create(PromotionalApi::class.java)
                .getFloatingWindow()
                .enqueue(PromotionListCallback(lifecycleOwner))
        }
    }

    /**
     * Callback for getTopBanner that writes only the findPerson and attention images.
     */
    class PromotionEntranceCallback(owner: LifecycleOwner?) : ZZCallback<PromotionalEntranceVo>(
        owner
    ) {
        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(
                    arrayOf(respCode, errMsg),
                    this,
                    changeQuickRedirect,
                    false,
                    17279,
                    arrayOf(Int::class.javaPrimitiveType, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Both slots are cleared on failure, so a failed load leaves no image from an earlier
            // response.
            findPersonData.value = null
            attentionData.value = null
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    17280,
                    arrayOf(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            findPersonData.value = null
            attentionData.value = null
        }

        /**
         * The outer check is keyed by Any and the inner one by PromotionalEntranceVo. A patch can
         * take over at either level, and the body runs only when neither does.
         */
        override fun onSuccess(o: PromotionalEntranceVo?) {
            if (PatchProxy.proxy(
                    arrayOf(o),
                    this,
                    changeQuickRedirect,
                    false,
                    17281,
                    arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val vo = o
            if (!PatchProxy.proxy(
                    arrayOf(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    17278,
                    arrayOf(PromotionalEntranceVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // A null response clears both slots, as do missing fields; for example, a vo with
                // findPerson set and attention null leaves attentionData null.
                findPersonData.setValue(vo?.findPerson)
                attentionData.setValue(vo?.attention)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Callback for activityEnter, enqueued only for logged-in users, whose single result goes
     * straight into bannerData.
     */
    class BannerCallback(owner: LifecycleOwner?) : ZZCallback<PromotionalImageVo>(owner) {
        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(
                    arrayOf(respCode, errMsg),
                    this,
                    changeQuickRedirect,
                    false,
                    17283,
                    arrayOf(Int::class.javaPrimitiveType, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Fail and error both reset the banner to null, the same state as the logged-out path
            // in loadPromotions.
            bannerData.value = null
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    17284,
                    arrayOf(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            bannerData.value = null
        }

        override fun onSuccess(o: PromotionalImageVo?) {
            if (PatchProxy.proxy(
                    arrayOf(o),
                    this,
                    changeQuickRedirect,
                    false,
                    17285,
                    arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val vo = o
            if (!PatchProxy.proxy(
                    arrayOf(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    17282,
                    arrayOf(PromotionalImageVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // A null body also ends up here as null, which observers cannot tell apart from a
                // failure.
                bannerData.value = vo
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Callback for getFloatingWindow. It maps each field of the PromotionalEntranceVo to its own
     * slot and clears all thirteen on fail or error, so after each request every slot holds either
     * fresh data or null.
     */
    class PromotionListCallback(owner: LifecycleOwner?) : ZZCallback<PromotionalEntranceVo>(
        owner
    ) {
        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(
                    arrayOf(respCode, errMsg),
                    this,
                    changeQuickRedirect,
                    false,
                    17287,
                    arrayOf(Int::class.javaPrimitiveType, String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // This list must stay in step with onError and onSuccess, because a slot missing from
            // one of them would keep a stale value on that path.
            myBusinessData.value = null
            myMessageData.value = null
            imData.value = null
            imGroupData.value = null
            findPeerData.value = null
            chatGroupData.value = null
            peersData.value = null
            peersAttendData.value = null
            commodityData.value = null
            commodityAttendData.value = null
            leadsPoolData.value = null
            leadsChatGroupData.value = null
            leadsPublishData.value = null
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    17288,
                    arrayOf(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            myBusinessData.value = null
            myMessageData.value = null
            imData.value = null
            imGroupData.value = null
            findPeerData.value = null
            chatGroupData.value = null
            peersData.value = null
            peersAttendData.value = null
            commodityData.value = null
            commodityAttendData.value = null
            leadsPoolData.value = null
            leadsChatGroupData.value = null
            leadsPublishData.value = null
        }

        override fun onSuccess(o: PromotionalEntranceVo?) {
            if (PatchProxy.proxy(
                    arrayOf(o),
                    this,
                    changeQuickRedirect,
                    false,
                    17289,
                    arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val vo = o as PromotionalEntranceVo?
            if (!PatchProxy.proxy(
                    arrayOf(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    17286,
                    arrayOf(PromotionalEntranceVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // Each slot gets its own field or null, so a response lacking a field clears that
                // slot; for example, a null vo sets all thirteen to null.
                myBusinessData.value = vo?.myBusiness
                myMessageData.value = vo?.myMessage
                imData.value = vo?.im
                imGroupData.value = vo?.imGroup
                findPeerData.value = vo?.findPeer
                chatGroupData.value = vo?.chatGroup
                peersData.value = vo?.peers //关注
                peersAttendData.value = vo?.peersAttend
                commodityData.value = vo?.commodity
                commodityAttendData.value = vo?.commodityAttend
                leadsPoolData.value = vo?.leadsPool
                leadsChatGroupData.value = vo?.leadsChatGroup
                leadsPublishData.value = vo?.leadsPublish
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Patch hook for the object's own method loadPromotions. Each nested callback class keeps its
     * own separate field.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
