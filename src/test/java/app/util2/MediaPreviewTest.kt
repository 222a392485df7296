/*
 * Robolectric tests drive MediaBrowser from a DebugPageActivity host, then pick up the intent it
 * started with nextStartedActivity and build MediaPreviewActivity from that intent, because
 * Robolectric does not launch started activities itself. Fragment setup, image decoding and the
 * video player's error report all run as posted or background work. The tests therefore idle the
 * main looper, and the two asynchronous cases poll in bounded loops that alternate fake looper
 * time with short real sleeps. The last test checks that input with nothing to show starts no
 * activity at all.
 */
package app.util2

import android.graphics.Bitmap
import android.os.Looper
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import com.ralsavex.zennolio.common.media.activity.MediaPreviewActivity
import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.media.fragment.MediaPreviewFragment
import com.ralsavex.zennolio.common.media.fragment.VideoPreviewFragment
import java.time.Duration
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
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

/**
 * MediaBrowser opens the swipeable preview of a list of images at the given index; a picture on
 * the device is decoded in it (the view reads its EXIF orientation); a video
 * opens the video page, whose player reports a source that cannot load with the cover and the tip.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewTest {

    @Before fun setUp() { StandInNetwork.utils() }

    @Test
    fun aListOfImagesOpensThePreviewAtTheIndexWithEmptyUrlsLeftOut() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // The entry at index 1 is empty and is dropped, which leaves two pictures. The pager still
        // opens at position 1, which is b.jpg, so its counter reads "2 / 2".
        MediaBrowser.browseImageList(host, listOf("file:///data/local/tmp/a.jpg", "", "file:///data/local/tmp/b.jpg"), 1)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, started.component!!.className)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, started).setup().get()
        // Runs the fragment and pager setup that the activity posted, before the views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if there is no MediaPreviewFragment or more than one, so this also checks
        // that exactly one preview fragment was added.
        val fragment = preview.supportFragmentManager.fragments.filterIsInstance<MediaPreviewFragment>().single()
        val pager = fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.ralsavex.zennolio.R.id.vp_content)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        val texts = StandInNetwork.texts(preview.window.decorView)
        assertTrue(texts.toString(), texts.contains("2 / 2"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPictureOnTheDeviceIsDecodedInThePreview() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "goods.jpg")
        // A 40×30 bitmap saved as a JPEG at quality 90 gives the preview real file bytes to
        // decode.
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        MediaBrowser.browseImageList(host, listOf("file://" + picture.path), 0)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var view: SubsamplingScaleImageView? = null
        // The view only becomes ready after it has a size and the decode has finished. Each pass
        // therefore lays the window out at 1080×1920, advances the looper by 50 ms and sleeps 20
        // ms of real time. The loop stops after 100 passes even if the view never becomes ready.
        for (attempt in 0 until 100) {
            preview.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view = preview.findViewById(R.id.img_content)
            if (view?.isReady == true) break
            Thread.sleep(20)
        }
        // 40 is the width of the bitmap that was written, so the view decoded that file.
        assertEquals(40, view!!.sWidth)
    }

    @Test
    fun aVideoThatCannotLoadShowsItsCoverAndTheLoadErrorTip() {
        ZZPrivacyPolicy.grant() // a session after consent: the network state is read (else the tip names the network)
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // Nothing is written at missing.mp4, so the player's source cannot load.
        MediaBrowser.browseVideo(host, "file:///data/local/tmp/missing.mp4", "file:///data/local/tmp/cover.jpg")

        val started = shadowOf(host).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, started.component!!.className)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, started).setup().get()
        // The video page is a child fragment of the preview fragment, so it is found through that
        // fragment's childFragmentManager.
        val video = preview.supportFragmentManager.fragments.filterIsInstance<MediaPreviewFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        var texts = StandInNetwork.texts(preview.window.decorView)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = StandInNetwork.texts(preview.window.decorView)
            if (texts.contains("视频加载失败")) break
            Thread.sleep(20)
        }

        // The texts are repeated after the loop and passed as the failure message, so a timeout
        // shows what was on screen.
        assertTrue(texts.toString(), texts.contains("视频加载失败"))
        val root = video.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.img_cover).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layout_error_tip).visibility)
    }

    @Test
    fun nothingToShowOpensNothing() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // A null entry and an empty entry leave nothing to show, and an empty video link does the
        // same even with a cover. Either call would leave an intent behind, so null means neither
        // one started a page.
        MediaBrowser.browseImageList(host, listOf(null, ""), 0)
        MediaBrowser.browseVideo(host, "", "cover")
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
