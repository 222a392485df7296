package app.util2

import android.os.Looper
import com.ralsavex.zennolio.common.media.activity.MediaPreviewActivity
import com.ralsavex.zennolio.common.media.fragment.MediaPreviewFragment
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/** J44: MediaBrowser opens the swipeable preview of a list of images at the given index. */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewTest {

    @Before fun setUp() { StandInNetwork.utils() }

    @Test
    fun aListOfImagesOpensThePreviewAtTheIndexWithEmptyUrlsLeftOut() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        MediaBrowser.browseImageList(host, listOf("file:///data/local/tmp/a.jpg", "", "file:///data/local/tmp/b.jpg"), 1)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, started.component!!.className)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = preview.supportFragmentManager.fragments.filterIsInstance<MediaPreviewFragment>().single()
        val pager = fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.ralsavex.zennolio.R.id.vp_content)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        val texts = StandInNetwork.texts(preview.window.decorView)
        assertTrue(texts.toString(), texts.contains("2 / 2"))
    }

    @Test
    fun nothingToShowOpensNothing() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        MediaBrowser.browseImageList(host, listOf(null, ""), 0)
        MediaBrowser.browseVideo(host, "", "cover")
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
