package com.ralsavex.module.rn.bridge

import com.ralsavex.lib.autofound.AutoFoundMark
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import kotlin.reflect.KClass

/**
 * @Description 标记一组RN能力，[bridge]指定其所属的桥
 **/
@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(AnnotationRetention.RUNTIME)
@AutoFoundMark
annotation class AbilityGroupForRN(val bridge: KClass<out AbsJsBridge> = RNBridge::class)
