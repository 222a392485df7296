/*
 * Stamps an image's creation time onto its pixels as one step of an upload pipeline. process runs
 * on the IO dispatcher and hands each image file, alone or inside a template, to applyWatermark.
 * applyWatermark decodes the file, turns it upright from its EXIF orientation, draws the time in a
 * translucent box near the top-right, and writes the result to a sibling file. saveBitmap picks
 * the output format from the source extension and, for JPEG only, carries selected EXIF tags over
 * with the orientation reset to normal.
 */
package com.ralsavex.module.media.store.web_ability.file_converter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.media.ExifInterface

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import app.dialog.upload.UploadFileProcessor
import app.media.model.MediaFileList.ImageFile2
import app.media.model.MediaFileList.ImageTemplateFile
import app.media.model.MediaFileList.MediaFile2

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Image time watermark
 */
@NBSInstrumented
class TimeWatermarkConverter(private val context: Context) : UploadFileProcessor {
    /**
     * Types other than ImageFile2 and ImageTemplateFile pass through unchanged.
     */
    override suspend fun process(inputFile: MediaFile2): MediaFile2 = withContext(Dispatchers.IO) {
        if (inputFile is ImageFile2) return@withContext inputFile.applyWatermark()

        if (inputFile is ImageTemplateFile) {
            // A template with a null image is returned as is.
            val imageFile = inputFile.image ?: return@withContext inputFile

            // Only the template's image is replaced; copy keeps its other fields.
            return@withContext inputFile.copy(image = imageFile.applyWatermark())
        }

        inputFile
    }

    private fun ImageFile2.applyWatermark(): ImageFile2 {
        // When the patch proxy reports the call as supported, its result is returned instead of
        // running this body; the same guard opens every private method below.
        val result = PatchProxy.proxy(arrayOf(this), this@TimeWatermarkConverter, changeQuickRedirect, false, 22235, arrayOf(ImageFile2::class.java), ImageFile2::class.java)
        if (result.isSupported) {
            return result.result as ImageFile2
        }

        try {
            // A file that cannot be decoded yields the original file object, unchanged.
            val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath) ?: return this@applyWatermark

            val srcFile = File(filePath)
            val exif = ExifInterface(srcFile.absolutePath)
            // Pixels are turned upright first, because the saved JPEG gets a normal orientation
            // tag and the text must land at the visual top-right.
            val rotatedBitmap = bitmap.rotateByOrientation(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
            // createTime is read as epoch milliseconds and formatted to the second in the device's
            // default locale and time zone.
            val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this@applyWatermark.createTime))

            val watermarkedBitmap = rotatedBitmap.drawTimeText(timeStr)
            val outputFile = createOutputFile(srcFile)
            watermarkedBitmap.saveBitmap(outputFile, srcFile, exif)

            if (bitmap != rotatedBitmap) bitmap.recycle()
            if (rotatedBitmap != watermarkedBitmap) rotatedBitmap.recycle()
            watermarkedBitmap.recycle()

            // The caller gets a copy that points at the new file and carries its on-disk size; the
            // source file stays in place.
            return copy(
                filePath = outputFile.absolutePath,
                sizeInBytes = outputFile.length()
            )
        } catch (e: Exception) {
            // Any exception, including a failed write, falls through to returning the untouched
            // input.
            e.printStackTrace()
        }

        return this@applyWatermark
    }

    @Suppress("SameParameterValue")
    private fun Bitmap.rotateByOrientation(orientation: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf(this, orientation), this@TimeWatermarkConverter, changeQuickRedirect, false, 22236, arrayOf(Bitmap::class.java, Integer.TYPE), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }

        val matrix = Matrix()

        // Cases follow the EXIF orientation values 2 to 8; 1 (normal) and unknown values return
        // the bitmap as is.
        when (orientation) {
            2 -> matrix.postScale(-1f, 1f)
            3 -> matrix.postRotate(180f)
            4 -> matrix.postScale(1f, -1f)
            5 -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            6 -> matrix.postRotate(90f)
            7 -> {
                matrix.postRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            8 -> matrix.postRotate(270f)
            else -> return this@rotateByOrientation
        }

        return try {
            // createBitmap applies the matrix and shifts the result back into positive
            // coordinates, so a 90 degree turn of a 4000x3000 image gives 3000x4000; filter true
            // smooths the resampling.
            val rotated = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

            if (rotated != this) {
                this.recycle()
            }

            rotated
        } catch (e: OutOfMemoryError) {
            // If memory runs out, the unrotated bitmap is used instead.
            this
        }
    }

    private fun Bitmap.drawTimeText(text: String): Bitmap {
        val result = PatchProxy.proxy(arrayOf(this, text), this@TimeWatermarkConverter, changeQuickRedirect, false, 22237, arrayOf(Bitmap::class.java, String::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }

        // Drawing goes onto a fresh ARGB_8888 bitmap, so the receiver's pixels are not modified.
        val watermarkedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(watermarkedBitmap)

        canvas.drawBitmap(this, 0f, 0f, null)

        // All sizes scale with width; for a width of 1000, the padding is 10 px and the text is 30
        // px.
        val paddingHorizontal = 0.01f * width
        val paddingVertical = 0.01F * width

        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 0.03f * width
            isAntiAlias = true
            typeface = Typeface.DEFAULT
        }

        val textWidth = textPaint.measureText(text)
        val fontMetrics = textPaint.fontMetrics

        // The box's right edge sits one padding in from the right border; for width 1000 and text
        // 300 px wide, right is 990 and left is 670, leaving one padding on each side of the text.
        val bottom = width - paddingHorizontal
        val right = bottom
        val left = bottom - textWidth - 2 * paddingHorizontal
        val top = paddingVertical
        // fontMetrics.top is negative, so subtracting it moves the baseline down by the ascent and
        // keeps the glyphs below the top padding.
        val textY = top + paddingVertical + -fontMetrics.top

        val backgroundPaint = Paint().apply {
            // An alpha of 0x22 gives a faint black backdrop behind the white text.
            color = 0x22000000
            isAntiAlias = true
        }

        // The box bottom is the font's full line height plus three vertical paddings, measured
        // from y zero.
        val backgroundBottom = fontMetrics.bottom - fontMetrics.top + paddingVertical + 2 * paddingVertical

        canvas.drawRoundRect(left, top, right, backgroundBottom, paddingHorizontal, paddingVertical, backgroundPaint)

        canvas.drawText(text, left + paddingHorizontal, textY, textPaint)

        return watermarkedBitmap
    }

    @Throws(FileNotFoundException::class)
    private fun Bitmap.saveBitmap(output: File, srcFile: File, exif: ExifInterface) {
        if (PatchProxy.proxy(arrayOf(this, output, srcFile, exif), this@TimeWatermarkConverter, changeQuickRedirect, false, 22239, arrayOf(Bitmap::class.java, File::class.java, File::class.java, ExifInterface::class.java), Void.TYPE).isSupported) {
            return
        }

        // The extension is matched case-insensitively; anything other than png or webp, such as
        // jpeg or heic, is written as JPEG.
        val format = when (srcFile.extension.toLowerCase(Locale.getDefault())) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        // Quality 100 matters for JPEG and WEBP, while PNG ignores it; use closes the stream even
        // if compress throws, and an existing file of that name is overwritten.
        output.outputStream().use {
            compress(format, 100, it)
        }

        // Only JPEG output gets EXIF copied; a failure here is logged, and the pixels already
        // saved are kept.
        if (format == Bitmap.CompressFormat.JPEG) {
            try {
                val outputExif = ExifInterface(output.absolutePath)
                copyExifAttributes(exif, outputExif)
                // The orientation is set to normal because the pixels were already rotated;
                // keeping the source value would make viewers rotate them a second time.
                outputExif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                outputExif.saveAttributes()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createOutputFile(srcFile: File): File {
        val result = PatchProxy.proxy(arrayOf(srcFile), this, changeQuickRedirect, false, 22238, arrayOf(File::class.java), File::class.java)
        if (result.isSupported) {
            return result.result as File
        }

        // The output goes beside the source, so /a/photo.jpg becomes /a/photo_watermark.jpg; the
        // cache directory is used only when the path has no parent.
        val outputDir = srcFile.parent ?: context.cacheDir.absolutePath
        val outputExt = srcFile.extension
        val outputName = "${srcFile.nameWithoutExtension}_watermark.$outputExt"
        return File(outputDir, outputName)
    }

    private fun copyExifAttributes(source: ExifInterface, dest: ExifInterface) {
        if (PatchProxy.proxy(arrayOf(source, dest), this, changeQuickRedirect, false, 22240, arrayOf(ExifInterface::class.java, ExifInterface::class.java), Void.TYPE).isSupported) {
            return
        }

        // Only these tags are carried over: capture times, GPS position, camera make and model,
        // and a few shot settings.
        val attributes = arrayOf(
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_FLASH
        )

        for (attr in attributes) {
            val value = source.getAttribute(attr)
            // Tags absent from the source are skipped rather than written as empty.
            value?.let { dest.setAttribute(attr, it) }
        }
    }

    /**
     * This is the field the patch proxy reads; it stays null until it is assigned.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
