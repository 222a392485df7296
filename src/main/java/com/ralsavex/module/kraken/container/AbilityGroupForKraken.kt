/*
 * Runtime-visible class annotation whose bridge value names the AbsJsBridge subclass an ability
 * registers against, with KrakenJsBridge as the default.
 */
package com.ralsavex.module.kraken.container

import webview.kraken.KrakenJsBridge
import com.ralsavex.lib.autofound.AutoFoundMark
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Runtime retention is needed because KrakenBridgeManager reads bridge through getAnnotation.
 */
@AutoFoundMark
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AbilityGroupForKraken(
    val bridge: KClass<out AbsJsBridge> = KrakenJsBridge::class
)
