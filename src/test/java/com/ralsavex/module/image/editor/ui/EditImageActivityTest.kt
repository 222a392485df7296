/*
 * Drives the image editor as a user would. Before each test, a 200x150 solid blue PNG is written
 * to the app's files and EditImageActivity is opened through the intent EditImageContract builds;
 * setup then waits until the photo view has a drawable. The tests drag a rectangle through the
 * photo view's own touch dispatch and tap undo, redo and save through the page's window.
 * saveAndReadBack parses the result with the same contract and decodes the saved copy, so the
 * tests can check pixels against where the drag landed. Every step idles the main looper so posted
 * work runs before anything is asserted.
 */
package com.ralsavex.module.image.editor.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ralsavex.module.image.editor.api.page.EditImageContract
import com.ralsavex.module.image.editor.api.page.EditImageInput
import com.ralsavex.module.image.editor.logic.PhotoEditorView
import com.ralsavex.zennolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StandInNetwork
import java.io.File
import java.time.Duration

/**
 * The picker's brush button: the image editor opened as EditImageContract opens it; a
 * rectangle dragged on the photo can be undone, and save returns the edited copy through the
 * contract.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditImageActivityTest {

    /**
     * The Robolectric application is the context for the source file, the contract's intent and
     * the permission grant.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var source: File
    private lateinit var page: EditImageActivity

    @Before
    fun open() {
        // The source lives in filesDir; saveAndReadBack later requires the saved copy to have a
        // different path, so the original is never the output.
        source = File(app.filesDir, "photo.png")
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.BLUE)
        source.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The intent comes from the contract, so the editor gets the same extras a real caller
        // would send.
        val intent = EditImageContract().createIntent(app, EditImageInput(source.absolutePath, 5))
        page = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        // Loading the photo finishes asynchronously, and idleUntil returns silently on timeout, so
        // the assertion below is what fails if it never loads.
        idleUntil { photoView().source.drawable != null }
        assertNotNull(photoView().source.drawable)
    }

    private fun photoView() = page.findViewById<PhotoEditorView>(R.id.photoEditorView)

    private fun view(id: Int) = page.findViewById<View>(id)

    /** A finger on the middle of the control [id] through the page's window, as the window lays it out. */
    private fun tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        StandInNetwork.tap(page.window.decorView, view(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs up to 300 rounds: each advances the main looper's clock by 10 ms, checks done, then
     * sleeps 10 ms of real time. The worst case is about 3 s of looper time and 3 s of wall time.
     * It never throws, so callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Drags from photo pixel (50, 40) to (150, 110), where the screen shows them. */
    private fun dragOnThePhoto() {
        // Three image-pixel points as x, y pairs: the start (50, 40), the midpoint (100, 75) and
        // the end (150, 110). mapPoints turns them into view coordinates through the image matrix,
        // so the drag lands on those photo pixels however the view scales the photo.
        val pts = floatArrayOf(50f, 40f, 100f, 75f, 150f, 110f)
        photoView().source.imageMatrix.mapPoints(pts)
        val t = SystemClock.uptimeMillis()
        // Each pair is an action and an index into pts. Index 0 gives (50, 40), 2 gives (100, 75)
        // and 4 gives (150, 110) for both the last move and the up. Event times come out as t,
        // t+20, t+40 and t+40 ms.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_MOVE to 4,
            MotionEvent.ACTION_UP to 4).forEach { (action, i) ->
            val e = MotionEvent.obtain(t, t + i * 10, action, pts[i], pts[i + 1], 0)
            // Each event must be consumed. Android sends no later events of a gesture to a view
            // that did not take its ACTION_DOWN.
            assertTrue(photoView().dispatchTouchEvent(e))
            e.recycle()
        }
    }

    /** Presses save and reads the page's result back as the picker does. */
    private fun saveAndReadBack(): Bitmap {
        // Storage write is granted before the tap, so the save runs with that permission already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(R.id.tv_bar_save)
        // The result code and intent are only read once the page is finishing.
        idleUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result is parsed as the picker parses it; a null output fails at the !! below.
        val output = EditImageContract().parseResult(shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val saved = File(output!!.newFilePath)
        assertTrue(saved.exists())
        assertTrue(saved.absolutePath != source.absolutePath)
        return BitmapFactory.decodeFile(saved.absolutePath)
    }

    @Test
    fun aRectangleDrawnOnThePhotoIsSavedAndReturned() {
        // Undo starts disabled because no stroke exists yet.
        assertFalse(view(R.id.img_undo).isEnabled)
        dragOnThePhoto()
        assertTrue(view(R.id.img_undo).isEnabled)

        val edited = saveAndReadBack()
        // The saved copy keeps the source size, so the drag's pixel coordinates can be checked
        // directly.
        assertEquals(200, edited.width)
        assertEquals(150, edited.height)
        // The rectangle's outline is drawn red over the blue photo; inside and outside it stays blue.
        assertEquals(Color.RED, edited.getPixel(50, 75))
        // (50, 75) lies on the left edge x = 50 and (100, 110) on the bottom edge y = 110. (100,
        // 75) is the centre, and (20, 20) lies outside the rectangle.
        assertEquals(Color.RED, edited.getPixel(100, 110))
        assertEquals(Color.BLUE, edited.getPixel(100, 75))
        assertEquals(Color.BLUE, edited.getPixel(20, 20))
    }

    @Test
    fun anUndoneRectangleIsNotSavedAndRedoPutsItBack() {
        dragOnThePhoto()
        tap(R.id.img_undo)
        // After one undo there is nothing left to undo, and the undone stroke becomes redoable.
        assertFalse(view(R.id.img_undo).isEnabled)
        assertTrue(view(R.id.img_redo).isEnabled)
        tap(R.id.img_redo)
        assertTrue(view(R.id.img_undo).isEnabled)
        assertFalse(view(R.id.img_redo).isEnabled)
        // The final undo leaves no stroke for the save.
        tap(R.id.img_undo)

        val edited = saveAndReadBack()
        // Both edge pixels that were red in the other test stay blue.
        assertEquals(Color.BLUE, edited.getPixel(50, 75))
        assertEquals(Color.BLUE, edited.getPixel(100, 110))
    }
}
