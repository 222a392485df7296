package com.ralsavex.module.image.editor.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import app.module.image.editor.core.logic.SaveResult
import com.ralsavex.module.image.editor.api.page.EditImageInput
import image.editor.storage.ImageFiles
import java.io.File

/**
 * Where the edited image is written.
 */
class FileSaveHelper(private val activity: Activity) {

    /** The file for the next edited image: [ImageFiles.outputFile] when set, else a new one in the app's pictures. */
    fun createFile(): File = ImageFiles.outputFile
            ?: File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir,
                    "edit_image_${System.currentTimeMillis()}.png"
            )

    companion object {
        /** Whether the app may write its image without the storage permission (its own folders, Android 10 on). */
        fun peekAvailableContext(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}

/** Largest side of the photo loaded for editing. */
private const val MAX_PHOTO_SIDE = 2048

/**
 * The photo of [input], scaled down by powers of two until no side is over [MAX_PHOTO_SIDE]; null
 * when the file cannot be read as an image.
 */
fun loadBitmap(input: EditImageInput): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(input.filePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_PHOTO_SIDE) {
        sampleSize *= 2
    }
    return BitmapFactory.decodeFile(input.filePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
}

/**
 * Saves the edited photo of [activity] to a new file and hands its path to [onSaved].
 */
fun saveBitmapToFile(activity: EditImageActivity, onSaved: (String) -> Unit): SaveResult {
    val file = FileSaveHelper(activity).createFile()
    val result = activity.mPhotoEditor.saveAsFile(file)
    if (result is SaveResult.Success) {
        onSaved(file.absolutePath)
    }
    return result
}
