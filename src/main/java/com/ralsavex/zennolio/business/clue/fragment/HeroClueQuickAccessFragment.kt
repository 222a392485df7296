/*
 * Abstract fragment that loads a quick-access list and polls clue messages every 20 seconds while
 * it is visible to the user. onViewCreated registers three observers. List results from the data
 * view model are screened, then forwarded to the shared hub's componentResourceEvent. Hub load
 * events matching this fragment's clueType trigger page loads, and keyword changes restart the
 * poll. Visibility changes start or stop polling through the shared isTaskRunning flag and
 * taskJob.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralsavex.zennolio.business.clue.base.HeroClueDataBaseFragment
import com.ralsavex.zennolio.business.clue.dialog.HeroClueQuickAccessDialogFragment
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueIgnoreViewModel
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueQuickAccessViewModel
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueUnReadViewModel
import com.ralsavex.zennolio.common.utils.HeroQuicklyClickCheck
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.util.CommonUtils
import app.relation.callback.ToastUtils
import app.callback.DataItem
import app.util2.ViewPaddingHelper
import app.config.callback.LoginInfoService
import zennolio.clue.livedata.HeroClueLiveDataHub
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * QuickAccess数据Fragment
 */
abstract class HeroClueQuickAccessFragment : HeroClueDataBaseFragment() {

    /**
     * 数据VIewModel
     */
    private val mViewModel by lazy {
        // ViewModelProvider(this) scopes each view model to the fragment rather than its view, so
        // instances survive view recreation.
        ViewModelProvider(this).get(HeroClueQuickAccessViewModel::class.java)
    }

    /**
     * 未读数VIewModel
     */
    private val unReadViewModel by lazy {
        ViewModelProvider(this).get(HeroClueUnReadViewModel::class.java)
    }

    /**
     * 忽略线索ViewModel
     */
    private val ignoreViewModel by lazy {
        ViewModelProvider(this).get(HeroClueIgnoreViewModel::class.java)
    }

    /**
     * Holds the polling coroutine so stopPeriodicRequest can cancel it.
     */
    private var taskJob : Job? = null
    /**
     * Guards against launching a second loop; the loop also rechecks it on each pass.
     */
    private var isTaskRunning : Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Becoming visible again while a loop is still running does not stack a second loop.
            if (!isTaskRunning) {
                startPeriodicRequest()
            }
        } else {
            stopPeriodicRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.remove(viewLifecycleOwner)
        // Explicitly detaches this view's observers from the shared hub LiveData objects.
        HeroClueLiveDataHub.quickAccessLoad.removeObservers(viewLifecycleOwner)
        HeroClueLiveDataHub.keyword.removeObservers(viewLifecycleOwner)
    }

    private fun initLiveData() {
        mViewModel.dataList.observe(viewLifecycleOwner) { liveData ->
            if (!isUpdateView() || liveData == null) {
                return@observe
            }
            // Toasts only when first is true. For example, first=true with an empty list shows the
            // toast and forwards nothing, while first=false with an empty list is forwarded to the
            // hub.
            if (liveData.first && liveData.second.state is ComponentState.Error) {
                CommonUtils.showToastMessage((liveData.second.state as ComponentState.Error).message)
            } else if (liveData.first && liveData.second.data?.isEmpty() == true) {
                ToastUtils.show("当前已无进行中的订单～")
            } else {
                HeroClueLiveDataHub.componentResourceEvent.value = liveData
            }
        }

        HeroClueLiveDataHub.quickAccessLoad.observe(viewLifecycleOwner) {
            if (!isUpdateView() || it == null) {
                return@observe
            }
            // Blank clue types and events for other fragments' clue types are ignored.
            if (!it.clueType.isNullOrBlank() && it.clueType == clueType) {
                // isLoadMore requests the next page (isFirstPage=false); otherwise the list
                // reloads from the first page.
                if(it.isLoadMore) {
                    loadQuickAccessList(null, false)
                } else {
                    loadQuickAccessList(null, true)
                }
            }
        }

        HeroClueLiveDataHub.keyword.observe(viewLifecycleOwner) {
            if (isUpdateView() && !it.isNullOrBlank()) {
                stopPeriodicRequest()
                startPeriodicRequest()
            }
        }
    }

     fun loadQuickAccessList(view: View?, isFirstPage : Boolean = true) {
        // A null view marks a programmatic call, which skips click throttling and honours
        // isFirstPage. A clicked view always goes through HeroQuicklyClickCheck and always
        // requests the first page.
        if(view == null){
            handleRequest(null,isFirstPage)
            return
        }
        HeroQuicklyClickCheck.checkClick(viewLifecycleOwner) {
            handleRequest(view, true)
        }
    }

    private fun handleRequest(view: View?, isFirstPage : Boolean = true) {
        if (isFirstPage && view != null) {
            // Disables the clicked view so repeated taps cannot issue duplicate requests while one
            // is in flight.
            with(ViewPaddingHelper) { view.setEnabledAndClickable(false) }
        }
        // restore the clicked view and show the dialog once the list is loaded
        mViewModel.getDataList(viewLifecycleOwner, isFirstPage, QuickAccessCheckCallback(view, this))
    }

    /**
     * 弹出快速访问弹窗
     */
    fun showQuickAccessDialog() {
        HeroClueQuickAccessDialogFragment.newInstance(clueType).apply {
            setCallBack(DismissCallback(this))
        }.also { dialog ->
               if (!isVisibleToUser()){
                   return
               }
               dialog.show(parentFragmentManager, "clue_quick_access_dialog")
           }
    }

    private fun startPeriodicRequest() {
        // When not logged in, the flag stays false, so the next visibility change tries again.
        if(!LoginInfoService.getInstance().isLoggedIn) {
            return
        }
        if(isTaskRunning)
            return
        isTaskRunning = true
        taskJob = lifecycleScope.launch {
            while (isActive && isTaskRunning) {
                mViewModel.getClueMessage(viewLifecycleOwner, clueType)
                // 2E4 ms is 20000 ms, which gives one getClueMessage call every 20 seconds.
                delay(2E4.toLong())
            }
        }
    }

    private fun stopPeriodicRequest() {
        // Clearing the flag first lets startPeriodicRequest launch immediately afterwards, as the
        // keyword observer relies on.
        isTaskRunning = false
        taskJob?.let {
            if(it.isActive) it.cancel()
        }
    }

    fun getUnReadCount(data: DataItem?) {
        // Runs in the view's lifecycle scope, so the refresh is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            unReadViewModel.refreshUnreadCount(viewLifecycleOwner, data)
        }
    }

    fun ignoreClue(clueId: String?) {
        ignoreViewModel.ignoreRequest(viewLifecycleOwner, clueId)
    }

    companion object {
        private const val NO_CLUE = "当前已无进行中的订单～"
    }

}
