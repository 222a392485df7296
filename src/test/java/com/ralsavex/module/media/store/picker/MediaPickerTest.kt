package com.ralsavex.module.media.store.picker

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media.model.MediaFileList
import app.media.model.PickerOptions
import app.media.model.ResultCallback
import com.ralsavex.module.media.store.picker.business.MediaStoreActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PageBoot
import testsupport.StandInHost
import standin.server.StandInServer
import org.junit.After

/**
 * J43: a page launches the media picker; the album opens, and closing it tells the page's callback
 * that the pick was cancelled (and gives no result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class MediaPickerTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        PageBoot.boot(StandInHost.start(server))
    }

    @After
    fun stop() = StandInHost.stop(server)

    @Test
    fun closingTheAlbumCancelsThePick() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancelled = false
        MediaPicker.launchMediaPicker(page, PickerOptions.newBuilder().build(), object : ResultCallback {
            override fun onCancel() { cancelled = true }
            override fun onResult(result: MediaFileList) { resultHolder[0] = result }
        })
        val started = shadowOf(page).nextStartedActivity
        assertEquals(MediaStoreActivity::class.java.name, started.component!!.className)

        val picker = Robolectric.buildActivity(MediaStoreActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.title_bar_close).performClick()
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cancelled) break
            Thread.sleep(20)
        }

        assertTrue("callback not cancelled", cancelled)
        assertNull(resultHolder[0])
        assertTrue(picker.isFinishing)
    }

    private val resultHolder = arrayOfNulls<MediaFileList>(1)
}
