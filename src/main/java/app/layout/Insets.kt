/*
 * Four edge values for a safe area, each read through its own method.
 */
package app.layout

/** 安全区描述接口。 */
internal interface Insets {
    fun left(): Int
    fun top(): Int
    fun right(): Int
    fun bottom(): Int
}
