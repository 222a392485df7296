package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback2.NetworkCall
import app.callback2.ZZCallHolder
import app.leads.grab.GroupConversationStore
import app.logout.api.LeadsApi
import app.upload.callback.TypedResultListener
import app.conversation.vo.IMConversationVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.fragment.MineClueFragment
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Data of the "my clues" lists (selling goods or purchase demand, told apart by the clue type of
 * MineClueFragment): the filter tabs, the paged list, a single refreshed row and unread counts.
 * The callbacks ClueListCallback, FilterListCallback and ClueUnreadCallback write the results.
 */
class MineClueViewModel : ViewModel() {

    internal val _filterData = MutableLiveData<List<MineFilterVo>?>()
    val filterData: LiveData<List<MineFilterVo>?> = _filterData

    // Filled by ClueListCallback with the rows of LeadsApi's clue lists.
    internal val _dataList = MutableLiveData<Pair<Boolean, ComponentResource<List<Any?>>>>()

    @Suppress("UNCHECKED_CAST")
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>> =
        _dataList as LiveData<Pair<Boolean, ComponentResource<List<LeadsVo>>>>

    private val _notifyData = MutableLiveData<LeadsVo?>()
    val notifyData: LiveData<LeadsVo?> = _notifyData

    internal val _unReadNum = MutableLiveData<LeadsVo?>()
    val unReadNum: LiveData<LeadsVo?> = _unReadNum

    var pageIndex = 1
    var firstSearchTime: Long = 0
    // Bumped on every refresh so responses to requests made before it are ignored.
    internal var requestGeneration = 0
    private var notifyId: String? = null

    /** True while the last loaded page said more pages follow. */
    val sellingHasNext: Boolean
        get() = _dataList.value?.second?.state == ComponentState.Success

    private fun api(): LeadsApi = ZZCallHolder.redirectConfig.create(LeadsApi::class.java)

    private fun isSelling(type: String?) = type == MineClueFragment.SELLING

    fun getFilterData(lifecycleOwner: LifecycleOwner, type: String?) {
        val request = ZZRequestVo<Map<String, Any>>(LinkedHashMap())
        val call = if (isSelling(type)) {
            api().getPersonalSellingGoodsFilterList(request)
        } else {
            api().getPersonalPurchaseDemandFilterList(request)
        }
        @Suppress("UNCHECKED_CAST")
        (call as NetworkCall<Any>).enqueue(FilterListCallback(lifecycleOwner, this))
    }

    fun getClueDataList(lifecycleOwner: LifecycleOwner, type: String?, filterType: Int?) {
        // A refresh starts again at page 1; its response sets firstSearchTime for the later pages.
        requestGeneration++
        pageIndex = 1
        requestList(lifecycleOwner, type, filterType)
    }

    fun loadMore(lifecycleOwner: LifecycleOwner, type: String?, filterType: Int?) {
        requestList(lifecycleOwner, type, filterType)
    }

    private fun requestList(lifecycleOwner: LifecycleOwner, type: String?, filterType: Int?) {
        val page = pageIndex
        val isRefresh = page == 1
        val request = LinkedHashMap<String, Any>().apply {
            filterType?.let { put("status", it) }
            if (firstSearchTime > 0 && !isRefresh) {
                put("firstSearchTime", firstSearchTime)
            }
            put("pageNum", page)
            put("pageSize", 20)
        }
        val call = if (isSelling(type)) {
            api().getSellingGoodsClueList(ZZRequestVo(request))
        } else {
            api().getPurchaseDemandClueList(ZZRequestVo(request))
        }
        @Suppress("UNCHECKED_CAST")
        (call as NetworkCall<Any>).enqueue(ClueListCallback(lifecycleOwner, this, page, isRefresh))
    }

    fun setNotifyId(notifyId: String?) {
        this.notifyId = notifyId
    }

    /**
     * Reloads one row (the given id, else the one recorded by setNotifyId) and publishes it through
     * notifyData; the recorded id is cleared after a success.
     */
    fun getNotifyData(lifecycleOwner: LifecycleOwner, type: String?, notifyId: String? = null) {
        val clueId = notifyId ?: this.notifyId
        if (clueId.isNullOrEmpty()) return
        val request = ZZRequestVo<Map<String, Any>>(mapOf("clueId" to clueId))
        val call = if (isSelling(type)) api().getSellingGoodsClue(request) else api().getPurchaseDemandClue(request)
        call.enqueue(object : ZZCallback<LeadsVo>(lifecycleOwner) {
            override fun onSuccess(result: LeadsVo?) {
                if (clueId == this@MineClueViewModel.notifyId) setNotifyId(null)
                _notifyData.value = result
            }

            override fun onFail(code: Int, msg: String?) {
            }

            override fun onError(throwable: Throwable) {
            }
        })
    }

    /** Looks up the row's group conversation; ClueUnreadCallback republishes the row with its count. */
    fun refreshUnreadCount(data: LeadsVo) {
        val groupId = data.groupId
        if (groupId.isNullOrEmpty()) return
        @Suppress("UNCHECKED_CAST")
        GroupConversationStore.loadGroupConversation(
            groupId,
            ClueUnreadCallback(data, this) as TypedResultListener<IMConversationVo?>
        )
    }

    /** Drops the observers the given owner added to this model's data. */
    fun remove(owner: LifecycleOwner) {
        _filterData.removeObservers(owner)
        _dataList.removeObservers(owner)
        _notifyData.removeObservers(owner)
        _unReadNum.removeObservers(owner)
    }
}
