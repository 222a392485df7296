package com.ralsavex.zennolio.business.selling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.selling.dialog.price.PriceSellingDialogFragment
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost

/**
 * J22: a selling clue's detail (route saleClueDetail): the page asks for the clue the link names
 * and shows its title, description and price (fen shown as yuan); a price quoted in the page's
 * quote dialog goes out with the clue, the first sheet and group, in fen, and the page reloads
 * and shows the new quote count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class SellingDetailTest {

    private val server = StandInServer()
    @Volatile private var asked: JsonObject? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { exchange, _ ->
            asked = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            JsonParser.parseString(
                "{\"title\":\"iPhone 14 Pro 256G 九五新\",\"descriptionText\":\"国行在保，电池92%\",\"price\":520000}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theLinkedClueIsShownWithItsPrice() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SellingDetailActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, started).setup().get()
        val title = { activity.findViewById<TextView>(R.id.tv_title).text.toString() }
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title().isNotEmpty()) break
            Thread.sleep(50)
        }

        assertEquals("c-77", asked!!.get("clueId").asString)
        assertEquals("2", asked!!.get("sourceType").asString)
        assertEquals("iPhone 14 Pro 256G 九五新", title())
        assertEquals("国行在保，电池92%", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("¥5200", activity.findViewById<TextView>(R.id.collapsed_price).text.toString())
    }

    @Test
    fun aQuoteFromThePageIsSentAndThePageShowsTheNewCount() {
        val quoted = AtomicReference<JsonObject?>()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { _, _ ->
            JsonParser.parseString(
                "{\"clueId\":\"c-77\",\"status\":\"200\",\"title\":\"iPhone 14 Pro 256G 九五新\"," +
                    "\"quotePersonNum\":\"" + (if (quoted.get() == null) "0" else "1") + "\"," +
                    "\"quoteTextVO\":{\"content\":\"已有{count}人报价\",\"isContainCount\":true,\"isHasMake\":true}}"
            )
        }
        server.api().on("/bellania/hero_social_interaction/getQuoteRecoveryPage") { _, _ ->
            JsonParser.parseString(
                "{\"canQuote\":true,\"clueId\":\"c-77\"," +
                    "\"recycleSheetList\":[{\"addressId\":\"a-1\",\"detailAddress\":\"华强北 3 楼\",\"contactName\":\"王\",\"contactMobile\":\"13800000000\"}," +
                    "{\"addressId\":\"a-2\",\"detailAddress\":\"赛格 5 楼\"}]," +
                    "\"groupList\":[{\"groupId\":\"g-9\",\"groupName\":\"深圳回收群\"}]}"
            )
        }
        server.api().on("/bellania/hero_social_interaction/quoteSellingGoodsClue") { exchange, _ ->
            quoted.set(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param"))
            JsonParser.parseString("{\"isSuccess\":true}")
        }
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SellingDetailFragment>().single()
        val quoteLine = { page.mBinding.rightBottom.findViewById<TextView>(R.id.tv_num) }
        waitFor { page.mySellingGoodsClueDetailVo != null }
        assertEquals(View.GONE, page.mBinding.rightBottom.visibility)

        page.showPriceDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag(PriceSellingDialogFragment.TAG) as PriceSellingDialogFragment
        waitFor { dialog.view?.findViewById<RecyclerView>(R.id.rv_group_list)?.adapter?.itemCount == 1 }
        dialog.requireView().findViewById<EditText>(R.id.dialog_price_edit).setText("250")
        dialog.requireView().findViewById<View>(R.id.dialog_price_submit).performClick()
        waitFor { quoteLine().text.toString() == "已有1人报价" }

        assertEquals("c-77", quoted.get()!!.get("clueId").asString)
        assertEquals("25000", quoted.get()!!.get("quotePrice").asString)
        assertEquals("a-1", quoted.get()!!.get("addressId").asString)
        assertEquals("g-9", quoted.get()!!.get("groupId").asString)
        assertEquals(View.VISIBLE, page.mBinding.rightBottom.visibility)
        assertNull(page.childFragmentManager.findFragmentByTag(PriceSellingDialogFragment.TAG))
    }

    private fun waitFor(done: () -> Boolean) {
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
