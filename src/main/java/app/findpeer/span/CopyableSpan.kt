/*
 * A clickable text span that copies its text to the clipboard through TextHelper, shows a short
 * toast, and leaves the text's look unchanged.
 */
package app.findpeer.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 可复制的文本片段。
 *
 * 点击后复制文本并提示。
 */
@NBSInstrumented
class CopyableSpan(val text: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        text?.let { TextHelper.copyToClipboard(it) }
        ToastUtils.makeAppText("已复制~", ToastStyle.tertiaryStyle).show()
    }

    /**
     * Left empty, so the text keeps its normal paint instead of the base class's link color and
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) { }

}
