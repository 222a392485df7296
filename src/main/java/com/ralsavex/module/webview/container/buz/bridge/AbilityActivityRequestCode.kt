/*
 * Declares a runtime-kept field annotation holding a request code for startActivityForResult,
 * defaulting to an "unset" sentinel.
 */
package com.ralsavex.module.webview.container.buz.bridge

/**
 * @Description 为被[AbilityMethodForJs]和[AbilityMethodForWeb]修饰的方法声明了[Activity.startActivityForResult]的[requestCode]
 **/
@Target(allowedTargets = [AnnotationTarget.FIELD])
@Retention(AnnotationRetention.RUNTIME)
annotation class AbilityActivityRequestCode(val wantCode: Int = INVALID_CODE
) {
  companion object {
    /**
     * Int.MIN_VALUE marks wantCode as unset.
     */
    const val INVALID_CODE = Int.MIN_VALUE
  }
}
