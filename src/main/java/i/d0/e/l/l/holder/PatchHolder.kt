package i.d0.e.l.l.holder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Only carries the patch-redirect slot; it has no behaviour of its own.
 */
@NBSInstrumented
object PatchHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The image file at [path], decoded no larger than needed for [width] x [height]; null when it
     * can't be read.
     */
    fun getBitmap(path: String?, width: Int, height: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val file = path.removePrefix("file://")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file, bounds)
        var sample = 1
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(file, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
