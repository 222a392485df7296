/*
 * Holds only a nullable ChangeQuickRedirect slot in its companion, null until set.
 */
package app.upload.image

import com.meituan.robust.ChangeQuickRedirect

class ImageUploadConstants {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
