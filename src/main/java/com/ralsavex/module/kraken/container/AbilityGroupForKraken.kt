package com.ralsavex.module.kraken.container

import com.ralsavex.lib.autofound.AutoFoundMark
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import webview.kraken.KrakenJsBridge
import kotlin.reflect.KClass

/**
 * @Description 标记一组Kraken能力，[bridge]指定其所属的桥
 **/
@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(AnnotationRetention.RUNTIME)
@AutoFoundMark
annotation class AbilityGroupForKraken(val bridge: KClass<out AbsJsBridge> = KrakenJsBridge::class)
