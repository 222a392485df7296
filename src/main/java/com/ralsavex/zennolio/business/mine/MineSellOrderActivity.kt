/*
 * Hosts the sell-order fragment on top of the login-checking base activity. In init it makes the
 * status bar transparent and applies dark mode to it. realOnCreate builds the fragment from the
 * two route parameters and places it in the content view.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.mine.fragment.MineSellOrderFragment
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

@RouteParam
class MineSellOrderActivity : HeroCheckLoginBaseActivity() {

    @RouteParam(name = "type")
    private var mType = ""

    @RouteParam(name = "higerfromrubikid")
    private var mHigerfromsearchId = ""

    override fun init() {
        super.init()
        (ServiceRegistry.statusBarHelper as StatusBarImpl).setTransparentStatusBar(this.window)
        (ServiceRegistry.statusBarHelper as StatusBarImpl).applyDarkMode(this.window, true)
    }

    override fun realOnCreate() {
        super.realOnCreate()
        val mMineSellOrderFragment = MineSellOrderFragment.newInstance(mType, mHigerfromsearchId)
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though that change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, mMineSellOrderFragment).commitAllowingStateLoss()
    }
}
