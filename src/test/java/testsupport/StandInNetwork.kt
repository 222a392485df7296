package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.boot3.ModuleConfig
import app.util2.FixedProxySelector
import app.util3.AppContext
import com.ralsavex.zennolio.module.boot.NetworkBoot
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector

/**
 * Test support: the stand-in server reached through the app's proxy switch, as NetworkBootTest sets
 * it up (the network boot task starts the API clients).
 */
class StandInNetwork {
    val server = StandInServer()

    fun start(): StandInNetwork {
        val port = server.start()
        val store = File.createTempFile("stand-in-trust", ".p12")
        FileOutputStream(store).use { server.trustStore().store(it, "standin".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        ProxySelector.setDefault(FixedProxySelector(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))))
        utils()
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        NetworkBoot().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "exampleapp").put("VERSION_NAME", "4.20.0").build()
        )
        return this
    }

    fun stop() {
        server.stop()
        ProxySelector.setDefault(null)
    }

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
    }
}
