/*
 * Shows the SKU and fineness choices for the commodity picked in the commodity filter. Through the
 * view model it records each search result as pendingSearchResult and drops it when a true
 * no-model signal arrives. show2 consumes that result once, launching getSf with its category,
 * brand and model ids on an IO scope, and dispatchSf fills the adapter while keeping earlier
 * choices. Show and hide slide the container and ignore calls made during a slide; onAction
 * handles cancel, reset and confirm.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.skufineness

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.AnimationEndListener
import app.filter.anim.SlideAnimator
import app.filter.sku.listener.CancelClickListener
import app.filter.sku.listener.ConfirmClickListener
import app.filter.sku.listener.Function1ActionAdapter
import app.filter.sku.listener.Function1ActionWrapper
import app.filter.sku.listener.ResetClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.adapter.SFAdapter
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.databinding.WidgetSkuFinenessDropdownBoxBinding
import filter.view.boxclick.FilterActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Subscription

/**
 * 条件筛选-SKU 和成色面板
 *
 * Its groups depend on the commodity chosen in the commodity panel: each confirmed commodity
 * result (FilterBarViewModel.searchVo) is kept as [pendingSearchResult] and the SKU / fineness
 * groups of its category, brand and model are requested when the panel is shown (getSf). A
 * "no model" notice drops the pending result. The selection made here is the panel's active data.
 */
class FilterItemSkuFinenessPanel(context: Context) : FilterPanel(context), FilterActionListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 展示请求到的 SKU / 成色，并恢复之前选中的值
         */
        @JvmStatic
        fun dispatchSf(panel: FilterItemSkuFinenessPanel, sfVo: SFVo) {
            // Captured before setNewData replaces the rows, then restored onto the new rows by
            // backToUI.
            val selected = panel.sfAdapter.getAllSelectedModel()
            panel.sfAdapter.setNewData(panel.sfAdapter.transFromSFData(sfVo))
            panel.sfAdapter.backToUI(selected)
        }
    }

    val binding: WidgetSkuFinenessDropdownBoxBinding =
        WidgetSkuFinenessDropdownBoxBinding.inflate(LayoutInflater.from(context), this, true)

    /** 所在页面，决定请求哪个接口 */
    var pageType: IPageType = CommodityPageType.RECOMMEND

    /** 筛选栏下发的该项配置，sceneType 随请求带上 */
    var filterItem: FilterDataVo.FilterItem? = null

    var filterBarViewModel: FilterBarViewModel? = null
        set(value) {
            field = value
            // Each new view model drops both previous subscriptions before subscribing.
            subscribeViewModel()
        }

    /** 已选商品、尚未据此请求 SKU 的结果 */
    var pendingSearchResult: PanGuSearchBackVo? = null

    var sfJob: Job? = null

    var skuDisposable: Subscription? = null

    var noModelDisposable: Subscription? = null

    val sfAdapter: SFAdapter = SFAdapter()

    private var confirmCallback: Runnable? = null

    private var animating = false

    private var observedLifecycle: Lifecycle? = null

    private var lifecycleObserver: FilterItemSkuFinenessPanelLifecycleObserver? = null

    /**
     * getSf, the only work launched here, runs on this IO-dispatched scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        setUseClick(false)
        binding.rySf.layoutManager = LinearLayoutManager(context)
        binding.rySf.adapter = sfAdapter
        binding.vBoxBg.setOnClickListener(CancelClickListener(this))
        binding.tvReset.setOnClickListener(ResetClickListener(this))
        binding.tvConfirm.setOnClickListener(ConfirmClickListener(this))
    }

    private fun subscribeViewModel() {
        skuDisposable?.unsubscribe()
        noModelDisposable?.unsubscribe()
        // With no view model, the panel stays unsubscribed.
        val vm = filterBarViewModel ?: return
        skuDisposable = vm.searchVo.subscribe(Function1ActionAdapter {
            // Takes the second element of a Pair item; any other item stores null and so clears
            // the pending result.
            pendingSearchResult = (it as? Pair<*, *>)?.second as? PanGuSearchBackVo
        })
        val reset = PendingSearchResultReset(this)
        noModelDisposable = vm.notifyNoModelSub.subscribe(Function1ActionWrapper {
            // Only a true flag resets; false and null are ignored.
            if (it == true) {
                reset.invoke(true)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Hands the current filterCallback to the adapter on each attach.
        sfAdapter.setFilterSizeCallBack(filterCallback)
        // Removes the observer from an earlier attach before adding the new one.
        lifecycleObserver?.let { observedLifecycle?.removeObserver(it) }
        val lifecycle = ViewTreeLifecycleOwner.get(this)?.lifecycle
        val observer = FilterItemSkuFinenessPanelLifecycleObserver(this)
        lifecycle?.addObserver(observer)
        observedLifecycle = lifecycle
        lifecycleObserver = observer
    }

    override fun setConfirmCallback(confirmCallback: Runnable?) {
        this.confirmCallback = confirmCallback
    }

    override fun getFilterActiveData(): Any {
        return sfAdapter.getAllSelectedModel()
    }

    override fun show2(data: Any?) {
        if (animating || getIsShown()) {
            return
        }
        setIsShown(true)
        binding.root.visibility = View.VISIBLE
        binding.vBoxBg.visibility = View.VISIBLE
        animating = true
        SlideAnimator.show(binding.llContainer, object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }
        })
        // Choices passed in by the bar are restored before any new request.
        if (data is SFVo) {
            sfAdapter.backToUI(data)
        }
        // Without a pending result no request is made and the current groups stay.
        val result = pendingSearchResult ?: return
        // Cleared before launching, so showing again for the same commodity does not request
        // again.
        pendingSearchResult = null
        // A newer request cancels one still running.
        sfJob?.cancel()
        sfJob = scope.launch {
            getSf(result.cateId, result.brandId, result.modelId)
        }
    }

    override fun hide() {
        if (animating || !getIsShown()) {
            return
        }
        setIsShown(false)
        binding.vBoxBg.visibility = View.GONE
        animating = true
        SlideAnimator.hide(binding.llContainer, object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }
        })
    }

    override fun onAction(action: String?) {
        when (action) {
            "cancel" -> hide()
            "reset" -> {
                // Reset clears only the adapter's choices; the panel stays open.
                sfAdapter.reset()
                filterCallback?.onReset()
            }
            "confirm" -> {
                // Order: confirm callback, then filterCallback, then the slide out.
                confirmCallback?.run()
                filterCallback?.onConfirm()
                hide()
            }
        }
    }
}
