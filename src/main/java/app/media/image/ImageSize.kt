package app.media.image

import com.meituan.robust.ChangeQuickRedirect

/**
 * <pre>
 * desc   : 图片尺寸
 *
 * </pre>
 */
internal class ImageSize(
    /** 图片宽度  */
    var width: Int,
    /** 图片高度  */
    var height: Int
) {
    /**
     * Width and height are mutable because the compressor rewrites them in place during its
     * scaling passes.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
