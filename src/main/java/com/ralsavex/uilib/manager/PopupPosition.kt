/*
 * Source-only marker for popup positions; it is absent at runtime.
 */
package com.ralsavex.uilib.manager

@Retention(AnnotationRetention.SOURCE)
annotation class PopupPosition
