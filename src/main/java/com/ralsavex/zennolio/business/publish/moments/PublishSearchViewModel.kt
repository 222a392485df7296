/*
 * Runs the search requests of a publish screen and hands their results to the UI through LiveData.
 * Two keyword searches and an AI multi-category search all write into searchResult, the history
 * fetch writes searchHis, and clearing history writes delHis. Each public method first asks
 * Robust's PatchProxy whether a patch replaces it and returns early if so. Otherwise it enqueues
 * an asynchronous call whose callback updates one LiveData on success. Errors and failures never
 * touch the LiveData: they only raise a toast, either the generic one from netErrToast or the
 * server's own message. The AI search hands its callback to SearchResultCallback, which reaches
 * back into searchResult and netErrToast.
 */
package com.ralsavex.zennolio.business.publish.moments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.publish.vo.PublishSearchVo
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

import app.net.search.SearchSuggestApi
import app.base.util.StringUtils
import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import app.toast.ToastStyle
import app.toast.ToastUtils
import publish.api.PublishSearchApi

import java.util.LinkedHashMap

class PublishSearchViewModel : ViewModel() {

    companion object {
        /**
         * Robust's patch loader assigns this static field. While it stays null, PatchProxy finds
         * no patch and every method below runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Shared by getClueBrandModelLabels, getBrandModelLabels and aiSearchModelMuTiCate. The
     * requests are not cancelled, so whichever response is delivered last sets the value. A null
     * response body leaves the previous value in place.
     */
    val searchResult: MutableLiveData<PublishSearchVo> = MutableLiveData()

    /**
     * Set by getHistoryWord on every successful response, including a null body, so observers must
     * accept null.
     */
    val searchHis: MutableLiveData<CommonSearchConfigVo> = MutableLiveData()
    /**
     * Kept private but exposed through getDelHis. Receives the raw string body of a successful
     * delete-all call, which may be null.
     */
    private val delHis: MutableLiveData<String?> =
        MutableLiveData() // 删除历史 直接返回数据

    /**
     * Searches clue models for keyWord within zenneNexId and publishes a non-null result to
     * searchResult. Errors only produce a toast.
     */
    fun getClueBrandModelLabels(fragment: HeroBaseFragment, keyWord: String, zenneNexId: String) {
        // If a Robust patch is installed for this method, PatchProxy runs it and isSupported is
        // true, so the original body is skipped. The same guard opens every method and callback in
        // this file.
        if (PatchProxy.proxy(
                arrayOf(fragment, keyWord, zenneNexId),
                this,
                changeQuickRedirect,
                false,
                9663,
                arrayOf(
                    HeroBaseFragment::class.java,
                    String::class.java,
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The callback is tied to the fragment's viewLifecycleOwner. LiveData.value must be set on
        // the main thread, so the success handlers here depend on ZZCallback delivering there.
        ZZCallHolder.getService(PublishSearchApi::class.java)
            .searchClueModel(keyWord, zenneNexId)
            .enqueue(object : ZZCallback<PublishSearchVo>(fragment.viewLifecycleOwner) {
                override fun onError(throwable: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf(throwable),
                            this,
                            changeQuickRedirect,
                            false,
                            9682,
                            arrayOf(Throwable::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    // A thrown error never shows its own message; only the generic toast appears.
                    netErrToast()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(errCode, errMsg),
                            this,
                            changeQuickRedirect,
                            false,
                            9681,
                            arrayOf(Int::class.java, String::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    // A message that StringUtils.isBlank reports as blank falls back to the
                    // generic network toast; otherwise the server's text is shown in red. For
                    // example, errMsg "" gives the generic toast, while a non-blank message is
                    // shown as it is. orEmpty only satisfies the nullable type here.
                    if ((ServiceRegistry.stringUtils as StringUtils).isBlank(errMsg, true)) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg.orEmpty(), ToastStyle.redStyle).show()
                    }
                }

                override fun onSuccess(data: PublishSearchVo?) {
                    // Two separate patch checks run, one keyed on the Any signature and one on
                    // PublishSearchVo. A patch on either skips the update.
                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9683,
                            arrayOf(Any::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9680,
                            arrayOf(PublishSearchVo::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    // A null body is ignored rather than posted, so observers keep the last
                    // result.
                    data?.let {
                        searchResult.value = it
                    }
                }

            })
    }

    /**
     * Sends the keyword and category ids as a map wrapped in ZZRequestVo instead of as separate
     * arguments. It reuses SearchResultCallback, so its results land in the same searchResult as
     * the other two searches.
     */
    fun aiSearchModelMuTiCate(
        fragment: HeroBaseFragment,
        keyWord: String,
        zenneNexId: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(fragment, keyWord, zenneNexId),
                this,
                changeQuickRedirect,
                false,
                9664,
                arrayOf(
                    HeroBaseFragment::class.java,
                    String::class.java,
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // cateIdsStr takes zenneNexId exactly as given. Any joining of several ids must already
        // be done by the caller.
        val paramMap = linkedMapOf(
            Pair("searchWord", keyWord),
            Pair("cateIdsStr", zenneNexId)
        )
        // linkedMapOf preserves insertion order, so the map lists searchWord before cateIdsStr.
        // With keyWord "shoes" and zenneNexId "12" the map is {searchWord=shoes, cateIdsStr=12}.
        val vo = ZZRequestVo<Map<String, Any?>>(paramMap)
        // SearchResultCallback receives the fragment itself, whereas the inline callbacks in this
        // class pass fragment.viewLifecycleOwner.
        ZZCallHolder.getService(PublishSearchApi::class.java)
            .searchAiModel(vo).enqueue(SearchResultCallback(fragment, this))
    }

    /**
     * Same flow as getClueBrandModelLabels but calls searchModel. Both write to searchResult, so a
     * screen that fires both cannot tell which request produced the current value.
     */
    fun getBrandModelLabels(fragment: HeroBaseFragment, keyWord: String, zenneNexId: String) {

        if (PatchProxy.proxy(
                arrayOf(fragment, keyWord, zenneNexId),
                this,
                changeQuickRedirect,
                false,
                9662,
                arrayOf(
                    HeroBaseFragment::class.java,
                    String::class.java,
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        ZZCallHolder.getService(PublishSearchApi::class.java)
            .searchModel(keyWord, zenneNexId)
            .enqueue(object : ZZCallback<PublishSearchVo>(fragment.viewLifecycleOwner) {
                override fun onError(throwable: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf(throwable), this,
                            changeQuickRedirect, false, 9678,
                            arrayOf(Throwable::class.java), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    netErrToast()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(errCode, errMsg), this,
                            changeQuickRedirect, false, 9677,
                            arrayOf(Int::class.java, String::class.java), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    if ((ServiceRegistry.stringUtils as StringUtils).isBlank(errMsg, true)) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg.orEmpty(), ToastStyle.redStyle).show()
                    }
                }

                override fun onSuccess(data: PublishSearchVo?) {
                    if (PatchProxy.proxy(
                            arrayOf(data), this,
                            changeQuickRedirect, false, 9679,
                            arrayOf(Any::class.java), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    if (PatchProxy.proxy(
                            arrayOf(data), this,
                            changeQuickRedirect, false, 9676,
                            arrayOf(PublishSearchVo::class.java), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    data?.let {
                        searchResult.value = it
                    }
                }

            })

    }

    /**
     * Returns the MutableLiveData itself, so callers can observe it and can also set its value.
     */
    fun getDelHis() = delHis

    /**
     * Loads saved search words for the tab given by tabType.value and posts them to searchHis.
     */
    fun getHistoryWord(fragment: HeroBaseFragment, tabType: TabType) {
        if (PatchProxy.proxy(
                arrayOf(fragment, tabType),
                this,
                changeQuickRedirect,
                false,
                9665,
                arrayOf(
                    HeroBaseFragment::class.java,
                    TabType::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Obtains the API through client.create rather than getService, as the search calls do.
        ZZCallHolder.client.create(SearchSuggestApi::class.java)
            .searchHistoryWord(tabType.value)
            .enqueue(object : ZZCallback<CommonSearchConfigVo?>(fragment.viewLifecycleOwner) {
                override fun onError(throwable: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf(throwable),
                            this,
                            changeQuickRedirect,
                            false,
                            9686,
                            arrayOf(Throwable::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    netErrToast()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(errCode, errMsg),
                            this,
                            changeQuickRedirect,
                            false,
                            9685,
                            arrayOf(Int::class.java, String::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    if ((ServiceRegistry.stringUtils as StringUtils).isBlank(errMsg, true)) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg.orEmpty(), ToastStyle.redStyle).show()
                    }
                }

                override fun onSuccess(data: CommonSearchConfigVo?) {
                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9687,
                            arrayOf(Any::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9684,
                            arrayOf(CommonSearchConfigVo::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    // Posted without a null check, unlike searchResult, so a null body replaces
                    // what observers see with null.
                    searchHis.value = data
                }

            })

    }

    /**
     * Asks the server to drop all history words for the tab. The UI learns of success only through
     * delHis; searchHis is not refreshed here.
     */
    fun deleteHistoryWord(fragment: HeroBaseFragment, tabType: TabType) {
        if (PatchProxy.proxy(
                arrayOf(fragment, tabType),
                this,
                changeQuickRedirect,
                false,
                9666,
                arrayOf(
                    HeroBaseFragment::class.java,
                    TabType::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        ZZCallHolder.client.create(SearchSuggestApi::class.java)
            .deleteAllHistoryWord(tabType.value)
            .enqueue(object : ZZCallback<String?>(fragment.viewLifecycleOwner) {
                override fun onError(throwable: Throwable) {
                    if (PatchProxy.proxy(
                            arrayOf(throwable),
                            this,
                            changeQuickRedirect,
                            false,
                            9674,
                            arrayOf(Throwable::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    netErrToast()
                }

                override fun onSuccess(data: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9675,
                            arrayOf(Any::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    if (PatchProxy.proxy(
                            arrayOf(data),
                            this,
                            changeQuickRedirect,
                            false,
                            9672,
                            arrayOf(String::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    // Any body, null included, is posted. setValue dispatches even when the value
                    // equals the previous one, so each successful delete emits once on delHis.
                    delHis.value = data
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(errCode, errMsg),
                            this,
                            changeQuickRedirect,
                            false,
                            9673,
                            arrayOf(Int::class.java, String::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }

                    if ((ServiceRegistry.stringUtils as StringUtils).isBlank(errMsg, true)) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg.orEmpty(), ToastStyle.redStyle).show()
                    }
                }

            })
    }

    /**
     * Public so SearchResultCallback can reuse the same generic message. It shows a fixed
     * network-error text in the tertiary style, while server messages use the red style.
     */
    fun netErrToast() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                9667,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        ToastUtils.makeAppText("网络异常，请稍后重试", ToastStyle.tertiaryStyle).show()
    }
}
