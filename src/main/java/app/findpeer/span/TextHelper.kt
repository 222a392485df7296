package app.findpeer.span

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import kotlin.jvm.JvmStatic

object TextHelper {

    @JvmStatic
    fun copyToClipboard(content: String) {
        // Assumes appInfo is a ContextResources; otherwise the cast throws.
        val clipboard = (ServiceRegistry.appInfo as ContextResources).context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, content)
        clipboard.setPrimaryClip(clip)
    }

    /** 在文本后追加带颜色的分隔符 " | " */
    fun buildColoredText(content: String, color: Int): SpannableStringBuilder {
        // Example: "Repair" becomes "Repair | ", with only the separator coloured.
        val part1 = SpannableString(content)
        val part2 = SpannableString(" | ").apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableStringBuilder().apply {
            append(part1)
            append(part2)
        }
    }

    /** 给文本设置左侧图标 */
    private fun setDrawableStart(drawableRes: Int, textView: TextView) {
        val drawable: Drawable? = ContextCompat.getDrawable(textView.context, drawableRes)
        if (drawable is BitmapDrawable) {
            drawable.setBounds(0, 0, drawable.bitmap.width, drawable.bitmap.height)
        }
        textView.compoundDrawablePadding = 8
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    @NBSInstrumented
    object TagViewBuilder {

        /**
         * Adds one TextView per item, each with a 10dp right margin.
         */
        fun addServiceTags(
            context: Context,
            container: ViewGroup,
            data: List<String>,
            isVerify: Boolean,
            isVip: Boolean,
            isSelf: Boolean
        ) {
            data.indices.forEach {
                val tagView = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                        .apply {
                            rightMargin = ServiceRegistry.displayUtil.dp2px(10f)
                        }
                }
                // Verified tags always show an icon, and every non-empty text gets three trailing
                // spaces, separators included.
                if (isVerify) { // 带图标的标签
                    val drawableRes = when {
                        // VIP wins over isSelf; isSelf only picks between owner and guest icons.
                        isVip -> R.drawable.ic_service_vip
                        else -> {
                            if (isSelf) R.drawable.ic_service_normal_owner else R.drawable.ic_service_normal_guest
                        }
                    }
                    val text = data[it]
                    tagView.text = if (text.isEmpty()) "" else "$text   "
                    TextHelper.setDrawableStart(drawableRes, tagView)
                } else if (it == data.size - 1) {
                    val text = data[it]
                    // Both branches give the same text, so an empty item still adds an empty view.
                    tagView.text = if (text.isEmpty()) "" else text
                } else {
                    val text = data[it]
                    // Separator colour depends on isVip.
                    tagView.text = TextHelper.buildColoredText(
                        text,
                        (ServiceRegistry.appInfo as ContextResources).getColor2(
                            if (isVip) {
                                R.color.RGB_7B5141
                            } else {
                                R.color.RGB_7F7F7F
                            }
                        )
                    )
                }
                container.addView(tagView)
            }
        }

    }

    @NBSInstrumented
    object ServiceTagUtil {

    }
}
