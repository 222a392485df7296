package com.ralsavex.zennolio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.boot.BootInitializer
import app.callback2.ZZCallHolder
import app.router2.RouteDispatcher
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.mine.MineSettingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInNetwork

/**
 * The launch's refused path (its own process: the boot state is static): refusing twice still launches, skips
 * the guide and opens the main screen, with the network, the router and the web container's config up
 * and the full boot not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class LaunchRefusedTest {

    @Test
    fun refusingTwiceOpensTheMainScreenWithoutTheFullBoot() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        press("不同意")
        shadowOf(Looper.getMainLooper()).idle()
        press("仍不同意")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertFalse(ZZPrivacyPolicy.isGranted())
        assertFalse(BootInitializer.initialized)
        assertNotNull(ZZCallHolder.redirectConfig)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNotNull(WebContainer.config)
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/setting/jump").jumpFromContext(activity)
        assertEquals(MineSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A finger at the centre of the showing dialog's [text], through its window laid out as its attributes ask on a 1080x1920 screen. */
    private fun press(text: String) {
        val window = ShadowDialog.getLatestDialog().window!!
        fun spec(size: Int, room: Int) = View.MeasureSpec.makeMeasureSpec(if (size >= 0) size else room,
            if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
        val decor = window.decorView
        decor.measure(spec(window.attributes.width, 1080), spec(window.attributes.height, 1920))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        StandInNetwork.tap(decor, find(decor, text)!!)
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }
}
