package app.webview.callback

import android.content.Context

/**
 * Creation is deferred until a Context is available, so T can be a view or another Context-bound
 * object.
 */
interface ContentCreator<T> {

    /**
     * 传入 context，构建并返回需要的 T 对象
     *
     * @param context context
     * @return T
     */
    fun create(context: Context): T

}
