/*
 * Opens the clue list page of target user u-5 directly by intent and checks its requests and
 * drawing against one endpoint. boot records every request's param object in asked and answers by
 * page and tab: tab 1 gets a ¥3000 price, any other tab ¥1800, and page 1 says more follow with a
 * firstSearchTime that page 2 must send back. Tests poll the laid-out window until a price shows
 * or page 2 is asked, then read asked in request order; the last test swaps in its own answer and
 * reads pixels of the drawn title.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.leads.activity.ClueListActivity
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The clue list page of a target user (nothing in the app opens it yet; Android starts it as
 * the manifest declares it): the first tab asks for the clues the user published and lists them,
 * the second tab asks for the clues received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class ClueListTest {

    private val server = StandInServer()
    /**
     * Thread-safe list kept in arrival order, appended by the handler while the test reads it;
     * index 0 is the page's first request.
     */
    private val asked = CopyOnWriteArrayList<JsonObject>()

    @Before
    fun boot() {
        PageBoot.boot(StandInHost.start(server))
        Session.signIn()
        server.api().on("/api/hero_social_interaction/getIMClueListBaseType") { exchange, _ ->
            val param = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            asked.add(param)
            // Worked case: param with pageNum 1 and tabType 1 gets clueId c-1, price ¥3000,
            // hasNext true and the first firstSearchTime value; pageNum 2 gets hasNext false and
            // the second value.
            val page = param.get("pageNum").asInt
            val price = if (param.get("tabType").asInt == 1) "¥3000" else "¥1800"
            // the first page says more follow; the page after it is the last
            JsonParser.parseString(
                "{\"data\":[{\"clueId\":\"c-$page\",\"clueTitle\":\"回收 iPhone 13\",\"matchPriceStr\":\"$price\",\"timeDesc\":\"刚刚\"}]," +
                    "\"hasNext\":${page == 1},\"firstSearchTime\":${if (page == 1) 1700000000000 else 1800000000000}}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun eachTabAsksForItsCluesOfTheTargetUser() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClueListActivity::class.java).putExtra("targetUid", "u-5")
        val activity = Robolectric.buildActivity(ClueListActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // Waits at most 100 rounds of 50 ms and returns quietly on timeout, so the assertNotNull
        // that follows is what fails.
        fun await(text: String) {
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
                if (StandInNetwork.findText(decor, text) != null) return
                Thread.sleep(50)
            }
        }

        await("¥3000")
        assertNotNull("published clue not listed; requests: ${server.api().log}; texts: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "¥3000"))
        // The first request comes from the first tab and carries the targetUid extra given in the
        // intent.
        assertEquals(1, asked[0].get("tabType").asInt)
        assertEquals("u-5", asked[0].get("targetUid").asString)

        // Moving the pager to its second item makes that tab load; only a tabType other than 1 is
        // answered with ¥1800.
        activity.findViewById<ViewPager2>(R.id.vp_content).currentItem = 1
        await("¥1800")

        assertNotNull("received clue not listed", StandInNetwork.findText(decor, "¥1800"))
        // distinct keeps first-seen order: tab types 1, 1, 2 give [1, 2], so tab 1 asked first and
        // no other type was sent.
        assertEquals(listOf(1, 2), asked.map { it.get("tabType").asInt }.distinct())
        assertEquals("u-5", asked.last().get("targetUid").asString)
    }

    @Test
    fun theNextPageIsAnchoredToTheFirstPagesSearchTime() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClueListActivity::class.java).putExtra("targetUid", "u-5")
        val activity = Robolectric.buildActivity(ClueListActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // No scroll is done; the loop only waits for the list to ask for page 2 by itself after
        // page 1 answered hasNext true.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
            if (asked.any { it.get("pageNum").asInt == 2 }) break
            Thread.sleep(50)
        }

        val first = asked.first { it.get("pageNum").asInt == 1 }
        val second = asked.firstOrNull { it.get("pageNum").asInt == 2 }
        assertNotNull("no next page asked; requests: $asked", second)
        assertEquals(false, first.has("firstSearchTime"))
        assertEquals(1700000000000L, second!!.get("firstSearchTime").asLong)
        // Exactly one page-2 request for tab 1, so the next page is not asked twice.
        assertEquals(1, asked.count { it.get("pageNum").asInt == 2 && it.get("tabType").asInt == 1 })
    }

    /** A precise clue's fineness tag, drawn after the publish-type icon, shades from green at its own start to blue at its end. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    fun theFinenessTagAfterTheIconShadesAcrossItself() {
        // This test's answer is one precise clue (publishType 2) with a fineness name and an icon
        // URL, which the title has to draw.
        server.api().on("/api/hero_social_interaction/getIMClueListBaseType") { _, _ ->
            JsonParser.parseString("{\"data\":[{\"clueId\":\"c-1\",\"clueTitle\":\"回收 iPhone 13\",\"finenessName\":\"99新\",\"publishType\":\"2\"," +
                "\"publishTypeGifPicUrl\":\"http://img.example/precise.gif\",\"matchPriceStr\":\"¥3000\"}],\"hasNext\":false}")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ClueListActivity::class.java).putExtra("targetUid", "u-5")
        val decor = Robolectric.buildActivity(ClueListActivity::class.java, intent).setup().get().window.decorView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
            if (StandInNetwork.findText(decor, "¥3000") != null) break
            Thread.sleep(50)
        }
        // The price view's parent is the clue item, and tv_title is looked up inside that same
        // item.
        val title = (StandInNetwork.findText(decor, "¥3000")!!.parent as android.view.View).findViewById<TextView>(R.id.tv_title)
        // NATIVE graphics mode makes draw produce real pixels, and xxhdpi gives a density of 3, so
        // each dp below is 3 pixels; the white fill is the background the tag is drawn over.
        val picture = Bitmap.createBitmap(title.width, title.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        title.draw(Canvas(picture))

        // The tag " 99新 " (14dp high, its middle half the title's font spacing below the line's top), read 2dp below its top, above the text.
        val dp = title.resources.displayMetrics.density
        // The tag text is five characters (space, 9, 9, 新, space), so start + 5 is just past it;
        // getPrimaryHorizontal gives x inside the layout and paddingLeft shifts it into view
        // coordinates.
        val start = title.text.indexOf(" 99新 ")
        val left = title.paddingLeft + title.layout.getPrimaryHorizontal(start)
        val right = title.paddingLeft + title.layout.getPrimaryHorizontal(start + 5)
        // The tag's middle sits fontSpacing / 2 below the line top and its top 7dp above that, so
        // 2dp below the top is the middle minus 5dp, 15 pixels at density 3.
        val y = (title.paddingTop + title.layout.getLineTop(0) + title.paint.fontSpacing / 2 - 5 * dp).toInt()
        val green = { x: Float -> Color.green(picture.getPixel(x.toInt(), y)) }
        // Samples green 3dp inside the tag's left edge and 4dp inside its right edge; the start
        // must exceed the end by more than 8, so a flat color fails.
        assertTrue("the tag at $left..$right: green ${green(left + 3 * dp)} at its start, ${green(right - 4 * dp)} at its end", green(left + 3 * dp) > green(right - 4 * dp) + 8)
    }
}

private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)
