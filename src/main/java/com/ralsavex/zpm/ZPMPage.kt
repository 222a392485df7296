package com.ralsavex.zpm

/**
 * Marks a class as a ZPM page with its id and level.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ZPMPage(val id: String, val level: Int)
