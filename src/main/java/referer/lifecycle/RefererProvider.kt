/*
 * Shared referer state plus the builder that reads it. init stores the name generator and
 * registers a LifecycleTracker, which then writes activityRef and background. buildReferer is
 * called by RefererInterceptor for each request without a zzreferer header. It names the top
 * activity, URL-encodes the name, caps it at 60 characters and appends "_bg" while in the
 * background.
 */
package referer.lifecycle

import android.app.Activity
import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import app.activity.ActivityNameProvider
import java.lang.ref.WeakReference
import java.net.URLEncoder

object RefererProvider {
    var activityRef: WeakReference<Activity>? = null
    var background = false
    var generator: ActivityNameProvider? = null

    fun init(application: Application, generator: ActivityNameProvider) {
        if (PatchProxy.proxy(
                arrayOf<Any>(application, generator),
                this,
                changeQuickRedirect,
                false,
                20297,
                arrayOf<Class<*>>(Application::class.java, ActivityNameProvider::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.generator = generator
        application.registerActivityLifecycleCallbacks(LifecycleTracker())
    }

    fun buildReferer(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            20299,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The activity comes from the patch proxy when a patch supports that call; otherwise it is
        // the last started activity, which may be null.
        var referer = generator?.getActivityName(
            PatchProxy.proxy(
                arrayOf<Any>(),
                this@RefererProvider,
                changeQuickRedirect,
                false,
                20298,
                arrayOf<Class<*>>(),
                Activity::class.java
            ).let { topResult ->
                // top activity: patched value if supported, otherwise the last started activity
                if (topResult.isSupported) {
                    topResult.result as Activity?
                } else {
                    activityRef?.get()
                }
            }
        ) ?: "app://NullGenerator"
        referer = try {
            URLEncoder.encode(referer, "UTF-8")
        } catch (e: Exception) {
            "app://encodefail/${e.toString().trim()}"
        }
        // The cap counts encoded characters. Because "_bg" is added afterwards, the returned text
        // can be up to 63 characters long.
        if (referer.length > 60) {
            referer = referer.substring(0, 60)
        }
        if (background) {
            referer += "_bg"
        }
        return referer
    }

    /**
     * Robust patch hook read by the proxy checks in init and buildReferer.
     */
    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
