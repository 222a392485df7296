package com.ralsavex.zennolio.module.push

import com.ralsavex.module.push.PushVo
import com.ralsavex.module.push.core.LanvoLorMessage
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/** J59: a notification click opens DoAppLaunchActivity carrying the push's URL as a PushVo. */
@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() { StandInNetwork.utils() }

    private fun click(content: String?) {
        MultiPushReceiver().onNotificationMessageClicked(app, LanvoLorMessage(3).apply {
            this.content = content
            biz = "mob"
        })
    }

    @Test
    fun aClickOpensTheAppAtThePushesUrl() {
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
        assertFalse(started.hasExtra(MultiPushReceiver.PUSH_VO_KEY))
    }
}
