/*
 * Hosts the dashboard screen: after the base class setup it calls setTransparentStatusBar and
 * applyDarkMode(true) on the window, then places DashBoardParentFragment in the window's content
 * view with the launch intent's extras as its arguments.
 */
package com.ralsavex.zennolio.business.mine

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.workspace.dashboard.DashBoardParentFragment
import com.ralsavex.zzrouter.annotation.Route

@Route(action = "jump", pageType = "dashboard", tradeLine = "core")
class MineBusinessActivity: HeroCheckLoginBaseActivity() {

    override fun init() {
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).run {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }

    }



    override fun realOnCreate() {
        super.realOnCreate()
        val fragment = DashBoardParentFragment.fragment
        fragment.arguments = intent.extras
        // commitAllowingStateLoss does not throw if the activity's state was already saved, but
        // the change can be lost on restore.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss()
    }
}
