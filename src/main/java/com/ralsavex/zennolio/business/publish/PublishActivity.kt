/*
 * Shows the unified publish screen. Once the login-checking base class runs, it makes the status
 * bar transparent with dark mode and places a PublishFragment in the content view. Callers go
 * through requestPublish, which runs a permission check for SCENE_CODE and routes to
 * core/publish/jump only when permission is granted. The route slides the page up from the bottom,
 * and finish slides it back down, so the entry and exit animations match.
 */
package com.ralsavex.zennolio.business.publish

import android.content.Context
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import com.ralsavex.zzrouter.vo.RouteBus
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.findActivity
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher

/**
 * 统一发布页面
 */
@ZPMPage(id = "Q3689", level = 0)
@RouteParam
class PublishActivity : HeroCheckLoginBaseActivity() {

    /**
     * Overridden so that closing the page plays the reverse of its bottom-up entry.
     */
    override fun finish() {
        super.finish()
        // This runs right after super.finish(), so the pair applies to this close: the screen
        // underneath shows with default_null and this page leaves with dialog_bottom_down.
        overridePendingTransition(R.anim.default_null, R.anim.dialog_bottom_down)
    }

    override fun init() {
        super.init()
        // Both window tweaks run in init, before realOnCreate adds the fragment.
        ServiceRegistry.statusBarHelper.apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
    }

    override fun realOnCreate() {
        super.realOnCreate()

        // The fragment fills android.R.id.content directly, so no layout is inflated; replace
        // swaps out any fragment already in that container instead of stacking another.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PublishFragment())
            .commit()
    }

    companion object {
        @JvmField
        val SCENE_CODE = UserPermissionSceneCode.FUNCTIONAL_DOMAIN

        /**
         * The activity is found from the context for the permission check. Navigation happens only
         * in onGranted, and denial is left to the default listener.
         */
        fun requestPublish(context: Context) {
            PermissionChecker.with(findActivity(context)).withSceneCode(SCENE_CODE)
                .check(object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        // The default grant handling runs before the jump.
                        super.onGranted(grantedData)
                        createPublishRouteBus().jumpFromContext(context)
                    }
                })
        }

        /**
         * Builds a new bus on each call, with the bottom-up enter animation that finish later
         * reverses.
         */
        fun createPublishRouteBus(): RouteBus {
            return RouteDispatcher.newBus().apply {
                group = "core"
                page = "publish"
                action = "jump"
                enterAnimation = R.anim.dialog_bottom_up
                exitAnimation = R.anim.default_null
            }
        }
    }
}
