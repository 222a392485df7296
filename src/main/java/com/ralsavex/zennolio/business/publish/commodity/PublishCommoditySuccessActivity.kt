/*
 * Shows the publish success screen as a separate activity: init sets a transparent status bar with
 * dark mode, realOnCreate fills the content view with PublishCommoditySuccessFragment, and finish
 * plays a closing animation.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.util.ServiceRegistry

/**
 * <p>发布商品 成功弹框 </p>
 */
@RouteParam
@Route(
    action = "jump",
    pageType = "publishGoodsSuccess",
    tradeLine = "core"
)
class PublishCommoditySuccessActivity : HeroCheckLoginBaseActivity() {

    override fun init() {
        super.init()
        ServiceRegistry.statusBarHelper.apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
    }

    override fun realOnCreate() {
        super.realOnCreate()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PublishCommoditySuccessFragment())
            .commit()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit uses default_null for the screen coming back and
        // dialog_bottom_down for this one.
        overridePendingTransition(R.anim.default_null, R.anim.dialog_bottom_down)
    }

}
