/*
 * Hosts one MineBaseInfoFragment over the whole content area and passes the route's intent extras
 * to it unchanged as its arguments.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.mine.fragment.MineBaseInfoFragment
import com.ralsavex.zzrouter.annotation.Route

/**
 * 个人基础信息：承载 [MineBaseInfoFragment]，路由参数原样作为 fragment 的 arguments
 */
@Route(action = "jump", pageType = "settingBaseUserInfo", tradeLine = "core")
class MineBaseInfoActivity : HeroCheckLoginBaseActivity() {

    override fun realOnCreate() {
        super.realOnCreate()
        val fragment = MineBaseInfoFragment()
        fragment.arguments = intent.extras
        // Runs on each realOnCreate, so a recreated activity replaces any restored fragment with a
        // new one.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss()
    }
}
