/*
 * Opens PublishSearchActivity with the extras a caller passes: category ids "101", two false flags
 * and the CUSTOMER_DEMAND tab. search types into search_edit and fires the IME search action, as
 * the keyboard's search key does. The server answers searchModelMuTiCate with one model. One test
 * taps the first result row and reads the result the page set. The other checks that a blank
 * keyword leaves the request log unchanged.
 */
package com.ralsavex.zennolio.business.publish.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.TabType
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
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The model search page (route modelSearch) as a web page's searchCategory opens it: a
 * keyword search of the given categories, and the picked model handed back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class ModelSearchTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        // Only the host is started; unlike the other pages' tests, this one has no PageBoot and no
        // sign-in.
        StandInHost.start(server)
        // One record: category 101, brand 7, model 55 named M55, the values the pick test expects
        // back.
        server.api().putConfig(
            "/bellania/hero_user/searchModelMuTiCate",
            "{\"data\":[{\"cateId\":\"101\",\"cateName\":\"手机\",\"brandId\":\"7\",\"brandName\":\"B\"," +
                "\"modelId\":\"55\",\"modelName\":\"M55\",\"name\":\"B M55\"}]}"
        )
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun openSearch(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishSearchActivity::class.java)
            .putExtra("key_cate_id_str", "101")
            .putExtra("key_clue_type_notify", false)
            .putExtra("key_direct_jump", false)
            .putExtra("key_tab_type", TabType.CUSTOMER_DEMAND)
        val activity = Robolectric.buildActivity(PublishSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun search(activity: Activity, word: String) {
        val edit = activity.findViewById<EditText>(R.id.search_edit)
        edit.setText(word)
        // onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The page's window laid out at a 1080 x 1920 screen. */
    private fun layOut(activity: Activity) = activity.window.decorView.let {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aPickedModelGoesBackToTheCaller() {
        val activity = openSearch()
        search(activity, "M55")

        val list = activity.findViewById<RecyclerView>(R.id.container_associate)
        // Polls for rows in the association list, draining the looper and laying the window out
        // each round; RecyclerView adds rows only during layout.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            layOut(activity)
            if (list.childCount > 0) return@repeat
            Thread.sleep(50)
        }
        // Checked before the tap so that a failure tells apart "no request sent" from "no row
        // shown".
        assertTrue(server.api().log.any { it.contains("/bellania/hero_user/searchModelMuTiCate") })
        layOut(activity)
        StandInNetwork.tap(activity.window.decorView, list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        // The result code is 100, not RESULT_OK. The extras map the record: key_cate_id "101",
        // key_brand_id "7", key_model_id "55", and key_search_str is the model name "M55".
        assertEquals(100, result.resultCode)
        assertEquals("101", result.resultIntent.getStringExtra("key_cate_id"))
        assertEquals("7", result.resultIntent.getStringExtra("key_brand_id"))
        assertEquals("55", result.resultIntent.getStringExtra("key_model_id"))
        assertEquals("M55", result.resultIntent.getStringExtra("key_search_str"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlankKeywordSendsNoSearch() {
        val activity = openSearch()
        // Counted after the page has opened, so requests made while opening are excluded.
        val before = server.api().log.size

        // Three spaces: the keyword is blank once trimmed.
        search(activity, "   ")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before, server.api().log.size)
    }
}
