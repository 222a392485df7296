/*
 * Shows a slide-in region filter where the user picks a province and then one of its cities. show2
 * records the incoming selection in areaData, mirrors it into the shared AreaDataVo instance and
 * starts a server fetch. AreaDataCallback hands the province list back to setProvinceData, which
 * selects the stored province and, through initCityList, the stored city. confirmSelection writes
 * the chosen ids and name into areaData, then hides the panel and runs confirmCallback. The
 * animating flag ignores show or hide calls while a slide is still running.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.area

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.LeadsChatGroupPageType
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel
import com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter.AreaCityAdapter
import com.ralsavex.zennolio.common.uilib.filter.panel.area.adapter.AreaProvinceAdapter
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaItemVo
import com.ralsavex.zennolio.databinding.LayoutFilterItemAreaPanelBinding
import com.ralsavex.module.network.retrofitzz.ZZCallback
import filter.view.boxclick.FilterActionListener
import app.filter.area.listener.AreaCancelClickListener
import app.filter.area.listener.AreaItemClickListener
import app.filter.area.listener.AreaOptionItemClickListener
import app.filter.area.listener.AreaResetClickListener
import app.callback.AnimationEndListener
import app.filter.api.AreaApi
import app.filter.anim.SlideAnimator
import app.core.lib.util.impl.UtilExport
import app.callback2.ZZCallHolder

/**
 * 条件筛选-地区筛选面板
 */
class FilterItemAreaPanel @JvmOverloads constructor(
    context: Context
) : FilterPanel(context), FilterActionListener {

    /**
     * Set before a slide starts and cleared only in its end listener, so show2 and hide do nothing
     * until that slide has finished.
     */
    private var animating: Boolean = false
    private var confirmCallback: Runnable? = null

    private var areaData: AreaDataVo? = null

    /**
     * The layout is inflated and attached to this panel the first time binding is read, which
     * happens in initUI during init.
     */
    private val binding by lazy { LayoutFilterItemAreaPanelBinding.inflate(LayoutInflater.from(context), this, true) }

    private val provinceAdapter: AreaProvinceAdapter by lazy { AreaProvinceAdapter() }
    private val cityAdapter: AreaCityAdapter by lazy { AreaCityAdapter() }

    init {
        setUseClick(false)

        // -- ui init 初始化 --
        initUI()
        initListener()
    }

    private fun initUI() {
        binding.rvParent.layoutManager = LinearLayoutManager(context)
        binding.rvParent.adapter = provinceAdapter

        binding.rvChild.layoutManager = LinearLayoutManager(context)
        binding.rvChild.addItemDecoration(
            DividerItemDecoration(
                context,
                R.color.transparent,
                UtilExport.DIMENSION.dp2px(8F),
                UtilExport.DIMENSION.dp2px(0F)
            )
        )
        // Shows the empty-area layout while the selected province has no cities.
        cityAdapter.setEmptyView(R.layout.layout_empty_area, binding.rvChild)
        binding.rvChild.adapter = cityAdapter
    }

    private fun initListener() {
        provinceAdapter.onItemClickListener = AreaOptionItemClickListener(this)
        cityAdapter.onItemClickListener = AreaItemClickListener(this)

        // Repeats the fetch after a failure and hides the retry layout again if the fetch
        // succeeds.
        binding.layoutNetErrorRetry.setOnClickListener {
            getAreaData()
        }

        binding.layoutBg.setOnClickListener(AreaCancelClickListener(this))
        binding.layoutReset.setOnClickListener(AreaResetClickListener(this))
    }

    /**
     * 地区筛选器内容区域拉取服务端地区数据
     */
    private fun getAreaData() {
        // Fetches only when the top activity is a BaseActivity that is not finishing. Otherwise
        // there is no busy indicator or lifecycle owner for the callback, and nothing is
        // requested.
        val activity = UtilExport.APP.getTopActivity()
        if (activity !is BaseActivity) {
            return
        }
        if (UtilExport.APP.isFinishing(activity)) {
            return
        }

        activity.setOnBusy(true)

        // Chat-group pages use their own province endpoint, while every other page type sends its
        // tab type value to the province-cities endpoint.
        val pageType = AreaDataVo.getInstance().pageType
        val areaApi = if (pageType is LeadsChatGroupPageType) {
            ZZCallHolder.create(AreaApi::class.java).getTradeGroupProvinces()
        } else {
            ZZCallHolder.create(AreaApi::class.java).getProvinceCities(pageType.getTabType().value)
        }

        areaApi.enqueue(AreaDataCallback(activity, this))
    }

    /**
     * Every outcome clears the busy state that getAreaData set. Errors and failures show the retry
     * layout, and success hides it and fills the province list, with a null result treated as
     * empty.
     */
    class AreaDataCallback(
        private val activity: Activity,
        private val panel: FilterItemAreaPanel
    ) : ZZCallback<List<AreaItemVo>>(activity as LifecycleOwner) {

        override fun onError(throwable: Throwable) {
            (activity as BaseActivity).setOnBusy(false)
            panel.binding.layoutNetErrorRetry.visibility = View.VISIBLE
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            (activity as BaseActivity).setOnBusy(false)
            panel.binding.layoutNetErrorRetry.visibility = View.VISIBLE
        }

        override fun onSuccess(result: List<AreaItemVo>?) {
            (activity as BaseActivity).setOnBusy(false)
            panel.binding.layoutNetErrorRetry.visibility = View.GONE
            panel.setProvinceData(result ?: emptyList())
        }
    }

    override fun show2(obj: Any?) {
        // 动画执行期间忽略重复的显示/隐藏
        if (!animating && !getIsShown()) {
            setIsShown(true)
            binding.root.visibility = VISIBLE
            binding.layoutBg.visibility = VISIBLE
            animating = true
            SlideAnimator.show(binding.layoutContent, object : AnimationEndListener() {

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }
            })

            // Any argument that is not an AreaDataVo starts the panel with a fresh, empty
            // selection.
            areaData = if (obj is AreaDataVo) obj else AreaDataVo()
            AreaDataVo.getInstance().syncData(areaData?.provinceId, areaData?.cityId, areaData?.getAreaName())

            // A fresh fetch runs on every show, so the province list reflects the server at each
            // opening.
            getAreaData()
        }
    }

    override fun hide() {
        if (!animating && getIsShown()) {
            setIsShown(false)
            binding.layoutBg.visibility = GONE
            animating = true
            SlideAnimator.hide(binding.layoutContent, object : AnimationEndListener() {

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }
            })
        }
    }

    /**
     * Returns a new empty AreaDataVo if the panel has never been shown.
     */
    override fun getFilterActiveData(): Any {
        return areaData ?: AreaDataVo()
    }

    override fun onDetach() {
        // Clears the selection's ids and name before running the confirm callback, so the callback
        // sees the cleared values.
        areaData?.syncData("", "", "")
        confirmCallback?.run()
    }

    override fun onAction(action: String?) {
        // Only these three actions are handled, and any other string or null is ignored.
        when (action) {
            "cancel" -> hide()
            "reset" -> {
                hide()
                filterCallback.onReset()
            }
            "confirm" -> {
                hide()
                confirmCallback?.run()
            }
        }
    }

    override fun setConfirmCallback(callback: Runnable?) {
        confirmCallback = callback
    }

    fun confirmSelection() {
        // For example, a selected city "C2" under "P1" yields the name "C2". If no city is
        // selected, or the selected one is the all-cities entry, the name falls back to "P1".
        // Missing ids and names become empty strings.
        val selectParent = provinceAdapter.getItem(provinceAdapter.getSelectedPosition())
        val selectChild: AreaItemVo? = cityAdapter.getItem(cityAdapter.getSelectedPosition())
        val areaProvinceId = selectParent?.id ?: ""
        val areaCityId = selectChild?.id ?: ""
        val areaName = (if (selectChild == null || selectChild.isAll) {
            selectParent?.name
        } else {
            selectChild.name
        }) ?: ""
        areaData?.syncData(areaProvinceId, areaCityId, areaName)
        onAction("confirm")
    }

    /**
     * Selecting a province always rebuilds the city list for it. Passing isConfirm submits
     * immediately only when that province has no cities; otherwise the user must still pick a
     * city.
     */
    fun selectProvince(position: Int, isConfirm: Boolean = false) {
        provinceAdapter.setSelectedPosition(position)
        binding.rvParent.scrollToPosition(position)
        // 选择父元素，展示对应的子列表，更新adapter
        val selectParent = provinceAdapter.getItem(position)
        val cityList = selectParent?.cityList
        initCityList(selectParent)
        if (isConfirm) {
            if (cityList.isNullOrEmpty()) {
                // 如果没有下级区域，且当前已经满足了确定条件，则进行提交
                confirmSelection()
            }
        }
    }

    fun selectCity(position: Int, isConfirm: Boolean = false) {
        cityAdapter.setSelectedPosition(position)
        binding.rvChild.scrollToPosition(position)
        if (isConfirm) {
            confirmSelection()
        }
    }

    private fun initCityList(parent: AreaItemVo?) {
        // A province without a city list gets an empty one, so the empty-area layout appears.
        val data = parent?.cityList ?: emptyList()
        cityAdapter.setNewData(data)
        // 只有在当前省份即已选省份时才定位到已选城市
        selectCity(data.indexOfFirst { parent?.id == areaData?.provinceId && it?.id == areaData?.cityId })
    }

    private fun setProvinceData(list: List<AreaItemVo>) {
        provinceAdapter.setNewData(list)

        // 选中默认省份
        selectProvince(list.indexOfFirst { it?.id == areaData?.provinceId }.coerceAtLeast(0))
    }
}
