/*
 * Forwards error reports and their throwable to the web provider's exception delegate.
 */
package webcontainer.config

import com.ralsavex.module.webview.container.WebContainer
import i.d0.i.h0.g.callback.ErrorCallback

/**
 * 错误报告器
 */
object ErrorReporter : ErrorCallback {

    override fun report(message: String, throwable: Throwable?) {
        WebContainer.webProvider.exceptionDelegate.reportException(message, throwable)
    }

}
