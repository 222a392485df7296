/*
 * Fetches category lists, category checks and price cards from CategoryApi and publishes each
 * result through LiveData. Every public method builds its call from ZZCallHolder.redirectConfig
 * and enqueues it with a ZZCallback constructed from the caller's LifecycleOwner. The success
 * handler writes one private MutableLiveData, and observers read it through the matching read-only
 * property. getChildCategoryId routes its result by a level string to one of three list streams.
 * checkCategoryId pairs its answer with the id it checked, and querySellRankQuoteList fills the
 * price-card list. Errors and failures show a toast, and only getChildCategoryId also clears data.
 * Every method and callback first lets PatchProxy handle the call.
 */
package com.ralsavex.zennolio.business.quotation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.findpeer.CategoryApi
import app.callback2.ZZCallHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceCardVo
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuotationFilterViewModel : ViewModel() {
    /**
     * One list per category level. Each getChildCategoryId response writes at most one of these
     * three, chosen by its categoryLevel.
     */
    private val _categoryFirstData = MutableLiveData<List<MainPriceInfoVo>>()
    val categoryFirstData: LiveData<List<MainPriceInfoVo>> = _categoryFirstData

    private val _categorySecondData = MutableLiveData<List<MainPriceInfoVo>>()
    val categorySecondData: LiveData<List<MainPriceInfoVo>> = _categorySecondData

    private val _categoryThirdData = MutableLiveData<List<MainPriceInfoVo>>()
    val categoryThirdData: LiveData<List<MainPriceInfoVo>> = _categoryThirdData

    /**
     * The first value is the server's answer, possibly null. The second is the categoryId that was
     * checked, so observers can tell which id the answer belongs to.
     */
    private val _categoryCheck = MutableLiveData<Pair<Boolean?, String>>()
    val categoryCheck: LiveData<Pair<Boolean?, String>> = _categoryCheck

    private val _priceCardData = MutableLiveData<List<MainPriceCardVo>>()
    val priceCardData: LiveData<List<MainPriceCardVo>> = _priceCardData

    /**
     * On success, posts Pair(result, categoryId) to categoryCheck. On error or failure, only a
     * toast is shown and categoryCheck keeps its previous value.
     */
    fun checkCategoryId(lifecycleOwner: LifecycleOwner, categoryId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, categoryId),
                this, changeQuickRedirect, false, 10167,
                arrayOf<Class<*>>(LifecycleOwner::class.java, String::class.java), Void.TYPE
            ).isSupported
        ) return
        val paramMap = LinkedHashMap<String, Any>()
        ZZCallHolder.redirectConfig.create(CategoryApi::class.java)
            .checkCategoryId(categoryId)
            .enqueue(
                object : ZZCallback<Boolean>(lifecycleOwner) {
                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(throwable),
                                this, changeQuickRedirect, false, 10171,
                                arrayOf<Class<*>>(Throwable::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        CommonUtils.showErrorToast()
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(respCode, errMsg),
                                this, changeQuickRedirect, false, 10170,
                                arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        // errMsg may be null and is passed to showToastMessage unchanged.
                        CommonUtils.showToastMessage(errMsg)
                    }

                    override fun onSuccess(result: Boolean?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(result),
                                this, changeQuickRedirect, false, 10169,
                                arrayOf<Class<*>>(Boolean::class.javaObjectType), Void.TYPE
                            ).isSupported
                        ) return
                        // LiveData.setValue throws when called off the main thread, so every
                        // callback in this class must be delivered on it.
                        _categoryCheck.value = Pair(result, categoryId)
                    }
                }
            )
    }

    /**
     * Loads the children of categoryId and stores them in the list for categoryLevel. A level
     * other than "1", "2" or "3" matches no branch in any callback, so that response changes no
     * list.
     */
    fun getChildCategoryId(lifecycleOwner: LifecycleOwner, categoryLevel: String, categoryId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, categoryLevel, categoryId), this, changeQuickRedirect, false, 10166,
                arrayOf<Class<*>>(LifecycleOwner::class.java, String::class.java, String::class.java), Void.TYPE
            ).isSupported
        ) return
        ZZCallHolder.redirectConfig.create(CategoryApi::class.java)
            .getChildCategoryId(categoryId, categoryLevel)
            .enqueue(
                object : ZZCallback<List<MainPriceInfoVo>>(lifecycleOwner) {
                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(throwable),
                                this, changeQuickRedirect, false, 10175,
                                arrayOf<Class<*>>(Throwable::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        CommonUtils.showErrorToast()
                        // A failure clears the list of the level that was requested.
                        when (categoryLevel) {
                            CATEGORY_FIRST -> _categoryFirstData.value = null
                            CATEGORY_SECOND -> _categorySecondData.value = null
                            CATEGORY_THIRD -> _categoryThirdData.value = null
                        }
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(respCode, errMsg),
                                this, changeQuickRedirect, false, 10174,
                                arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        CommonUtils.showToastMessage(errMsg)
                        // Same as onError: only the requested level's list is cleared.
                        when (categoryLevel) {
                            CATEGORY_FIRST -> _categoryFirstData.value = null
                            CATEGORY_SECOND -> _categorySecondData.value = null
                            CATEGORY_THIRD -> _categoryThirdData.value = null
                        }
                    }

                    override fun onSuccess(result: List<MainPriceInfoVo>?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(result),
                                this, changeQuickRedirect, false, 10173,
                                arrayOf<Class<*>>(List::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        // For example, level "2" with a three-item result replaces
                        // categorySecondData with those three items. A null result is stored as
                        // null, which looks the same to observers as a failure.
                        when (categoryLevel) {
                            CATEGORY_FIRST -> _categoryFirstData.value = result
                            CATEGORY_SECOND -> _categorySecondData.value = result
                            CATEGORY_THIRD -> _categoryThirdData.value = result
                        }
                    }
                }
            )
    }

    /**
     * Unlike getChildCategoryId, categoryLevel here is an Int. It travels inside the request body
     * next to the id.
     */
    fun querySellRankQuoteList(lifecycleOwner: LifecycleOwner, categoryId: String, categoryLevel: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, categoryId, categoryLevel), this, changeQuickRedirect, false, 10168,
                arrayOf<Class<*>>(LifecycleOwner::class.java, String::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) return
        // Id "42" at level 2 gives a body map of levelId="42", categoryLevel=2, kept in insertion
        // order and wrapped in ZZRequestVo.
        val dataMap = LinkedHashMap<String, Any>().apply {
            put("levelId", categoryId)
            put("categoryLevel", categoryLevel)
        }
        val requestVo = ZZRequestVo<MutableMap<String, Any>>(dataMap)
        ZZCallHolder.redirectConfig.create(CategoryApi::class.java)
            .querySellRankQuoteList(requestVo)
            .enqueue(
                object : ZZCallback<List<MainPriceCardVo>>(lifecycleOwner) {
                    override fun onError(throwable: Throwable) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(throwable),
                                this, changeQuickRedirect, false, 10179,
                                arrayOf<Class<*>>(Throwable::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        // On error or failure, priceCardData keeps its last list, unlike the
                        // category lists, which getChildCategoryId clears.
                        CommonUtils.showErrorToast()
                    }

                    override fun onFail(respCode: Int, errMsg: String?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(respCode, errMsg),
                                this, changeQuickRedirect, false, 10178,
                                arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        CommonUtils.showToastMessage(errMsg)
                    }

                    override fun onSuccess(result: List<MainPriceCardVo>?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(result),
                                this, changeQuickRedirect, false, 10177,
                                arrayOf<Class<*>>(List::class.java), Void.TYPE
                            ).isSupported
                        ) return
                        // A null result is posted as null, so observers must cope with a missing
                        // list.
                        _priceCardData.value = result
                    }
                }
            )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keys compared against categoryLevel in getChildCategoryId. They are strings because that
         * parameter is a String.
         */
        private const val CATEGORY_FIRST = "1"
        private const val CATEGORY_SECOND = "2"
        private const val CATEGORY_THIRD = "3"
    }

}
