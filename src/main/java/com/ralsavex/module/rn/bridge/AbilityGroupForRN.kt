package com.ralsavex.module.rn.bridge

import com.ralsavex.lib.autofound.AutoFoundMark
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * 服务于RN的注解。如果新建自己的一个需要给RN 提供的能力，使用这个注解修改，
 * @property bridge KClass<out AbsJsBridge>
 */
@AutoFoundMark
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AbilityGroupForRN(val bridge: KClass<out AbsJsBridge> = RNBridge::class)
