/*
 * Runs the media picker under Robolectric against a fake device media store and a StandInServer
 * host started per test. Each test launches the picker from a plain AppCompatActivity through
 * MediaPicker.launchMediaPicker. Robolectric only records started intents, so each test builds the
 * next activity itself from that intent and hands results back with receiveResult. Results reach
 * resultHolder through the ResultCallback. pickerOnAlbum seeds DeviceMediaStore with one picture,
 * records the storage grant and polls until the album shows a checkbox. Polling loops idle the
 * main looper and sleep between rounds so work off the main thread has time to post back.
 */
package com.ralsavex.module.media.store.picker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import java.io.File
import java.time.Duration
import app.permission.request.PermissionInfo2
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import privacy.permission.text.PermissionRegistry
import org.robolectric.RuntimeEnvironment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media.model.MediaFileList
import app.media.model.ImageOptions
import app.media.model.PickerOptions
import app.media.model.ResultCallback
import com.ralsavex.module.media.store.picker.business.MediaStoreActivity
import com.ralsavex.module.media.store.picker.business.PreviewImageActivity
import com.ralsavex.module.media.store.picker.business.PreviewVideoActivity
import com.ralsavex.module.media.store.picker.business.mediapicker.fragment.PreviewVideoDetailFragment
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.business.EditImageActivity
import androidx.viewpager2.widget.ViewPager2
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
import testsupport.StandInNetwork
import androidx.camera.lifecycle.ProcessCameraProvider
import com.ralsavex.module.media.store.picker.business.imagecapture.ImageCaptureFragment
import standin.server.StandInServer
import org.junit.After

/**
 * A page launches the media picker; the album opens, and closing it tells the page's callback
 * that the pick was cancelled (and gives no result); a picture of the device's albums ticked and
 * taken with the next-step button goes back to the callback as its file path, and so does one taken through
 * the editor that the next-step button opens when cropping is on (its 完成 tapped); a picture tapped opens its
 * preview with the album's pictures as its pages; the album list opens over the album, and the 拍照 tab
 * shows the camera with CameraX configured.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class MediaPickerTest {

    /**
     * Each test instance has its own server; boot starts the host on it and stop shuts it down.
     */
    private val server = StandInServer()

    @Before
    fun boot() {
        PageBoot.boot(StandInHost.start(server))
    }

    @After
    fun stop() = StandInHost.stop(server)

    @Test
    fun closingTheAlbumCancelsThePick() {
        // A plain AppCompatActivity is the page that launches the picker.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancelled = false
        // Only onResult writes resultHolder, so a cancel leaves slot 0 null.
        MediaPicker.launchMediaPicker(page, PickerOptions.newBuilder().build(), object : ResultCallback {
            override fun onCancel() { cancelled = true }
            override fun onResult(result: MediaFileList) { resultHolder[0] = result }
        })
        // The launch is only recorded; the picker is built from this intent below.
        val started = shadowOf(page).nextStartedActivity
        assertEquals(MediaStoreActivity::class.java.name, started.component!!.className)

        val picker = Robolectric.buildActivity(MediaStoreActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tap(picker, picker.findViewById(R.id.title_bar_close))
        // Up to 100 rounds of idling and a 20 ms sleep, about 2 s in all, ending as soon as
        // onCancel has run.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cancelled) break
            Thread.sleep(20)
        }

        assertTrue("callback not cancelled", cancelled)
        assertNull(resultHolder[0])
        assertTrue(picker.isFinishing)
    }

    /** The device's album "shop" with one picture, its storage use allowed; the picker opens it and shows the picture. */
    private fun pickerOnAlbum(images: ImageOptions): MediaStoreActivity {
        // 2048 bytes in DCIM/shop. The store reports file.length() as its size, so the numbers
        // agree.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "DCIM/shop/goods.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(ByteArray(2048) { it.toByte() })
        // "media" is the authority of MediaStore content URIs, so the picker's MediaStore queries
        // reach DeviceMediaStore.
        Robolectric.buildContentProvider(DeviceMediaStore::class.java).create("media")
        // Set after the provider exists; query reads it on each call.
        DeviceMediaStore.photo = photo
        // The user allowed the album's storage use in an earlier session (the system grant and the scene's record).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Together with the system grant, this records the album scene as allowed, so the picker
        // opens the album without asking.
        ZZPrivacyUsageScene.insertOrUpdateScene(PermissionRegistry.UsageScenes.album,
            PermissionInfo2(Manifest.permission.WRITE_EXTERNAL_STORAGE, "查看设备中的照片、视频"), true)

        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MediaPicker.launchMediaPicker(page, PickerOptions.newBuilder().setImageOptions(images).build(), object : ResultCallback {
            override fun onCancel() {}
            override fun onResult(result: MediaFileList) { resultHolder[0] = result }
        })
        val picker = Robolectric.buildActivity(MediaStoreActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Each round advances the looper 50 ms; the loop ends once a checkbox container exists,
        // meaning the picture's cell is bound. On timeout the picker is returned anyway, and later
        // lookups fail.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (picker.findViewById<View>(R.id.media_file_checkbox_container) != null) break
            Thread.sleep(20)
        }
        return picker
    }

    @Test
    fun theAlbumListAndThePhotoTabOpen() {
        val picker = pickerOnAlbum(ImageOptions.newBuilder().setEnableVideo(true).build())
        // The title container opens the album list, which the fragment manager holds under the tag
        // "MediaDirsFragment".
        tap(picker, picker.findViewById(R.id.title_bar_title_container))
        val dirs = picker.supportFragmentManager.findFragmentByTag("MediaDirsFragment")!!
        // "shop" is the bucket_display_name DeviceMediaStore reports.
        assertTrue(StandInNetwork.texts(dirs.requireView()).contains("shop"))

        // The list is closed with its own close button first, so the tap on image_capture reaches
        // the album's tab.
        tap(picker, dirs.requireView().findViewById(R.id.title_bar_close))
        tap(picker, picker.findViewById(R.id.image_capture))
        var capture: ImageCaptureFragment? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The capture fragment may be top level or one level down among child fragments, so
            // both levels are searched.
            capture = picker.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<ImageCaptureFragment>().firstOrNull()
            // The loop stops only when the fragment is present and the camera provider's future
            // has completed.
            if (capture != null && ProcessCameraProvider.getInstance(picker).isDone) break
            Thread.sleep(20)
        }
        // get() blocks if the future is still pending, so a provider that never completes shows up
        // here.
        assertTrue("the camera provider is configured", ProcessCameraProvider.getInstance(picker).get() != null)
    }

    @Test
    fun aPictureTickedInTheAlbumGoesBackToThePageWithItsPath() {
        // With cropping off, next step hands the ticked picture straight back without opening the
        // editor.
        val picker = pickerOnAlbum(ImageOptions.newBuilder().setEnableCrop(false).build())
        tap(picker, picker.findViewById(R.id.media_file_checkbox_container))
        tap(picker, picker.findViewById(R.id.next_step))
        assertThePhotoCameBack(picker)
    }

    /** The page's callback gets the one picture, by its path, and the picker closes. */
    private fun assertThePhotoCameBack(picker: android.app.Activity) {
        // Waits up to 100 rounds for onResult to fill resultHolder.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (resultHolder[0] != null) break
            Thread.sleep(20)
        }
        val files = resultHolder[0]!!.files!!
        assertEquals(1, files.size)
        // The path must be the _data value the store reported for the picture.
        assertEquals(DeviceMediaStore.photo!!.absolutePath, files[0].filePath)
        assertTrue(picker.isFinishing)
    }

    /** A finger's tap at the middle of [view], as the window dispatches it (a view drawn over it takes the tap). */
    private fun tap(page: android.app.Activity, view: View) {
        // The first idle settles pending layout, so the tap is aimed at where the view is actually
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        StandInNetwork.tap(page.window.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPictureTakenThroughTheEditorsDoneGoesBackToThePage() {
        // The default options open the editor on next step, as the started intent below must show.
        val picker = pickerOnAlbum(ImageOptions.newBuilder().build())
        tap(picker, picker.findViewById(R.id.media_file_checkbox_container))
        tap(picker, picker.findViewById(R.id.next_step))
        val started = shadowOf(picker).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, started.component!!.className)

        // the editor shows the picture's count and its tools; 完成 is where a finger reaches it
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = StandInNetwork.texts(editor.window.decorView)
        // "1/1" is the position and count of the single picked picture.
        assertTrue(texts.toString(), texts.containsAll(listOf("1/1", "美化", "裁剪", "马赛克", "删除", "完成")))
        val done = StandInNetwork.findText(editor.window.decorView, "完成")!!
        // Requires at least 40 dp: at density 2.0 that is 80 px, at 1.0 it is 40 px.
        assertTrue("${done.height} px", done.height >= 40 * editor.resources.displayMetrics.density)
        tap(editor, done)
        assertTrue(editor.isFinishing)

        // Delivers the editor's result to the picker, as Android would when the editor finishes.
        shadowOf(picker).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertThePhotoCameBack(picker)
    }

    @Test
    fun aPictureTappedInTheAlbumOpensItsPreview() {
        val picker = pickerOnAlbum(ImageOptions.newBuilder().build())
        tap(picker, picker.findViewById(R.id.media_file))
        val started = shadowOf(picker).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, started.component!!.className)

        val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, started).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.preview_container)
        // The pager's adapter fills asynchronously, so its item count is polled.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (pager.adapter!!.itemCount > 0) break
            Thread.sleep(20)
        }
        // One page, for the album's one picture.
        assertEquals(1, pager.adapter!!.itemCount)
    }

    @Test
    fun aVideoPreviewKeepsItsVideoWhenTheScreenIsRecreated() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val video = VideoFile("video/mp4", Uri.fromFile(File(page.cacheDir, "shop.mp4")), 2048L, 1_700_000_000_000L, 3_000L, false)
        PreviewVideoActivity.jump(page, 0L, video)
        val preview = Robolectric.buildActivity(PreviewVideoActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The system recreates the screen (a rotation): the fragment manager makes the page's fragment again.
        val shown = preview.recreate().get().supportFragmentManager.fragments.filterIsInstance<PreviewVideoDetailFragment>()
        // recreate builds a new activity; single() fails unless exactly one restored detail
        // fragment exists, and its data must keep the video's uri.
        assertEquals(video.uri, shown.single().data!!.uri)
    }

    /**
     * One slot, written by onResult and read by the tests; JUnit makes a new test instance per
     * test, so it starts null each time.
     */
    private val resultHolder = arrayOfNulls<MediaFileList>(1)

    /** The device's media store as MediaStore answers it: one picture in the album "shop". */
    class DeviceMediaStore : ContentProvider() {
        // Kept in the companion so the test can set it after Robolectric has created the provider
        // instance.
        companion object { var photo: File? = null }
        override fun onCreate() = true
        // Projection, selection, arguments and sort are ignored. Every query returns the same
        // cursor: one row when photo is set, otherwise no rows.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val c = MatrixCursor(arrayOf("_id", "mime_type", "_size", "datetaken", "duration", "bucket_id", "bucket_display_name", "_data", "date_added"))
            val file = photo ?: return c
            // Gives the picture id 7 in bucket 42 named "shop". datetaken is in milliseconds and
            // date_added in seconds, as MediaStore stores them.
            c.addRow(arrayOf<Any?>(7L, "image/jpeg", file.length(), 1_700_000_000_000L, 0L, 42L, "shop", file.absolutePath, 1_700_000_000L))
            return c
        }
        // The store is read-only here: type lookups give null and writes change nothing.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
