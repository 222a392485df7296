package com.ralsavex.module.warningdialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.tracking2.LoggingTracker
import app.tracking2.TrackerConfig
import app.tracking2.TrackerFactory
import com.facebook.react.common.LifecycleState
import com.ralsavex.module.rn.debug.ZZRNTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.RNPage
import testsupport.StandInNetwork

/**
 * The developer warning dialog. LoggingTracker collects a title, a message and a throwable and
 * starts DialogContainerActivity, which shows them with the button of its type (close: print the
 * stack and leave; flush: rethrow); data the dialog cannot show starts nothing. And the RN test
 * screen (ZZRNTestActivity), which builds its own React instance in developer mode: React Native's
 * engine cannot load on this host (its start is the stand-in `app.rn.engine`), so the screen shows
 * React Native's red box with that error, and a back press goes through React to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WarningDialogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() { TrackerFactory.config = TrackerConfig(app) }
    @After fun tearDown() { TrackerFactory.config = TrackerConfig(null) }

    private fun open(started: Intent): DialogContainerActivity {
        val activity = Robolectric.buildActivity(DialogContainerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(activity: DialogContainerActivity) =
        StandInNetwork.texts(activity.dialog!!.window!!.decorView)

    @Test
    fun closeShowsTheWarningAndPrintStackLeavesIt() {
        LoggingTracker().message("接口返回异常").tag("缺少 uid").throwable(IllegalStateException("boom")).close()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DialogContainerActivity::class.java.name, started.component!!.className)
        val activity = open(started)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("接口返回异常", "缺少 uid", "打印堆栈")))

        StandInNetwork.tap(activity.dialog!!.window!!, activity.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun flushWithoutTitleOrMessageFallsBackAndItsButtonRethrows() {
        val error = IllegalStateException("数据错误")
        LoggingTracker().throwable(error).flush()

        val activity = open(shadowOf(app).nextStartedActivity)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("仅测试环境提醒", "数据错误", "抛出异常")))
        StandInNetwork.tap(activity.dialog!!.window!!, activity.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        val thrown = runCatching { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(error.message, thrown.exceptionOrNull()?.message)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theRnTestScreenComesUpWithItsReactInstanceInDeveloperMode() {
        val network = StandInNetwork()
        RNPage.boot(network.server)
        try {
            val intent = Intent(app, ZZRNTestActivity::class.java).putExtra(ZZRNTestActivity.EXTRA_APP_NAME, "rn_pay")
            val controller = Robolectric.buildActivity(ZZRNTestActivity::class.java, intent).setup()
            val screen = controller.get()
            val react = screen.mReactInstanceManager!!
            assertEquals(LifecycleState.RESUMED, react.lifecycleState)

            // Developer mode asks the packager first (none answers), then starts the engine from the bundle.
            network.await("the red box") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val redBox = StandInNetwork.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(redBox.toString(), redBox.first().contains("Hermes"))
            assertNull(react.currentReactContext)

            screen.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.isFinishing)
            controller.pause().stop().destroy()
            assertEquals(LifecycleState.BEFORE_CREATE, react.lifecycleState)
        } finally {
            network.stop()
        }
    }

    @Test
    fun aStackDialogWithoutAThrowableStartsNothing() {
        LoggingTracker().message("标题").tag("内容").close()

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
