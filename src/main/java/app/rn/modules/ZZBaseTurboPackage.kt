/*
 * Exposes one native module, ZZNativeBaseModule, to React Native as a turbo package. getModule
 * builds the module on request and keeps the newest instance in module. Module metadata always
 * comes from the shared NativeModuleInfoProvider instance.
 */
package app.rn.modules

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.rn.bridge.RNBridge
import com.ralsavex.module.rn.turbomodules.ZZBaseModule

/**
 * rn的自有的app模块
 */
class ZZBaseTurboPackage(var bridge: () -> RNBridge?) : TurboReactPackage() {
    /**
     * Holds only the module made by the most recent matching getModule call; it stays null until
     * that call happens.
     */
    var module: ZZBaseModule? = null

    override fun getModule(name: String?, reactContext: ReactApplicationContext): NativeModule? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(name, reactContext),
            this,
            changeQuickRedirect,
            false,
            24484,
            arrayOf<Class<*>?>(String::class.java, ReactApplicationContext::class.java),
            NativeModule::class.java
        )
        if (result.isSupported) {
            return result.result as NativeModule?
        }
        // The name must match exactly, including case; any other name, or null, yields null. Each
        // match builds a new module and passes it the bridge function itself, not a resolved
        // RNBridge.
        return if (name.equals("ZZNativeBaseModule")) {
            return ZZBaseModule(reactContext, bridge).also { module = it }
        } else null
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return NativeModuleInfoProvider.instance
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
