/*
 * InputFilter capping text length: it works out how many characters fit after the edit, runs the
 * callback and rejects the edit when none fit, and otherwise keeps or truncates the inserted text.
 */
package app.selling.filter

import android.text.InputFilter
import android.text.Spanned
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MaxLengthFilter(maxlength:Int, callback:()->Unit):InputFilter {
    val maxLength: Int
    lateinit var callback: () -> Unit

    init {
        this.maxLength=maxlength
        this.callback=callback
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val proxyResult = PatchProxy.proxy(
            arrayOf(source, start, end, dest, dstart, dend),
            this,
            changeQuickRedirect,
            false,
            11040,
            arrayOf(
                CharSequence::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Spanned::class.java,
                Integer.TYPE,
                Integer.TYPE
            ),
            CharSequence::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as CharSequence?
        }
        // Room left once the replaced range is removed: with maxLength 10, dest length 8 and 2
        // characters replaced, this gives 10 - 6 = 4, so a 5-character paste keeps 4.
        val avaliable = maxLength - (dest.length - (dend - dstart))
        if (avaliable <= 0) {
            callback.invoke()
            return ""
        }
        if (avaliable >= end - start) {
            // Null tells the editor to accept the source unchanged.
            return null
        }
        var remain = start + avaliable
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(source[remain - 1])) {
            // If only the dropped high surrogate remained, nothing fits.
            if (--remain == start) {
                return ""
            }
        }
        return source.subSequence(start, remain)
    }
}
