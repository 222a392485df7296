package com.ralsavex.module.webview.container.buz.bridge

import com.ralsavex.lib.autofound.AutoFoundMark
import webcontainer.ability.ExecuteCmdJsBridge
import webcontainer.ability.WebContainerBridgeBase
import kotlin.reflect.KClass

/**
 * @Description 标记一组H5能力，[bridge]指定其所属的桥
 **/
@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(AnnotationRetention.RUNTIME)
@AutoFoundMark
annotation class AbilityGroupForWeb(val bridge: KClass<out WebContainerBridgeBase> = ExecuteCmdJsBridge::class)
