/*
 * Caps the text length like InputFilter.LengthFilter. Input that would exceed the cap is cut to
 * the room left, optionally followed by "...". A surrogate pair is never split at the cut.
 */
package app.text.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 不允许输入超过一定长度的
 用法跟InputFilter.LengthFilter一样，但可以设置允许超出部分显不显示为省略号： layoutParams.filters = new InputFilter[]{new MaxLengthFilter(NAME_LIMIT, true)}; **/
public class MaxLengthFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int maxLength;
    public boolean useEllipsis = true;  // 超出部分用。。。表示


    public MaxLengthFilter(int maxLength, boolean useEllipsis) {
        this.maxLength = maxLength;
        this.useEllipsis = useEllipsis;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 9994, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        } else {
            // Room left is the cap minus the text that remains after the replaced range is
            // removed. Example: cap 10, dest length 8, plain insertion, source "abcde": keep = 2.
            int keep = this.maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                // Per InputFilter, returning an empty string rejects the whole input.
                return "";
            } else if (keep >= end - start) {
                // Returning null accepts the source unchanged.
                return null;
            } else {
                // In the example above, cutEnd = 0 + 2, so "ab" is kept and returned as "ab..."
                // when useEllipsis is set.
                int cutEnd = start + keep;
                // 避免截断代理对
                if (Character.isHighSurrogate(source.charAt(cutEnd - 1))) {
                    // If the last kept char is a high surrogate, it is dropped so no half pair is
                    // kept. If that empties the kept range, the input is rejected.
                    --cutEnd;
                    if (cutEnd == start) {
                        return "";
                    }
                }

                return source.subSequence(start, cutEnd) + (this.useEllipsis ? "..." : "");
            }
        }
    }

}
