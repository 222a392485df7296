package com.ralsavex.zennolio.business.search.activity

import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.common.view.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.StandInHost

/**
 * J29: the common search page (route commonSearch) from the home page: a confirmed keyword opens
 * the common search result page with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class CommonSearchTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        StandInHost.bootTracking(config)
        ZZRouterInitializer().execute2(config)
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun searchFor(word: String): CommonSearchActivity {
        val activity = Robolectric.buildActivity(CommonSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.findViewById<SearchView>(R.id.sv_keyword)
        search.setText(word)
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aConfirmedKeywordOpensTheCommonResultPage() {
        val activity = searchFor("iphone 15")

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonSearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("iphone 15", next.getStringExtra("searchKeyword"))
    }

    @Test
    fun aBlankKeywordOpensNothing() {
        val activity = searchFor("  ")

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
