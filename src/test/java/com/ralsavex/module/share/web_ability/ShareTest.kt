package com.ralsavex.module.share.web_ability

import app.boot3.ModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import share.wechat.boot.WeChatShareBootTask
import testsupport.RecordingWebView
import testsupport.WebPage

/**
 * J57: a page shares through the bridge's baseShare: the channel its scene names takes the share
 * and the page learns how it ended (here WeChat is not installed); a scene no channel registered answers -3 and a type the channel
 * cannot share answers -4.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class ShareTest {

    private lateinit var page: WebPage

    @Before fun setUp() {
        WebPage.boot()
        // The WeChat share boot task with the app id that the boot hands it.
        WeChatShareBootTask().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("WeChatShareBootProperty_AppId", "YOUR_WECHAT_APP_ID").build()
        )
        page = WebPage.open("https://m.market.example/h5/goods?id=7")
    }

    private fun share(scene: String, type: String): Pair<String, com.google.gson.JsonObject> {
        page.call("baseShare", "{\"scene\":\"$scene\",\"type\":\"$type\",\"callback\":\"onShare\",\"data\":" +
            "{\"title\":\"iPhone 13 128G 95新\",\"content\":\"同行价 3200\",\"jumpUrl\":\"https://m.market.example/h5/goods?id=7\"}}")
        return page.awaitAnswer("onShare")
    }

    @Test
    fun aWeChatShareWithoutWeChatAnswersThePageThatItFailed() {
        val (_, data) = share("weixin-session", "text")

        assertEquals("-1", data.get("code").asString)
        assertEquals("分享失败：微信未安装，请安装后再试", data.get("msg").asString)
    }

    @Test
    fun aSceneWithoutAChannelAnswersMinusThree() {
        val (_, data) = share("douyin", "link")

        assertEquals("-3", data.get("code").asString)
        assertTrue(data.toString(), data.toString().contains("douyin"))
    }

    @Test
    fun aTypeTheChannelCannotShareAnswersMinusFour() {
        assertEquals("-4", share("weixin-session", "video").second.get("code").asString)
    }
}
