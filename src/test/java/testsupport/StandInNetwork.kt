package testsupport

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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

        /** A finger down and up at the centre of [target] as laid out, given to [root] (the window's decor, or the row a list hands the touch to). */
        fun tap(root: View, target: View) {
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val origin = IntArray(2).also { root.getLocationInWindow(it) }
            val x = at[0] - origin[0] + target.width / 2f
            val y = at[1] - origin[1] + target.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
        }
    }
}
