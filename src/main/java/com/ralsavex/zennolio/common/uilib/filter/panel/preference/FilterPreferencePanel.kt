/*
 * A slide-in filter panel that lists saved filter preferences fetched over the network. Showing it
 * starts a background request guarded by a loading flag, and the result is applied on the main
 * thread. That step fills or empties the list, may announce a preselected entry through
 * SkuFilterEvents, and starts observing outside selection events. Hiding runs the slide-out
 * animation and drops those observers. A lifecycle observer added on attach cancels the coroutine
 * scope when the owner is destroyed.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.preference

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.leads.vo.HeroPreferenceListVo
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter.HeroPreferenceAdapter
import com.ralsavex.zennolio.databinding.LayoutFilterPreferenceBinding
import app.log.Logger2
import leads.api.ClueFilterApi
import app.callback.AnimationEndListener
import filter.view.boxclick.FilterActionListener
import app.filter.anim.SkuFilterEvents
import app.filter.anim.SlideAnimator
import filter.panel.preference.listener.PreferenceDataClickListener
import app.core.network.retrofit.client.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterPreferencePanel(context: Context?) : FilterPanel(context), FilterActionListener {

    /**
     * Holds both the list data and preId, the id to mark as selected; handleData matches preId
     * against each item's cluePreferenceId.
     */
    private val adapter = HeroPreferenceAdapter()

    // The item click listener reads the list's adapter under this name.
    internal val preferenceAdapter: HeroPreferenceAdapter get() = adapter

    private lateinit var binding: LayoutFilterPreferenceBinding

    /**
     * Cancelled in the lifecycle observer's onDestroy, so requests launched here end with the
     * owning lifecycle.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Posted to SkuFilterEvents on every show2.
     */
    var pageType: IPageType = LeadsPageType.PENDING

    // 是否正在请求数据，防止重复请求接口
    @Volatile
    private var isDataLoading = false

    // 是否需要根据已有筛选数据，在列表自动选中
    internal var needPreselect = false

    init {
        binding = LayoutFilterPreferenceBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Runs the Retrofit call synchronously on an IO thread; a null body or respData skips
     * handleData without any message, and exceptions are only logged.
     */
    private fun getPreferenceDataList() {
        scope.launch {
            try {
                RetrofitManager.obtainService(ClueFilterApi::class.java)
                        .queryHallFilterCluePreferenceList()
                        .execute()
                        .body()
                        ?.respData
                        ?.let {
                            withContext(Dispatchers.Main) {
                                handleData(it)
                            }
                        }
            } catch (e: Exception) {
                Logger2.log(20, "获取我的筛选列表异常：${e.message}")
            } finally {
                // Cleared on success and on failure, so the next loadDataIfNeeded can start a new
                // request only after this one ends.
                isDataLoading = false
            }
        }
    }

    /**
     * Flags other than "cancel" are ignored.
     */
    override fun onAction(flag: String?) {
        if (flag == "cancel") {
            hide()
        }
    }

    /**
     * The lifecycle owner is looked up from the view tree here because it is only reachable once
     * attached; if none is found, the scope is never cancelled by lifecycle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 添加生命周期感知
        ViewTreeLifecycleOwner.get(this)?.lifecycle?.addObserver(mLifecycleObserver)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 可见时，如果需要请求数据，则执行请求
        if (visibility == View.VISIBLE && getIsShown() && needPreselect) {
            loadDataIfNeeded()
        }
    }

    override fun getFilterActiveData(): Any? {
        return null
    }

    override fun setConfirmCallback(onConfirm: Runnable?) {
    }

    /**
     * The early return makes repeated hide calls no-ops.
     */
    override fun hide() {
        if (!getIsShown()) {
            return
        }
        setIsShown(false)
        binding.bottom.visibility = View.GONE
        binding.empty.visibility = View.GONE
        binding.vBoxBg.visibility = View.GONE
        SlideAnimator.hide(
                binding.llContainer,
                HideAnimationListener()
        )
        filterCallback.onPanelHidden()
        // 移除监听
        ViewTreeLifecycleOwner.get(this)?.run {
            // Removes every observer this owner has on the event, including the one added in
            // handleData, so show and hide cycles don't accumulate them.
            SkuFilterEvents.categoryEventCopy.removeObservers(this)
        }
    }

    override fun show2(extraData: Any?) {
        if (getIsShown()) {
            return
        }
        setIsShown(true)
        binding.root.visibility = View.VISIBLE
        binding.vBoxBg.visibility = View.VISIBLE
        SlideAnimator.show(
                binding.llContainer,
                ShowAnimationListener())
        filterCallback.onPanelShown()
        SkuFilterEvents.postPageType(pageType)
        loadDataIfNeeded()
    }

    /**
     * Runs on the main thread. An empty or null list greys the manager text, clears the adapter
     * and removes the bottom click listener. A non-empty list turns it blue and binds the listener
     * to this response.
     */
    private fun handleData(data: HeroPreferenceListVo) {
        if (data.cluePreferenceList.isNullOrEmpty()) {
            binding.tvManager.setTextColor(Color.parseColor("#FFD8D8D8"))
            adapter.setNewData(emptyList())
            binding.bottom.setOnClickListener(null)
            binding.empty.visibility = View.VISIBLE
            binding.ryPreference.visibility = View.GONE
            binding.bottom.visibility = View.VISIBLE
            // 如果需要事先选择指定项
            if (needPreselect) {
                // 只候进行一次后，就不需要再找了
                needPreselect = false
                // 发布空的选中事件
                SkuFilterEvents.postSelection("")
            }
        } else {
            binding.tvManager.setTextColor(Color.parseColor("#FF4257EF"))
            adapter.setNewData(data.cluePreferenceList)
            binding.ryPreference.visibility = View.VISIBLE
            binding.bottom.visibility = View.VISIBLE

            // 如果需要事先选择指定项
            if (needPreselect) {
                // Example: preId "p2" with items p1 and p2 gives index 1 and posts p2's name;
                // preId "p9" gives -1 and posts "". A blank preId posts nothing.
                if (adapter.data.isNotEmpty() && adapter.preId.isNotBlank()) {
                    val index = adapter.data.indexOfFirst {
                        it.cluePreferenceId == adapter.preId
                    }
                    // 如果未找到，发布空的选中事件
                    if (index < 0) {
                        // 发布事件通告
                        SkuFilterEvents.postSelection("")
                    } else {
                        // 找到指定项后，通知选中指定项
                        SkuFilterEvents.postSelection(adapter.data[index].cluePreferenceName)
                    }
                }
            }

            // 绑定事件
            binding.bottom.setOnClickListener(PreferenceDataClickListener(this, data))

            // 添加从外部选中指定项事件
            ViewTreeLifecycleOwner.get(this)?.run {
                // Ignored while the list is empty; otherwise null becomes "" and the whole list is
                // redrawn to show the new selection.
                SkuFilterEvents.categoryEventCopy.observe(this, Observer {
                    if (adapter.data.isEmpty()) {
                        return@Observer
                    }
                    // 通知选中对应的项
                    adapter.preId = it ?: ""
                    adapter.notifyDataSetChanged()
                })
            }
            // 只候进行一次后，就不需要再找了
            needPreselect = false
        }
    }

    fun loadDataIfNeeded() {
        // 如果未在请求数据
        if (!isDataLoading) {
            isDataLoading = true
            // Hides any earlier empty state while the new request is in flight.
            binding.empty.visibility = View.GONE
            // 获取
            getPreferenceDataList()
        }
    }

    /**
     * Lazy so the same instance is registered on attach.
     */
    private val mLifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                scope.cancel()
            }
        }
    }

    /**
     * Both listeners add nothing to AnimationEndListener.
     */
    class HideAnimationListener : AnimationEndListener()

    class ShowAnimationListener : AnimationEndListener()
}
