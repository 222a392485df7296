/*
 * Builds the Fabric UI manager provider for ZZRNTestActivity's new-architecture setup: it
 * registers the default components into a new factory, wraps the activity's view managers in a
 * registry, and returns a provider typed as the UIManager JSI module.
 */
package com.ralsavex.module.rn.debug

import com.facebook.react.bridge.JSIModuleProvider
import com.facebook.react.bridge.JSIModuleSpec
import com.facebook.react.bridge.JSIModuleType
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.fabric.FabricJSIModuleProvider
import com.facebook.react.fabric.ReactNativeConfig
import com.facebook.react.uimanager.ViewManagerRegistry

class ZZRNTestActivityUIManagerSpec(
    val activity: ZZRNTestActivity,
    val context: ReactApplicationContext
) : JSIModuleSpec<UIManager> {
    override fun getJSIModuleProvider(): JSIModuleProvider<UIManager> {
        val componentFactory = ComponentFactory()
        DefaultComponentsRegistry.register(componentFactory)
        // Null if the activity has no manager yet; the activity assigns it before it starts
        // context creation.
        val viewManagerList = activity.mReactInstanceManager?.getOrCreateViewManagers(context)
        val viewManagerRegistry = ViewManagerRegistry(viewManagerList)
        return FabricJSIModuleProvider(
            context,
            componentFactory,
            ReactNativeConfig.DEFAULT_CONFIG,
            viewManagerRegistry
        )
    }

    override fun getJSIModuleType(): JSIModuleType {
        return JSIModuleType.UIManager
    }
}
