/*
 * Text view that uses the bundled alibaba_puhui_heavy font on Android 8.0 (API 26) and later.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralsavex.zennolio.R

class HeroFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        var typeface: Typeface? = null
        // Resources.getFont needs API 26, so older devices keep the default or XML-set typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = resources.getFont(R.font.alibaba_puhui_heavy)
        }
        if (typeface != null) {
            this.typeface = typeface
        }
    }
}
