/*
 * Looks up the capture fragment class by name once, when the object is first used, and reports
 * whether the lookup succeeded.
 */
package media.capture.support

import com.ralsavex.base.page.BaseFragment

object VideoCaptureSupport {

    @JvmField
    val fragmentClass: Class<out BaseFragment>? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName("com.ralsavex.module.media.store.videocapture.txcloud.VideoCaptureFragment")
                as Class<out BaseFragment>
    } catch (exception: Exception) {
        // Any lookup failure leaves the class null.
        exception.printStackTrace()
        null
    }

    fun isAvailable(): Boolean {
        return fragmentClass != null
    }
}
