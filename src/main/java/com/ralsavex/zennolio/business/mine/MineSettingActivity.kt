/*
 * Hosts the settings fragment and registers page tracking parameters. During init it styles the
 * status bar and passes a params map to ZPMManager. The map holds the launch extra sourceType
 * under page_second_type, plus whatever ExposureTracker.addMemberType adds. realOnCreate then
 * hands all intent extras to the fragment and puts it in the content view.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.mine.fragment.MineSettingFragment
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.util2.ExposureTracker
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import app.zpm.track.PageCommonParams

@ZPMPage(id = "U3086", level = 0)
@RouteParam
@Route(action = "jump", pageType = "setting", tradeLine = "core")
class MineSettingActivity : HeroCheckLoginBaseActivity() {

    private fun bindPageCommonParams() {
        val params: MutableMap<String, String> = mutableMapOf()
        intent?.extras?.let {
            // A missing sourceType becomes an empty string, so the key is always set whenever
            // extras exist.
            val sourceType = it.getString("sourceType", "")
            params["page_second_type"] = sourceType
        }
        ExposureTracker.addMemberType(params)
        val pageCommonParams = PageCommonParams.PageCommonParamsBuilder().apply { extraParams = params }.build()
        ZPMManager.putPageParams(this, pageCommonParams)
    }

    override fun init() {
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).setTransparentStatusBar(this.window)
        (ServiceRegistry.statusBarHelper as StatusBarImpl).applyDarkMode(this.window, true)
        bindPageCommonParams()
    }

    override fun realOnCreate() {
        super.realOnCreate()
        val mTrackMineFragment = MineSettingFragment()
        // The fragment gets the same extras the activity was launched with, sourceType included.
        mTrackMineFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(android.R.id.content, mTrackMineFragment).commitAllowingStateLoss()
    }
}
