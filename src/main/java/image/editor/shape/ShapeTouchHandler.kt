/*
 * Touch callbacks a shape receives in order: down, any moves, then up.
 */
package image.editor.shape

internal interface ShapeTouchHandler {

    /** 当手指或者其他触屏设备开始接触屏幕 */
    fun onDown(x: Float, y: Float)

    /** 当手指或者其他触屏设备在屏幕上滑动 */
    fun onMove(x: Float, y: Float)

    /** 当手指或者其他触屏设备离开屏幕 */
    fun onUp()
}
