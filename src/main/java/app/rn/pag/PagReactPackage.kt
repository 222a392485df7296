/*
 * Registers PAG support with React Native as a plain package that contributes no native modules
 * and a single PAGViewManager. Each method asks the Robust PatchProxy first, and a patch result
 * replaces the default list.
 */
package app.rn.pag

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.rn.turbomodules.pag.PAGViewManager

class PagReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(reactContext),
            this,
            changeQuickRedirect,
            false,
            24494,
            arrayOf<Class<*>?>(ReactApplicationContext::class.java),
            List::class.java
        )
        return if (result.isSupported) {
            result.result as List<NativeModule>
        } else {
            // The list is empty by default, so PAG support from this package comes only through
            // the view manager.
            emptyList()
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(reactContext),
            this,
            changeQuickRedirect,
            false,
            24493,
            arrayOf<Class<*>?>(ReactApplicationContext::class.java),
            List::class.java
        )
        return if (result.isSupported) {
            result.result as List<ViewManager<*, *>>
        } else {
            // Each call returns a new manager, and this package keeps no reference to it.
            listOf(PAGViewManager())
        }
    }

    companion object {
        /**
         * One static redirect is shared by both methods and by every instance.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
