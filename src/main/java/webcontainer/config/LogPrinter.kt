/*
 * Forwards info, error and debug log lines unchanged to the logger of WebContainer's web provider,
 * read on each call.
 */
package webcontainer.config

import com.ralsavex.module.webview.container.WebContainer
import i.d0.i.h0.g.callback.Logger2

/**
 * 日志打印回调
 */
class LogPrinter : Logger2 {

    override fun info(tag: String, msg: String) {
        WebContainer.webProvider.logger.info(tag, msg)
    }

    /**
     * A null throwable is passed on as is.
     */
    override fun error(tag: String, msg: String, e: Throwable?) {
        WebContainer.webProvider.logger.error(tag, msg, e)
    }

    override fun debug(tag: String, msg: String) {
        WebContainer.webProvider.logger.debug(tag, msg)
    }

}
