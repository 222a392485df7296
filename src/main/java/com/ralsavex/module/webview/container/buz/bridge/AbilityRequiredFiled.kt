package com.ralsavex.module.webview.container.buz.bridge

/**
 * @Description 标明为能力必须要有的字段
 **/
@Target(allowedTargets = [AnnotationTarget.FIELD])
@Retention(AnnotationRetention.RUNTIME)
annotation class AbilityRequiredFiled
