/*
 * Masks displayed text: getTransformation wraps the source in a CharSequence whose characters all
 * read '*' while its length follows the source.
 */
package app.login.callback2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于密码的变换屏蔽
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    /**
     * Robust hook; a patch may replace getTransformation's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, view}, this, changeQuickRedirect, false, 19071, new Class[]{CharSequence.class, View.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // The source is held by reference, not copied, so later edits to an Editable change the
        // masked length as well.
        return new MaskedCharSequence(source);
    }

    /**
     * Inner, non-static class; each instance keeps a reference to the enclosing transformation.
     */
    public class MaskedCharSequence implements CharSequence {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CharSequence sequence;

        public MaskedCharSequence(CharSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public int length() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, MaskedCharSequence.changeQuickRedirect, false, 19072, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Integer) patchProxyResult.result).intValue();
            }
            // The length matches the real text, so the cursor and selection positions stay valid.
            return sequence.length();
        }

        @Override
        public char charAt(int index) {
            // The index is not checked, so even an out-of-range index returns '*'.
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // start and end are checked by the wrapped sequence's own subSequence.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, this, MaskedCharSequence.changeQuickRedirect, false, 19073, new Class[]{Integer.TYPE, Integer.TYPE}, CharSequence.class);
            if (patchProxyResult.isSupported) {
                return (CharSequence) patchProxyResult.result;
            }
            // Slices are masked as well, like charAt.
            return new MaskedCharSequence(sequence.subSequence(start, end));
        }
    }
}
