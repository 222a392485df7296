/*
 * Rescales a line's font metrics so each line under the span gets exactly the fixed height given
 * at construction, keeping the descent's share of that height close to the original.
 */
package app.res.strings;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 指定文本行高
 */
public class FontHeightSpan implements LineHeightSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int lineHeight;

    public FontHeightSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start,
                             int end, int spanstartv,
                             int lineHeight, Paint.FontMetricsInt fm) {
        // A supported redirect result means the call was handled elsewhere, so the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(end), new Integer(spanstartv), new Integer(lineHeight), fm},
                this, changeQuickRedirect, false, 28937,
                new Class[]{CharSequence.class, int.class, int.class, int.class, int.class, Paint.FontMetricsInt.class},
                void.class).isSupported) {
            return;
        }

        int originHeight = fm.descent - fm.ascent;
        // If the original height of the line is 0; do not attempt to change it.
        if (originHeight <= 0) {
            return;
        }
        // Uses the field, not the shadowing lineHeight parameter. With ascent -20, descent 5 and a
        // target of 50, the ratio is 2, descent becomes 10 and ascent -40, giving a height of 50.
        float ratio = this.lineHeight * 1.0f / originHeight;
        fm.descent = Math.round(fm.descent * ratio);
        fm.ascent = fm.descent - this.lineHeight;
    }



}
