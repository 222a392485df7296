/*
 * Opens QuotationListActivity directly with an intent, waits until the server's one sheet is
 * listed and taps that row's action button. The tests then read the result the activity set.
 * useSheet carries the whole flow. A null selectedId means no sheet was chosen before. "31" marks
 * the listed sheet as already chosen, and the result flips from that sheet to an empty choice.
 */
package com.ralsavex.zennolio.business.publish.quotation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The quotation-sheet list (route orderList) of a signed-in user: the server's sheets are
 * listed, and using one hands it back to the caller; using the selected one again unselects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class QuotationListTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        // Start, page boot and sign-in come first; the list endpoint then serves one sheet with id
        // 31, the id both tests expect back.
        testsupport.PageBoot.boot(StandInHost.start(server))
        Session.signIn()
        server.api().putConfig(
            "/bellania/hero_social_interaction/getPostContentRecycleSheetList",
            "{\"data\":[{\"recycleTableTitle\":\"夏季回收表\",\"recycleTableId\":31,\"authorId\":9," +
                "\"recycleTableReceiveName\":\"王\",\"recycleTableReceivePhone\":\"138\"}]}"
        )
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Polls for up to 100 rounds of 50 ms, draining the looper and laying the window out each
     * round, until the sheet's title is found. It fails with "sheet not listed" if the title never
     * appears, then taps the row's action button.
     */
    private fun useSheet(selectedId: String?): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuotationListActivity::class.java)
        // The extra is left out, not set to null, when nothing was chosen.
        if (selectedId != null) intent.putExtra("selectedId", selectedId)
        val activity = Robolectric.buildActivity(QuotationListActivity::class.java, intent).setup().get()
        var title: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // RecyclerView creates its rows only during a layout pass, so each round lays the
            // window out before searching.
            layOut(activity)
            title = find(activity.window.decorView, "夏季回收表")
            if (title != null) break
            Thread.sleep(50)
        }
        var row: View = title ?: throw AssertionError("sheet not listed")
        // Climbs from the title TextView to the RecyclerView's direct child, the row itself, so
        // the action button is looked up in that row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        // Laid out again just before the tap so the button's bounds are current.
        layOut(activity)
        StandInNetwork.tap(activity.window.decorView, row.findViewById(R.id.item_quotation_action))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The page's window laid out at a 1080 x 1920 screen. */
    private fun layOut(activity: Activity) = activity.window.decorView.let {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    @Test
    fun usingASheetHandsItBack() {
        val activity = useSheet(null)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(31L, shadowOf(activity).resultIntent.getLongExtra("id", 0))
        assertEquals("夏季回收表", shadowOf(activity).resultIntent.getStringExtra("name"))
        // isFinishing shows the page closes itself after handing the sheet back.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun usingTheSelectedSheetAgainUnselectsIt() {
        val activity = useSheet("31")

        // getLongExtra defaults to 0 here, so the -1 comes from the activity and not from a
        // missing extra; the name comes back empty.
        assertEquals(-1L, shadowOf(activity).resultIntent.getLongExtra("id", 0))
        assertEquals("", shadowOf(activity).resultIntent.getStringExtra("name"))
    }

    /**
     * Depth-first search that checks a view before its children, in child-index order, and returns
     * the first TextView whose text is exactly equal; null if none matches.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }
}
