/*
 * Shows the outer-info management screen as a single MineOuterInfoFragment filling the content
 * area, and hands it the launching intent's extras unchanged as its arguments.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.mine.fragment.MineOuterInfoFragment
import com.ralsavex.zzrouter.annotation.Route

/**
 * 对外展示信息管理：承载 [MineOuterInfoFragment]，路由参数原样作为 fragment 的 arguments
 */
@Route(action = "jump", pageType = "settingShareManager", tradeLine = "core")
class MineOuterInfoActivity : HeroCheckLoginBaseActivity() {

    override fun realOnCreate() {
        super.realOnCreate()
        val fragment = MineOuterInfoFragment()
        fragment.arguments = intent.extras
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss()
    }
}
