/*
 * Drives an area filter panel whose selection passes through the shared AreaDataVo instance. show2
 * checks for a live FragmentActivity, adopts the passed AreaDataVo or a fresh one, copies it into
 * the shared instance and builds the area adapter with this panel as its listener. Picking an area
 * in the adapter leads to onAction("confirm"), which hides the panel, copies the shared instance's
 * province, city and name back into areaData and runs confirmCallback. onDetach clears areaData to
 * empty strings and also runs the callback. While suppressed is set, both show2 and hide return
 * early.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ralsavex.zennolio.common.uilib.filter.adapter.ChooseAreaDialogVP2Adapter
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import filter.view.boxclick.FilterActionListener

class FilterItemAreaPanel(context: Context?) : FilterPanel(context), FilterActionListener, ChooseAreaDialogVP2Adapter.AreaSelectionListener {

    @JvmField
    var areaData: AreaDataVo? = null
    @JvmField
    var adapter: ChooseAreaDialogVP2Adapter? = null
    @JvmField
    var confirmCallback: Runnable? = null
    // While set, the panel neither opens nor closes.
    @JvmField
    var suppressed: Boolean = false

    init {
        useClick = false
    }

    override fun onAction(action: String?) {
        when (action) {
            "reset" -> {
                hide()
                filterCallback.onReset()
            }

            "cancel" -> hide()

            "confirm" -> {
                hide()
                // Copy the selection held by the shared instance back into this panel's data.
                val provinceId = AreaDataVo.getInstance().provinceId
                val cityId = AreaDataVo.getInstance().cityId
                val areaName = AreaDataVo.getInstance().areaName
                areaData?.syncData(provinceId, cityId, areaName)
                confirmCallback?.run()
            }
        }
    }

    override fun hide() {
        // Hiding only clears isShown, so a second hide in a row does nothing.
        if (suppressed || !isShown) {
            return
        }
        isShown = false
    }

    override fun setConfirmCallback(runnable: Runnable) {
        confirmCallback = runnable
    }

    override fun onDetach() {
        // Clearing to empty strings rather than null keeps the object in place for
        // getFilterActiveData.
        areaData?.syncData("", "", "")
        confirmCallback?.run()
    }

    override fun show2(other: Any?) {
        if (suppressed || isShown) {
            return
        }

        val activityAware = ServiceRegistry.appInfo as ContextResources
        val topActivity = activityAware.getCurrentActivity()
        if (topActivity == null || activityAware.isActivityDead(topActivity)) {
            return
        }
        if (topActivity !is FragmentActivity) {
            return
        }

        isShown = true
        // A null argument becomes a new empty AreaDataVo, so areaData is non-null from here on.
        areaData = other as AreaDataVo? ?: AreaDataVo()

        // The shared instance now holds the current selection, so confirm can read it back later.
        AreaDataVo.getInstance().syncData(areaData?.provinceId, areaData?.cityId, areaData?.areaName)

        adapter = ChooseAreaDialogVP2Adapter(topActivity, null, null)
        adapter?.setChooseAreaDialogListener(this)
    }

    override fun onAreaSelected() {
        onAction("confirm")
    }

    override fun getFilterActiveData(): AreaDataVo {
        // Before show2 runs, a new empty AreaDataVo is returned each time and is not stored.
        return areaData ?: AreaDataVo()
    }
}
