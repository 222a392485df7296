/*
 * Rejects typed or pasted text unless every character falls in an allowed set of Chinese, Latin,
 * digit and punctuation characters, plus any extra characters the caller supplies. Each edit is
 * accepted or refused whole.
 */
package app.countdown

import android.text.InputFilter
import android.text.Spanned
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.regex.Pattern

class ChineseEnglishInputFilter @JvmOverloads constructor(
        private val allowExtraChars: String = "",
        hint: String = "仅支持输入中文、英文"
) : InputFilter {
    /**
     * Matches the whole string. allowExtraChars is placed as-is inside the bracket class, and the
     * trailing * lets an empty insertion match.
     */
    private val pattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\u00C0-\\u024F。，！？；：''（）【】《》、·…—～￥￥''「」『』、；：？！，．～｀＠＃＄％＾＆＊（）＿＋－＝｛｝｜［］＼：；＂＇＜＞？，．／!@#\$%^&*()_+-=\\[\\]{}|;:,.?~`\'\"<>\\/\\\\ ${allowExtraChars}]*$")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val patch = changeQuickRedirect
        // When a Robust hot patch is installed for this method, it answers first and its result
        // replaces the body below.
        val proxy = PatchProxy.proxy(arrayOf(source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)), this, patch, false, 14151, arrayOf<Class<*>>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Spanned::class.java, Integer.TYPE, Integer.TYPE), CharSequence::class.java)
        if (proxy.isSupported) {
            return proxy.result as CharSequence?
        }
        if (source == null) return null

        val input = source.toString()
        // null keeps the typed text, an empty string drops it
        return if (pattern.matcher(input).matches()) {
            // For example, "ab1" matches and is kept, while "ab😀" fails and the entire insertion
            // is discarded, valid letters included.
            null
        } else {
            ""
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
