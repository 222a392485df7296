package webview.client

import app.webview.callback.OnIndexSelectedListener

/**
 * 实现指数回调接口，把指数转发给 lambda。
 *
 * @param callback 回调 lambda，参数为选中索引；为 null 时不转发
 */
class IndexCallbackAdapter(val callback: ((Int) -> Unit)?) : OnIndexSelectedListener {
    /**
     * 转发指数给 lambda。
     *
     * @param index 选中的指数
     */
    override fun onIndexSelected(index: Int) {
        // Null callback drops the index silently; no fallback listener is consulted.
        callback?.invoke(index)
    }
}
