/*
 * Holds the dimensions and output file of one compression. startTime comes from elapsedRealtime at
 * construction, a monotonic clock that wall-clock changes do not affect, so elapsed time is
 * measured from creation.
 */
package app.media.image

import android.os.SystemClock
import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import java.io.File

/**
 * <pre>
 * desc   : 压缩过程状态信息
 *
 * </pre>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CompressState {
    /** 压缩后图片宽度  */
    var width = 0

    /** 压缩后图片高度  */
    var height = 0

    /** 压缩后图片文件  */
    var file: File? = null

    /** 开始时间  */
    val startTime: Long

    init {
        startTime = SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
