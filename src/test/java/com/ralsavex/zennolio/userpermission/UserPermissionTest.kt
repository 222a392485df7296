package com.ralsavex.zennolio.userpermission

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.boot2.UserPermissionBoot
import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralsavex.zennolio.ZZApplication
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testsupport.StandInHost

/**
 * A feature's scene check through UserPermissionHelper as UserPermissionBoot sets it up: the
 * scenes come from the member authority request to the (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class UserPermissionTest {

    private val server = StandInServer()
    /**
     * JUnit builds a new instance for each test, so both fields start null and the first callback
     * decides the result.
     */
    private var granted: UserPermissionGrantedVo2? = null
    private var denied: UserPermissionDeniedVo2? = null
    private val listener = object : PermissionResultListener {
        override fun onDenied(deniedData: UserPermissionDeniedVo2) { denied = deniedData }
        override fun onGranted(grantedData: UserPermissionGrantedVo2) { granted = grantedData }
    }
    private val owner = object : LifecycleOwner {
        // Already RESUMED, so the owner passed to checkPermission looks like a page that is
        // showing.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        UserPermissionBoot().execute2(config)
        // Reset after the boot so nothing cached by an earlier test survives; the single-request
        // count in the last test depends on it.
        UserPermissionHelper.reset()
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[" +
                "{\"sceneCode\":\"POST_COMMODITY\",\"isAstrictConditions\":false}," +
                "{\"sceneCode\":\"CREATE_QUOTE\",\"isAstrictConditions\":true," +
                "\"astrictCondition\":{\"astrictInstructionsType\":7}}]," +
                "\"notUseScene\":[{\"sceneCode\":\"POST_PUBLISH\",\"isControl\":true}]}"
        )
    }

    @After
    fun stopServer() {
        StandInHost.stop(server)
    }

    private fun check(scene: String) {
        UserPermissionHelper.checkPermission(owner, scene, listener, null, true)
        // Up to 100 rounds of 50 ms, about five seconds, before failing with the scene's name.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (granted != null || denied != null) return
            Thread.sleep(50)
        }
        throw AssertionError("no answer for $scene")
    }

    @Test
    fun aSceneTheServerAllowsIsGrantedAfterFetchingTheAuthority() {
        check("POST_COMMODITY")

        assertTrue(granted != null)
        // The log entry is host plus path, which also pins the authority call to that host.
        assertTrue(server.api().log.contains("app.market.example/bellania/hero_member/getAuthority"))
    }

    @Test
    fun aSceneTheServerRefusesIsDenied() {
        check("POST_PUBLISH")

        assertEquals(UserPermissionDeniedType.DENIED, denied!!.type)
    }

    @Test
    fun aRestrictedSceneWithAnUnknownConditionIsDenied() {
        check("CREATE_QUOTE")

        // The scene is allowed only under condition type 7, which this test treats as unknown; the
        // expected result is a plain DENIED.
        assertEquals(UserPermissionDeniedType.DENIED, denied!!.type)
    }

    @Test
    fun aSceneTheServerDoesNotKnowIsAnUnknownScene() {
        check("NO_SUCH_SCENE")

        assertEquals(UserPermissionDeniedType.UNKNOWN_SCENE_CODE, denied!!.type)
        // Even for an unlisted scene the authority is fetched once, with no second request to look
        // it up again.
        assertEquals(1, server.api().log.count { it.endsWith("/getAuthority") })
    }
}
