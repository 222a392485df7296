/*
 * Each test drives the page's bridge and reads what it answers. setUp runs the share boot task
 * with the application and an app id before it opens the page. share() sends one baseShare call
 * with a fixed goods payload and waits for the onShare answer, and three tests check that answer's
 * code and message. The more-sheet test walks the activity's fragment tree to reach the dialog,
 * then taps a sheet item. The image test skips the page and runs ImageShareTask directly, with a
 * handler that records the messages shown.
 */
package com.ralsavex.module.share.web_ability

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.boot3.ModuleConfig
import app.share.base.ImageShareTask
import app.share.base.ShareHandler
import app.share.base.ShareHelper
import com.ralsavex.base.share.model.SharePlatform
import com.ralsavex.base.share.proxy.ShareInfoProxy
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import share.wechat.boot.WeChatShareBootTask
import java.io.ByteArrayOutputStream
import java.io.File
import testsupport.PageBoot
import testsupport.RecordingWebView
import testsupport.StandInHost
import testsupport.StandInNetwork
import testsupport.WebPage

/**
 * A page shares through the bridge's baseShare: the channel its scene names takes the share
 * and the page learns how it ended (here WeChat is not installed); a scene no channel registered answers -3 and a type the channel
 * cannot share answers -4. The page's more sheet (showMoreDialog) lays its items out in a row, so a finger
 * on 举报 opens the report and tells the page 举报, not the item next to it.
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

    /**
     * scene and type are spliced into the JSON unescaped, so they must not hold quotes or
     * backslashes; callers only use the second element, the answer's data object.
     */
    private fun share(scene: String, type: String): Pair<String, com.google.gson.JsonObject> {
        page.call("baseShare", "{\"scene\":\"$scene\",\"type\":\"$type\",\"callback\":\"onShare\",\"data\":" +
            "{\"title\":\"iPhone 13 128G 95新\",\"content\":\"同行价 3200\",\"jumpUrl\":\"https://m.market.example/h5/goods?id=7\"}}")
        // Blocks until the page's onShare callback has been answered and returns that answer.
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
        // The answer is passed as the assertion message, so a failure prints the whole answer.
        assertTrue(data.toString(), data.toString().contains("douyin"))
    }

    @Test
    fun aTypeTheChannelCannotShareAnswersMinusFour() {
        assertEquals("-4", share("weixin-session", "video").second.get("code").asString)
    }

    @Test
    fun aFingerOnReportInTheMoreSheetOpensTheReportAndSendsNoNotInterested() {
        // The sheet's items are Fresco views and it reports its showing to the page tracking, both started by the app's boot.
        PageBoot.boot(StandInHost.config())
        fun item(title: String, path: String) = "{\"title\":\"$title\",\"jumpUrl\":\"zzheroclub://jump/core/web/jump?url=" +
            Uri.encode("https://m.market.example/h5/$path") + "\"}"
        page.call("showMoreDialog", "{\"callback\":\"onMore\",\"zpmPageId\":\"H1\",\"moreDialogData\":{\"itemList\":[" +
            listOf(item("联系客服", "service"), item("复制链接", "copy"), item("举报", "report"), item("不感兴趣", "uninterested"))
                .joinToString(",") + "]}}")

        var sheet: View? = null
        // The condition needs the 举报 label to have a width, not just to exist, so the tap only
        // comes after the sheet is laid out; sheet is captured for use after the wait.
        page.until("the more sheet laid out") {
            // The tree is flattened because the tagged dialog can sit under another fragment's
            // child manager.
            val dialog = fragments(page.activity.supportFragmentManager.fragments)
                .filterIsInstance<DialogFragment>().firstOrNull { it.tag == "WebViewMoreDialogFragment" }
            sheet = dialog?.dialog?.window?.decorView
            (StandInNetwork.findText(sheet, "举报")?.width ?: 0) > 0
        }
        // The tap goes to the label's parent, the item's own view, rather than the text inside it.
        StandInNetwork.tap(sheet!!, StandInNetwork.findText(sheet, "举报")!!.parent as View)

        val report = page.started(WebContainerActivity::class.java).intent
        // Every extra is searched, so the check does not depend on which key carries the address.
        assertTrue(report.extras.toString(), report.extras!!.keySet().any { "${report.extras!!.get(it)}".contains("/h5/report") })
        // Only answers with code "1" count as item clicks, so exactly one of them proves that a
        // single item was reported.
        val clicked = page.answers("onMore").map { it.second }.filter { it.get("code")?.asString == "1" }.map { it.toString() }
        assertEquals(clicked.toString(), 1, clicked.size)
        assertTrue(clicked.single(), clicked.single().contains("举报"))
        assertTrue(clicked.single(), !clicked.single().contains("不感兴趣"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageShareWithStorageAllowedDownloadsTheImageOfItsShareInfo() {
        PageBoot.boot(StandInHost.config())
        val picture = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture)
        // Served under the same path as the share address set below, so the task downloads these
        // PNG bytes.
        WebPage.net.server.api().putFile("/share.png", picture.toByteArray())
        val shareInfo = ShareInfoProxy().apply {
            shareContent.url = "https://img.example/share.png"
            sharePlatform = SharePlatform.WEIXIN_ZONE
        }
        val shown = ArrayList<String>()
        val handler = object : ShareHandler() {
            override fun onShareStart(param: ShareInfoProxy) {}
            override fun onShareCancel(param: ShareInfoProxy) {}
            override fun onShareSuccess(param: ShareInfoProxy) {}
            override fun onShareComplete(param: ShareInfoProxy) {}
            override fun showShareText(shareInfo: ShareInfoProxy, msg: String) { shown.add(msg) }
        }

        // true is the storage result, so the task goes on to download.
        ImageShareTask(ShareHelper.create(), shareInfo, handler).onResult(true)

        // Ends on either a saved path or a shown message, so a failed download shows up in the
        // next assertion instead of as a timeout.
        WebPage.net.await("the shared image") { shareInfo.shareContent.localImagePath != null || shown.isNotEmpty() }
        assertTrue(shown.toString(), "分享图片下载失败" !in shown)
        assertTrue(File(shareInfo.shareContent.localImagePath!!).length() > 0)
    }

    /**
     * Depth-first: each fragment comes before its children, and only added fragments are descended
     * into.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager.fragments) else emptyList() }
}
