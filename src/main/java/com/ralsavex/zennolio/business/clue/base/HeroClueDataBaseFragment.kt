/*
 * Base fragment for clue pages that ties page visibility to shared state and tracking. On becoming
 * visible it publishes its page type to the activity's MainViewModel, attaches itself to ZPM
 * tracking and reports a section exposure; on becoming hidden it detaches from tracking. Its
 * exposure and click helpers put a "channelname" entry into the parameter map before reporting.
 * Subclasses must supply mPageType, while clueType and zpmClueType default to empty strings.
 */
package com.ralsavex.zennolio.business.clue.base

import androidx.lifecycle.ViewModelProvider
import app.dialog.promotion.ZpmSort
import app.util2.ExposureTracker
import com.ralsavex.zennolio.business.ZennoLioDataBaseFragment
import com.ralsavex.zennolio.business.base.config.LeadsPublishEntrancePageType
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccess
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zpm.ZPMManager

abstract class HeroClueDataBaseFragment : ZennoLioDataBaseFragment() {

    abstract val mPageType: LeadsPublishEntrancePageType

    open val clueType: String?
        get() = ""

    open val zpmClueType: String?
        get() = ""

    /**
     * Scoped to the activity, so every fragment in the same activity shares one MainViewModel;
     * requireActivity throws if this is first read before the fragment is attached.
     */
    val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Only a visible fragment sets the page type, so the most recently shown page wins.
            mMainViewModel.setPageType(mPageType)
        }
        handleReportData(isVisibleToUser)
    }


    private fun handleReportData(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            ZPMManager.FragmentTracker.attachFragment(this)
            // Section "80" is reported again on every change to visible, not only the first time.
            trackAreaExposure("80")
            activity?.let {
                ZPMManager.getZpmShow().attachPage(it, this)
            }
        } else {
            ZPMManager.FragmentTracker.detachFragment(this)
        }
    }


    /**
     * 栏目曝光埋点。
     */
    fun trackAreaExposure(
        section: String,
        map: MutableMap<String, String?> = mutableMapOf(),
    ) {
        // Replaces any "channelname" the caller already put in the map.
        map["channelname"] = zpmClueType
        ExposureTracker.reportSectionExposure(this, section, map)
    }


    fun clueQuickAccessZpmClick(
        section: String,
        data: HeroClueQuickAccessInfoVo?,
        type: String?,
        operateType: String?,
    ) {
        if (null == data) {
            return
        }
        val map = mutableMapOf<String, String?>()
        val clueQuickAccess = HeroClueQuickAccess.from(data)
        // Unlike the other helpers, the channel name here comes from the quick-access entry's
        // typeName rather than zpmClueType.
        map["channelname"] = clueQuickAccess.typeName
        map["firsttab"] = type
        map["operateType"] = operateType
        map["orderType"] = data.clueState
        map["entityId"] = data.clueId
        zpmBaseClick("X2358", section, null, map as Map<String, String>?)
    }


    fun zpmClick(
        section: String,
        zpmSort: ZpmSort? = null,
        map: MutableMap<String, String?>? = mutableMapOf(),
    ) {
        // A null map gets no channel name and is passed on as null.
        map?.put("channelname", zpmClueType)
        if (zpmSort != null) {
            zpmBaseClick("X2358", section, zpmSort, map as Map<String, String>?)
        } else {
            zpmBaseClick("X2358", section, null, map as Map<String, String>?)
        }
    }

}
