/*
 * Reassigns the span's text view its own text, then invalidates it to redraw.
 */
package app.countdown

/**
 * 修改文本刷新
 */
class TextRefreshRunnable(private val owner: AnimatedImageSpan) : Runnable {

    override fun run() {
        owner.textView?.let {
            it.text = it.text
        }
        owner.textView?.invalidate()
    }
}
