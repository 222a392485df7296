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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * J43 (picker's brush button): the image editor opened as EditImageContract opens it; a rectangle
 * dragged on the photo can be undone, and save returns the edited copy through the contract.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditImageActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aRectangleDrawnOnThePhotoIsSavedAndReturned() {
        val app = RuntimeEnvironment.getApplication()
        val source = File(app.filesDir, "photo.png")
        Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .let { bmp -> source.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val intent = EditImageContract().createIntent(app, EditImageInput(source.absolutePath, 5))
        val page = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        val photoView = page.findViewById<PhotoEditorView>(R.id.photoEditorView)
        idleUntil { photoView.source.drawable != null }
        assertNotNull(photoView.source.drawable)
        val undo = page.findViewById<View>(R.id.img_undo)
        assertTrue(!undo.isEnabled)

        // Drag from photo pixel (50, 40) to (150, 110), as the screen shows the photo.
        val pts = floatArrayOf(50f, 40f, 100f, 75f, 150f, 110f)
        photoView.source.imageMatrix.mapPoints(pts)
        val drawing = photoView.getChildAt(1)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_MOVE to 4,
            MotionEvent.ACTION_UP to 4).forEach { (action, i) ->
            val e = MotionEvent.obtain(t, t + i * 10, action, pts[i], pts[i + 1], 0)
            assertTrue(photoView.dispatchTouchEvent(e))
            e.recycle()
        }
        assertTrue(drawing.isShown)
        assertTrue(undo.isEnabled)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.findViewById<View>(R.id.tv_bar_save).performClick()
        idleUntil { page.isFinishing }

        val output = EditImageContract().parseResult(shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val saved = File(output!!.newFilePath)
        assertTrue(saved.exists())
        assertTrue(saved.absolutePath != source.absolutePath)
        val edited = BitmapFactory.decodeFile(saved.absolutePath)
        assertEquals(200, edited.width)
        assertEquals(150, edited.height)
        // The rectangle's left side is drawn red over the blue photo; inside and outside it stays blue.
        assertEquals(Color.RED, edited.getPixel(50, 75))
        assertEquals(Color.RED, edited.getPixel(100, 110))
        assertEquals(Color.BLUE, edited.getPixel(100, 75))
        assertEquals(Color.BLUE, edited.getPixel(20, 20))
    }
}
