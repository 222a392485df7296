/*
 * Shows the personal photo screen as a single MinePicFragment filling the content area, and hands
 * it the launching intent's extras unchanged as its arguments.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.business.mine.fragment.MinePicFragment
import com.ralsavex.zzrouter.annotation.Route

/**
 * 个人相册：承载 [MinePicFragment]，路由参数原样作为 fragment 的 arguments
 */
@Route(action = "jump", pageType = "personalPhoto", tradeLine = "core")
class PersonalPhotoActivity : HeroCheckLoginBaseActivity() {

    override fun realOnCreate() {
        super.realOnCreate()
        val fragment = MinePicFragment()
        fragment.arguments = intent.extras
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss()
    }
}
