/*
 * Hosts the publish-moments screen: realOnCreate puts one PublishMomentsFragment over the window
 * content and sets a transparent, dark-mode status bar. The fragment is kept in a field so that
 * onActivityResult can forward results to it after the superclass handles them.
 */
package com.ralsavex.zennolio.business.publish.moments

import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route

import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

@Route(tradeLine = "core", action = "jump", pageType = "publishMoments")
@ZPMPage(id = "R5444", level = 0)
class PublishMomentsActivity : HeroCheckLoginBaseActivity() {
    /**
     * Set in realOnCreate. Before that it is null, and results reach only the superclass.
     */
    private var publishMomentsFragment: PublishMomentsFragment? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This is a Robust hook: when PatchProxy reports the call as handled, the patched code has
        // already run and the original body is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                9557,
                arrayOf<Class<*>?>(
                    Integer.TYPE, Integer.TYPE, Intent::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        publishMomentsFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun realOnCreate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9556, arrayOf<Class<*>>(), Void.TYPE)
                .isSupported
        ) {
            return
        }
        super.realOnCreate()
        // Looking up the tag first reuses a fragment that the FragmentManager restored after
        // recreation, instead of adding a second one. The same tag is passed to replace below so
        // the next lookup finds it.
        val f = (supportFragmentManager.findFragmentByTag("publishMomentsFragment")
            ?: PublishMomentsFragment()) as PublishMomentsFragment
        publishMomentsFragment = f
        publishMomentsFragment?.let {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, it, "publishMomentsFragment")
                .commit()
        }
        val statusBar = ServiceRegistry.statusBar as StatusBarImpl
        statusBar.setTransparentStatusBar(window)
        statusBar.applyDarkMode(window, true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
