package testsupport

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Test support: the stand-in server reached through the app's proxy switch (StandInHost's set-up, after
 * the utils library's globals), with the waits and view look-ups the page tests share.
 */
class StandInNetwork {
    val server = StandInServer()

    fun start(): StandInNetwork {
        utils()
        StandInHost.start(server)
        return this
    }

    fun stop() = StandInHost.stop(server)

    /** Idles the main looper until [done] holds (the client answers on its own threads). */
    fun await(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    companion object {
        /** The utils library's globals, as ZZApplication.onCreate sets them first. */
        fun utils() {
            val builder = lib.platform.infra.utils.UtilsConfig.Builder()
            builder.spFileName = "zzheroclub"
            builder.application = RuntimeEnvironment.getApplication()
            builder.enableDebug = false
            builder.enableLog = true
            lib.platform.infra.utils.UtilsManager.init(builder.build())
        }

        fun texts(view: View?): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View?) {
                if (v == null) return
                if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        fun findText(view: View?, text: String): View? {
            if (view == null) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
            return null
        }

        /** A finger at the centre of [target], through [window] laid out as its attributes ask on a 1080 x 1920 screen. */
        fun tap(window: Window, target: View) {
            fun spec(size: Int, room: Int) = View.MeasureSpec.makeMeasureSpec(if (size >= 0) size else room,
                if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
            val decor = window.decorView
            decor.measure(spec(window.attributes.width, 1080), spec(window.attributes.height, 1920))
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
            tap(decor, target)
        }

        /** A finger down and up at the centre of [target] as laid out, given to [root] (the window's decor, or the row a list hands the touch to). */
        fun tap(root: View, target: View) {
            // The centre as drawn: through the view's own rotation or scale, from its place in its parent.
            val centre = floatArrayOf(target.width / 2f, target.height / 2f).also { target.matrix.mapPoints(it) }
            val parent = target.parent as? View ?: target
            val at = IntArray(2).also { parent.getLocationInWindow(it) }
            if (parent !== target) { at[0] += target.left - parent.scrollX; at[1] += target.top - parent.scrollY }
            val origin = IntArray(2).also { root.getLocationInWindow(it) }
            val x = at[0] - origin[0] + centre[0]
            val y = at[1] - origin[1] + centre[1]
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
        }
    }
}
