/*
 * Holds the callback used to report a tapped user, and a ClickableSpan that runs a given lambda on
 * click. The ClickableSpan paints its text in a fixed colour with no underline and no background.
 * Its click handler is bracketed by instrumentation enter and exit calls.
 */
package i.d0.e.k.c.clue.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.business.clue.bean.UserInfo

object ClueSpans {

    interface UserClickListener {
        fun onUserClick(userInfo: UserInfo)
    }

    @NBSInstrumented
    class ColorClickSpan(val textColor: Int, val onClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            NBSActionInstrumentation.onClickEventEnter(widget)
            onClick.invoke()
            NBSActionInstrumentation.onClickEventExit()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textColor
            // A zero background colour keeps the text free of any background fill.
            ds.bgColor = 0
        }
    }
}
