/*
 * Runnable that, when run, limits the given text view to a single line, cut off at the end with an
 * ellipsis.
 */
package app.zennolio.clue.click

import android.text.TextUtils
import com.ralsavex.zennolio.common.widget.HeroTextView

/**
 * 设置省略号的Runnable
 */
class EllipsizeRunnable(
    private val textView: HeroTextView
) : Runnable {
    
    override fun run() {
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}
