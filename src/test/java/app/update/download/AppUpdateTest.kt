package app.update.download

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel
import androidx.fragment.app.DialogFragment
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo
import standin.server.StandInApi
import testsupport.StandInNetwork
import java.io.File

/**
 * UpdateManager.checkUpdate asks the server for the update config and offers a newer version; the
 * finished download's notification opens the installer.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val net = StandInNetwork()
    /**
     * The update-config endpoint; putConfig sets its answer, and each request to it adds one entry
     * to the server's log.
     */
    private val path = "/bellania/hero_user/getAppUpdateConfig"

    @Before fun setUp() {
        net.start()
        UpdateManager.checking = false
        UpdateManager.skipped = false
        UpdateManager.lastCheckTime = 0
    }
    @After fun tearDown() { net.stop() }

    private fun check(json: String): DebugPageActivity {
        net.server.api().putConfig(path, json)
        val activity = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // true marks the user's check, the kind that puts up a busy overlay; the later call with
        // false is the automatic kind.
        UpdateManager.checkUpdate(activity, true, false)
        // && binds tighter than ||, so the wait ends when the request is logged and checking has
        // cleared, or as soon as a dialog appears.
        net.await("the update config") { net.server.api().log.isNotEmpty() && !UpdateManager.checking || shownDialog(activity) != null }
        // Dialog and overlay changes posted to the main thread run here, before the caller
        // inspects them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Null when no DialogFragment is attached, which is how the tests detect that no update was
     * offered.
     */
    private fun shownDialog(activity: DebugPageActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    /**
     * The !! calls throw if no dialog is showing, so use this only after a dialog is known to
     * exist.
     */
    private fun dialogTexts(activity: DebugPageActivity): List<String> =
        StandInNetwork.texts(shownDialog(activity)!!.dialog!!.window!!.decorView)

    @Test
    fun aNewerVersionShowsTheUpdateDialogWithItsDescription() {
        // updateType "0" is an ordinary update, so the dialog offers the "later" button.
        val activity = check("{\"versionNumber\":\"4.21.0\",\"url\":\"https://dl.example/app.apk\",\"description\":\"修复若干问题\",\"updateType\":\"0\"}")
        assertNotNull(shownDialog(activity))
        val texts = dialogTexts(activity)
        assertTrue(texts.toString(), texts.contains("修复若干问题"))
        assertTrue(texts.toString(), texts.contains(activity.getString(com.ralsavex.zennolio.R.string.apk_update_action_later)))
    }

    @Test
    fun aForcedUpdateOffersExitInsteadOfLater() {
        // updateType "1" is forced: the dialog must offer "exit" and must not offer "later".
        val activity = check("{\"versionNumber\":\"5.0.0\",\"url\":\"https://dl.example/app.apk\",\"description\":\"必须更新\",\"updateType\":\"1\"}")
        val texts = dialogTexts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(com.ralsavex.zennolio.R.string.apk_update_action_exit)))
        assertFalse(texts.contains(activity.getString(com.ralsavex.zennolio.R.string.apk_update_action_later)))
    }

    @Test
    fun theSameVersionSaysLatestAndShowsNoDialog() {
        val activity = check("{\"versionNumber\":\"4.20.0\",\"url\":\"https://dl.example/app.apk\",\"description\":\"x\"}")
        assertNull(shownDialog(activity))
        assertFalse(UpdateManager.checking)
        // Even with no newer version, the check stamps lastCheckTime, which throttles the next
        // automatic check.
        assertTrue(UpdateManager.lastCheckTime > 0)

        // An automatic check (not busy) within 3 s of the last one sends no request.
        UpdateManager.checkUpdate(activity, false, false)
        // The 200 ms give any wrongly sent request time to reach the server before the log is
        // counted.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // A log size of 1 means only the first check's request was sent.
        assertEquals(1, net.server.api().log.size)
    }

    @Test
    fun aRefusedCheckTakesTheBusyOverlayDown() {
        // The server answers the user's check with an error code: the busy overlay set for it goes away.
        net.server.api().on(path) { _, _ -> throw StandInApi.Refusal(-1, "服务繁忙") }
        // The config body does not matter here, because the handler refuses the request with code
        // -1.
        val activity = check("{}")
        assertFalse("the busy overlay is still up", activity.isShowBusyLoading())
    }

    @Test
    fun theFinishedDownloadsNotificationOpensTheInstallerForTheApk() {
        val activity = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        val vo = com.google.gson.Gson().fromJson("{\"versionNumber\":\"4.21.0\",\"url\":\"https://dl.example/app.apk\"}", AppUpdateConfigVo::class.java)
        // The 16 bytes written to apkPath make the file exist, matching the 16 of 16 bytes the
        // progress report claims.
        val updater = ApkUpdater(activity, vo, "zennolio-4.21.0.apk", null)
        File(updater.apkPath).writeBytes(ByteArray(16))
        // The download's last progress report (all bytes in) posts the finished notification.
        updater.downloadListener.onResume(LaunchDownloadModel().apply { sofarBytes = 16; totalBytes = 16 })

        // The finished download's notification has id 0; its tap intent is ACTION_VIEW with the
        // apk MIME type, which opens the installer.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(0)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("application/vnd.android.package-archive", tap.type)
    }

    @Test
    fun versionsCompareNumericallyPartByPartAndNeedAUrl() {
        // addProperty with a null value stores JSON null, so the helper can build configs whose
        // version or url is missing.
        fun vo(version: String?, url: String?) = com.google.gson.Gson().fromJson(
            com.google.gson.JsonObject().apply { addProperty("versionNumber", version); addProperty("url", url) },
            AppUpdateConfigVo::class.java)
        // 4.20.10 beats 4.20.0 because the third part compares as 10 > 0.
        assertTrue(UpdateManager.isNewerVersion(vo("4.20.10", "u")))
        assertTrue(UpdateManager.isNewerVersion(vo("4.20.0.1", "u")))
        // As strings "4.3" would sort after "4.20", but 3 < 20 numerically, so 4.3.0 is not newer.
        assertFalse(UpdateManager.isNewerVersion(vo("4.3.0", "u")))
        // 4.20 counts as equal to 4.20.0, so it is not newer.
        assertFalse(UpdateManager.isNewerVersion(vo("4.20", "u")))
        assertFalse(UpdateManager.isNewerVersion(vo(" ", "u")))
        // An empty url makes 9.0.0 not newer, however high the version.
        assertFalse(UpdateManager.isNewerVersion(vo("9.0.0", "")))
    }
}
