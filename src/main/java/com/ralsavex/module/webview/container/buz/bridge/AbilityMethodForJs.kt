package com.ralsavex.module.webview.container.buz.bridge

import kotlin.reflect.KClass

/**
 * @Description 标记方法为js调用的原生方法
 **/
@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@Retention(AnnotationRetention.RUNTIME)
annotation class AbilityMethodForJs(val name: String = "", val param: KClass<out InvokeParam> = InvokeParam::class)
