/*
 * Converts the dp sizes to pixels with the screen density, rounding to the nearest pixel, and
 * shows the icon above the text.
 */
package app.main.module.media.store.common.view

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 给文字按钮设置上方图标：图标缩放为 sizeDp 见方，与文字相距 paddingDp
 */
fun setCompoundDrawableWithSize(textView: TextView, @DrawableRes drawableRes: Int, sizeDp: Int, paddingDp: Int) {
    val density = textView.resources.displayMetrics.density
    val drawable = ContextCompat.getDrawable(textView.context, drawableRes) ?: return
    // Adding 0.5 before truncating rounds, e.g. 13dp at density 1.5 gives 19.5 + 0.5 = 20 px.
    val size = (sizeDp * density + 0.5f).toInt()
    drawable.setBounds(0, 0, size, size)
    textView.setCompoundDrawables(null, drawable, null, null)
    textView.compoundDrawablePadding = (paddingDp * density + 0.5f).toInt()
}
