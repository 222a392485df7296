/*
 * Always returns a two-element array of 0.0 values, never null.
 */
package app.webview.bridge

import app.webview.delegate.LocationDelegate

/**
 * 默认位置委托，经纬度固定返回0
 *
 */
class DefaultLocationProvider : LocationDelegate {
    override fun getLocation(): Array<Double?>? {
        return arrayOf<Double?>(0.0, 0.0)
    }
}
