/*
 * Entry point for setup. The Builder only holds the Application, code name and appT. init wraps
 * the code name and appT in a RefererGenerator and passes it, with the Application, to
 * RefererProvider, which starts lifecycle tracking.
 */
package referer

import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.activity.RefererGenerator
import referer.lifecycle.RefererProvider

object Referer {
    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null

    class Builder(val application: Application, val appCodeName: String, val appT: String){
        companion object {
            @JvmStatic
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }

    fun init(builder: Builder) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    builder
                ), this, changeQuickRedirect, false, 20292, arrayOf<Class<*>>(Builder::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val generator = RefererGenerator(builder.appCodeName, builder.appT)
        RefererProvider.init(builder.application, generator)
    }

}
