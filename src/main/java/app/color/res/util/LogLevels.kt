package app.color.res.util

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.google.zxing.Result
import com.ralsavex.uilib.zxing.ViewfinderView

/**
 * The scan screen as the camera and decode layer sees it: the handler that decode results are
 * posted to, the viewfinder and its framing rect, and the callbacks for a decoded frame or picked
 * image. The scanner's presenter implements it (CaptureCallback) and MLKitDecodeHandler drives it.
 */
interface LogLevels {
    /** The handler of the capture loop; null while no capture is running. */
    val handler: Handler?

    val viewfinderView: ViewfinderView

    /** The part of the preview that is decoded. */
    fun getFramingRect(scale: Point?): Rect?

    fun drawViewfinder()

    fun startActivity(intent: Intent?)

    /** A code was decoded from a camera frame. */
    fun handleDecode(result: Result?)

    /** False while another decode (a picked image) is running. */
    fun canDecode(): Boolean

    fun hostActivity(): FragmentActivity

    /** A picked image was decoded; a null result means no code was found in it. */
    fun onDecodeImage(rawResult: Result?)
}
