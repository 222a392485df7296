/*
 * Only reassigns the span's text view its own text.
 */
package app.countdown

/**
 * 修改文本刷新
 */
class TextResetRunnable(private val owner: AnimatedImageSpan) : Runnable {

    override fun run() {
        owner.textView?.let {
            it.text = it.text
        }
    }
}
