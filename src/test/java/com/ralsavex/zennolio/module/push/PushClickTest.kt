/*
 * Follows push messages from the SDK entry points into the app. The first tests call the
 * receiver's click handler directly and read the intent it starts. The others go through the
 * notification trampoline activity, the HMS message service, the Xiaomi command receiver and the
 * Mob geofence store. Robolectric only records started services, so those tests run the queued
 * MessageHandleService by hand. Each test reads its outcome from the activities, services and
 * broadcasts the shadow application recorded, or from stored config or the request log.
 */
package com.ralsavex.zennolio.module.push

import android.content.Intent
import android.os.Looper
import com.ralsavex.module.push.MessageHandleService
import com.ralsavex.module.push.PushConfig
import com.ralsavex.module.push.PushManager
import com.ralsavex.module.push.PushVo
import com.ralsavex.module.push.core.LanvoLorActivity
import com.ralsavex.module.push.core.LanvoLorMessage
import com.ralsavex.module.push.huawei.ZZHmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.mob.MobSDK
import com.mob.pushsdk.geofence2.GeofenceStore
import com.dortefen.ralsavex.push.xiaomi.XMPushReceiver
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import lanvolor.core.DeviceInfo
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/** A notification click opens DoAppLaunchActivity carrying the push's URL as a PushVo. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() { StandInNetwork.utils() }

    private fun click(content: String?) {
        // biz is set to mob, which the click test expects back as the PushVo's pushSource.
        MultiPushReceiver().onNotificationMessageClicked(app, LanvoLorMessage(3).apply {
            this.content = content
            biz = "mob"
        })
    }

    @Test
    fun aClickOpensTheAppAtThePushesUrl() {
        // The payload nests url and pushid in a content object inside the message's content
        // string.
        click("{\"content\":{\"url\":\"zzheroclub://jump/core/setting/jump?sourceType=2\",\"pushid\":\"p-42\"}}")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DoAppLaunchActivity::class.java.name, started.component!!.className)
        val vo = started.getParcelableExtra<PushVo>(MultiPushReceiver.PUSH_VO_KEY)!!
        assertEquals("zzheroclub://jump/core/setting/jump?sourceType=2", vo.url)
        assertEquals("p-42", vo.pushId)
        assertEquals("mob", vo.pushSource)
    }

    @Test
    fun contentThatIsNotJsonStillOpensTheAppWithoutAPush() {
        click("not json")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DoAppLaunchActivity::class.java.name, started.component!!.className)
        // Unparsable content still launches the app, just without the PushVo extra.
        assertFalse(started.hasExtra(MultiPushReceiver.PUSH_VO_KEY))
    }

    @Test
    fun theNotificationsTapReachesTheAppsReceiverThroughItsBroadcastAndOpensTheUrl() {
        // The notification's trampoline broadcasts the payload to the app's push receiver, which queues it for
        // MessageHandleService; the service hands the click back to the receiver.
        Robolectric.buildActivity(LanvoLorActivity::class.java, Intent(app, LanvoLorActivity::class.java)
            .putExtra("payload", "{\"content\":{\"url\":\"zzheroclub://jump/core/setting/jump\",\"pushid\":\"p-7\"}}")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The trampoline's broadcast reaches the receiver, which only starts MessageHandleService;
        // the test takes that intent and runs the service's work itself.
        val service = shadowOf(app).nextStartedService
        assertEquals(MessageHandleService::class.java.name, service.component!!.className)
        Robolectric.buildService(MessageHandleService::class.java, service).create().get().onHandleIntent(service)
        // Several activities can be recorded. The sequence skips those before the launch activity
        // and ends when none are left, in which case first throws NoSuchElementException.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == DoAppLaunchActivity::class.java.name }
        assertEquals("zzheroclub://jump/core/setting/jump", started.getParcelableExtra<PushVo>(MultiPushReceiver.PUSH_VO_KEY)!!.url)
    }

    @Test
    fun aHuaweiMessageReachesTheReceiverAndIsReportedAsArrived() {
        // The HMS service broadcasts the message it built; the receiver queues it for MessageHandleService, which
        // shows its rich media and reports the arrival to the push callback host (with the config the push boot sets).
        val network = StandInNetwork().start()
        try {
            // Set as the push boot sets it; the arrival report is sent with this config.
            PushManager.pushConfig = PushConfig.newBuilder(app).setApplicationId(app.packageName).build()
            Robolectric.buildService(ZZHmsMessageService::class.java).create().get().onMessageReceived(RemoteMessage(
                RemoteMessage.Notification("{\"title\":\"上新\",\"businessCode\":\"hms-1\",\"token\":\"t-1\"}", 7)))
            shadowOf(Looper.getMainLooper()).idle()
            val service = shadowOf(app).nextStartedService
            Robolectric.buildService(MessageHandleService::class.java, service).create().get().onHandleIntent(service)
            // The report is recognised by host and path in the server log, so the test waits until
            // that entry appears.
            network.await("the arrival report") { "push.example/push/callback" in network.server.api().log }
        } finally {
            network.stop()
        }
    }

    @Test
    fun aFailedXiaomiRegisterKeepsTheStoredRegIdAsTheToken() {
        MiPushClient.registerPush(app, "xm-id", "xm-key")
        // Registration stores an id first, and the failed command below must not overwrite it.
        val regId = MiPushClient.getRegId(app)
        // A later register fails, reporting no id, while the SDK still holds the stored one.
        XMPushReceiver().onCommandResult(app, MiPushCommandMessage("register", listOf(null), 70000001L, "timeout"))
        assertEquals(regId, DeviceInfo.getConfigString(app, "xm_token", null))
        // Of the recorded broadcasts, the last one whose push_type extra is 2 carries the token.
        val token = shadowOf(app).broadcastIntents.last { it.getIntExtra("push_type", -1) == 2 }
        assertEquals(regId, token.getStringExtra("push_value"))
    }

    @Test
    fun removingAMobGeofenceKeepsTheOtherFencesOfTheStoredConfig() {
        MobSDK.init(app, "mob-id", "mob-secret")
        GeofenceStore.saveConfig("{\"mntR\":5,\"cf\":[{\"d\":\"a\",\"lot\":1.5,\"lat\":2.5,\"est\":1}," +
            "{\"d\":\"b\",\"lot\":3.5,\"lat\":4.5,\"est\":1}]}")
        // Removes the first fence, id a, using the instance read back from the store.
        GeofenceStore.removeFence(GeofenceStore.getConfig()!!.fences[0])
        val config = GeofenceStore.getConfig()!!
        assertEquals(listOf("b"), config.fences?.map { it.id })
        // mntR of 5 is read back as 5 * 60 * 1000 = 300000 ms, so the config rewritten after the
        // removal kept the interval.
        assertEquals(5 * 60 * 1000L, config.monitorInterval)
    }
}
