/*
 * Fetches data for a personal page's group-chat tab through GroupChatApi and publishes each result
 * on its own LiveData: filter items, create-group button data, a paged group list, and the groups
 * for one notified id. The list keeps shared paging state: refresh bumps requestGeneration and
 * resets pageIndex to 1, loadMore continues from pageIndex, and only a success of the current
 * generation advances the page. The first page's response supplies firstSearchTime, which later
 * pages send back. The notified groups load only after setNotifyId gives a non-empty id, and a
 * successful load clears it.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.im.vo.ChatGroupListVo
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.business.mine.vo.ChatGroupCreateVo
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.module.network.retrofitzz.ZZCallback
import im.api.GroupChatApi
import java.util.LinkedHashMap

class MineChatGroupViewModel: ViewModel() {

    /**
     * Set to null when the request fails or errors, so observers must accept null.
     */
    private val _filterData = SingleLiveEvent<List<MineFilterVo>>()
    val filterData: LiveData<List<MineFilterVo>> = _filterData

    private val _createData = SingleLiveEvent<ChatGroupCreateVo>()
    val createData: LiveData<ChatGroupCreateVo> = _createData

    /**
     * The Boolean is true when the result belongs to page 1, letting the observer tell a fresh
     * list from an appended page.
     */
    private val _dataList = SingleLiveEvent<Pair<Boolean, ComponentResource<List<ChatGroupVo>>>>()
    val dataList: LiveData<Pair<Boolean, ComponentResource<List<ChatGroupVo>>>> = _dataList

    private val _notifyData = SingleLiveEvent<List<ChatGroupVo>>()
    val notifyData: LiveData<List<ChatGroupVo>> = _notifyData


    /**
     * Next page to request; reset to 1 by refresh and raised only by a success of the current
     * generation.
     */
    private var pageIndex = 1
    /**
     * Zero means no value yet; it is taken from the first page's response.
     */
    private var firstSearchTime: Long = 0
    // Bumped on every refresh so responses to requests made before it are ignored.
    private var requestGeneration = 0
    private var notifyId: String? = null

    fun getFilterData( lifecycleOwner: LifecycleOwner){
        val request = LinkedHashMap<String, Any?>().apply {
            put("tabType",3)
        }

        val callback = object : ZZCallback<List<MineFilterVo>>( lifecycleOwner){
            override fun onSuccess(result: List<MineFilterVo>?) {
                _filterData.value = result


            }

            override fun onFail(code: Int, msg: String?) {
                _filterData.value = null
            }

            override fun onError(throwable: Throwable) {
                _filterData.value = null

            }

        }

        ZZCallHolder.redirectConfig
            .create(GroupChatApi::class.java).getPersonalPageGroupFilterItem(ZZRequestVo(request as Map<String, Any>))
            .enqueue(callback)

    }

    fun getCreateData( lifecycleOwner: LifecycleOwner){
        val callback = object : ZZCallback<ChatGroupCreateVo>(lifecycleOwner ){
            override fun onSuccess(result: ChatGroupCreateVo?) {
                _createData.value = result
            }

            override fun onFail(code: Int, msg: String?) {
                _createData.value = null

            }

            override fun onError(throwable: Throwable) {
                _createData.value = null

            }

        }

        ZZCallHolder.redirectConfig
            .create(GroupChatApi::class.java).getPersonalCenterCreateGroupButton()
            .enqueue(callback)

    }


    private fun getGroupList(lifecycleOwner: LifecycleOwner, uid: String, filterType: Int?){

        // Snapshot the paging state now, so the callback works with the values this request was
        // sent with even if refresh changes the fields before the response arrives.
        val pageIndex = pageIndex
        val firstSearchTime = firstSearchTime
        val isFirstPage = pageIndex == 1
        val generation = requestGeneration

        val request = LinkedHashMap<String, Any?>().apply {
            put("tabType",3)
            put("homemakerUid",uid)
            filterType?.let {
                put("operateType" ,it)
            }
            // Page 1 never sends it, so a refresh gets a new value from the server; for example,
            // page 2 sends the time recorded from page 1.
            if (firstSearchTime > 0 && !isFirstPage) {
                put("firstSearchTime", firstSearchTime)
            }
            put("pageNum", pageIndex)
            put("pageSize", 20)
        }

        val callback =object  : ZZCallback<ChatGroupListVo>(lifecycleOwner){
            override fun onSuccess(result: ChatGroupListVo?) {
                if (generation != requestGeneration) return
                // Uses the snapshot, so a page 2 response sets the next page to 3.
                this@MineChatGroupViewModel.pageIndex = pageIndex + 1
                if(isFirstPage){
                    this@MineChatGroupViewModel.firstSearchTime = result?.firstSearchTime ?: 0
                }


                val list = result?.data ?: emptyList()
                val totalPage = result?.totalPage
                // only an explicit false means there is no next page
                val hasMore = result?.hasNext != false
                // Complete unless more pages remain: hasNext null, totalPage 5, pageIndex 2 and a
                // non-empty list give success, while pageIndex 5 of 5 or an empty list gives
                // complete.
                val isComplete = !(hasMore && (totalPage == null || pageIndex < totalPage) && list.isNotEmpty())
                val componentResource = if(isComplete){
                    ComponentResource.complete(list)
                }else{
                    ComponentResource.success(list)
                }
                _dataList.setValue(isFirstPage to componentResource)
            }

            override fun onFail(code: Int, msg: String?) {
                val netErrorStr = msg ?: "网络异常，请稍后重试"
                _dataList.setValue(isFirstPage to ComponentResource.error(code,netErrorStr))
            }

            override fun onError(throwable: Throwable) {
                // Code -1 marks a thrown error rather than a server failure code.
                _dataList.setValue(isFirstPage to ComponentResource.error(-1,"网络异常，请稍后重试"))

            }
        }

        ZZCallHolder.redirectConfig
            .create(GroupChatApi::class.java).getPersonalPageGroupList(ZZRequestVo(request as Map<String, Any>))
            .enqueue(callback)



    }

    /**
     * Requests pageIndex without resetting it, so after a failure the same page is asked for
     * again.
     */
    fun loadMore(lifecycleOwner: LifecycleOwner, uid: String, filterType: Int?) {
        getGroupList(lifecycleOwner, uid, filterType)

    }

    fun refresh( lifecycleOwner: LifecycleOwner, uid: String, filterType: Int?) {
        // Bump the generation before resetting so responses already in flight are dropped in
        // onSuccess.
        requestGeneration++
        this@MineChatGroupViewModel.pageIndex = 1
        getGroupList(lifecycleOwner, uid, filterType)
    }


    fun setNotifyId(notifyId: String?) {
        this.notifyId = notifyId
    }

    /**
     * Does nothing for a null or empty id; failures post nothing and keep the id, so a later call
     * asks again.
     */
    fun getNotifyData(lifecycleOwner: LifecycleOwner){
        val notifyId = notifyId ?: return

        if(notifyId.isEmpty()){return}

        val call = object :  ZZCallback<ChatGroupListVo?>(lifecycleOwner){
            override fun onSuccess(result: ChatGroupListVo?) {
                setNotifyId(null)
                _notifyData.value = result?.data

            }

            override fun onFail(code: Int, msg: String?) {
            }

            override fun onError(throwable: Throwable) {
            }
        }

        ZZCallHolder.redirectConfig.create(GroupChatApi::class.java).getHomePageGroupDetail(notifyId).enqueue(call)

    }


}
