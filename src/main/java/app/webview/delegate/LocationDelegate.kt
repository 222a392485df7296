package app.webview.delegate

import androidx.annotation.Size

/**
 * 定位接口
 */
interface LocationDelegate {

    /**
     * 获取坐标
     * @return Sized-2 Array
     */
    @Size(2)
    fun getLocation(): Array<Double?>?
}
