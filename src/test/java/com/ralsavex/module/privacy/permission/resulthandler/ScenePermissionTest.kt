package com.ralsavex.module.privacy.permission.resulthandler

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.PrivacyDatabaseHolder
import app.privacy.permission.event.ResultCallback
import app.privacy.permission.event.SceneEntity
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import com.ralsavex.module.privacy.permission.common.MultiPermissionRequestDialog
import lib.platform.infra.privacy.PrivacyModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import privacy.permission.text.PermissionRegistry
import testsupport.StandInNetwork
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * A feature asks PermissionManager for the camera in the scan scene; the transparent
 * ResultHandlerActivity explains it over the system request, records the decision per scene
 * (memory and the Room database) and answers the feature's callback; a refusal without a system
 * dialog points to the settings, and a scene refused earlier is asked for again.
 */
@RunWith(RobolectricTestRunner::class)
class ScenePermissionTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val scene = PermissionRegistry.UsageScenes.scan
    private val answers = ArrayList<Boolean>()
    private lateinit var feature: FragmentActivity

    @Before
    fun setUp() {
        // As ZZApplication.onCreate does (utilities, the privacy module's application).
        StandInNetwork.utils()
        PrivacyModule.init(app)
        feature = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The requests of one test follow another's within 400 ms, which the request would drop as a repeat.
        ResultHandler.currentRecord = null
    }

    private fun request(): ActivityController<ResultHandlerActivity> {
        val params = RequestParams.create().setUsageScene(scene)
            .addPermission(PermissionInfo2(Manifest.permission.CAMERA, "扫描二维码需要使用相机"))
        PermissionManager.requestPermission(feature, params, object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                answers.add(result)
            }
        })
        val intent: Intent = shadowOf(feature).nextStartedActivity
        assertEquals(ResultHandlerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ResultHandlerActivity::class.java, intent).setup()
    }

    private fun dialogButton(handler: ResultHandlerActivity, text: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = handler.supportFragmentManager.fragments.filterIsInstance<MultiPermissionRequestDialog>().single()
        return StandInNetwork.findText(dialog.dialog!!.window!!.decorView, text)
            ?: throw AssertionError("no $text in ${StandInNetwork.texts(dialog.dialog!!.window!!.decorView)}")
    }

    /** A finger at the centre of the dialog's button [text], through the dialog's window laid out as its attributes ask on a 1080x1920 screen. */
    private fun press(handler: ResultHandlerActivity, text: String) {
        val button = dialogButton(handler, text)
        val window = handler.supportFragmentManager.fragments.filterIsInstance<MultiPermissionRequestDialog>().single().dialog!!.window!!
        fun spec(size: Int, room: Int) = View.MeasureSpec.makeMeasureSpec(if (size >= 0) size else room,
            if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
        val decor = window.decorView
        decor.measure(spec(window.attributes.width, 1080), spec(window.attributes.height, 1920))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        StandInNetwork.tap(decor, button)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stored row, read as the permission pages do, off the main thread (the write is asynchronous). */
    private fun storedScene(granted: Boolean): SceneEntity? {
        repeat(100) {
            val row = Executors.newSingleThreadExecutor().submit(Callable {
                PrivacyDatabaseHolder.getDatabase().sceneDao().findScene(Manifest.permission.CAMERA, scene.sceneId)
            }).get()
            if (row != null && row.granted == granted) return row
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aGrantInTheSystemDialogIsStoredForTheSceneAndAnswered() {
        val controller = request()
        val handler = controller.get()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(handler).lastRequestedPermission.requestedPermissions.toList())
        // The explanation shows over the system dialog once it has stayed up 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val prompt = StandInNetwork.findText(handler.window.decorView, "扫描二维码需要使用相机")
        assertNotNull(prompt)
        assertTrue(prompt!!.isShown)

        // The system dialog pauses the page; the user allows.
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller.resume()
        handler.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(handler.isFinishing)
        assertEquals(listOf(true), answers)
        assertTrue(PermissionManager.isPermissionGranted(app, scene.sceneId, Manifest.permission.CAMERA))
        assertNotNull(storedScene(true))
    }

    @Test
    fun aRefusalWithoutASystemDialogOffersTheSettingsAndNotNowAnswersNo() {
        val controller = request()
        val handler = controller.get()
        // The system answers at once (the user chose "don't ask again" earlier).
        handler.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        dialogButton(handler, "去\"设置-权限管理\"中开启相关权限？")
        press(handler, "暂不开启")

        assertTrue(handler.isFinishing)
        assertEquals(listOf(false), answers)
        assertTrue(!PermissionManager.isPermissionGranted(app, scene.sceneId, Manifest.permission.CAMERA))
    }

    @Test
    fun aGrantMadeInTheSettingsCountsOnReturn() {
        val controller = request()
        val handler = controller.get()
        handler.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        press(handler, "去设置")
        val settings = shadowOf(handler).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(handler.isFinishing)
        assertEquals(listOf(true), answers)
        assertNotNull(storedScene(true))
    }

    @Test
    fun aSceneRefusedEarlierIsAskedAgainAndRefusingAnswersNo() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ZZPrivacyUsageScene.insertOrUpdateScene(scene, PermissionInfo2(Manifest.permission.CAMERA, ""), false)
        val handler = request().get()

        // The system grant stands; only the scene is asked for.
        assertEquals(null, shadowOf(handler).lastRequestedPermission)
        dialogButton(handler, "权限管理")
        press(handler, "拒绝")

        assertTrue(handler.isFinishing)
        assertEquals(listOf(false), answers)
        assertTrue(!PermissionManager.isSceneAllowed(scene.sceneId, Manifest.permission.CAMERA))
    }
}
