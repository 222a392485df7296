/*
 * Rewraps the text by hand. setAdaptiveText sets the raw text, then replaces it with a copy that
 * has explicit newlines wherever the next character would overflow the width left after padding.
 * Measuring uses the view's own Paint and current width, so the result depends on the view having
 * been laid out. The result is a plain String, so any spans in the content are lost.
 */
package com.ralsavex.uilib.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZTextView;

public class AutoSplitTextView extends ZZTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(CharSequence content) {
        // When changeQuickRedirect holds a patch that takes this call, PatchProxy reports
        // isSupported and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 31652, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw content is set first because getLineStr reads it back through getText().
        setText(content);
        setText(getLineStr(this));

    }

    // Breaks each line of the text so that it fits the view's inner width, character by character.
    private CharSequence getLineStr(TextView textView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 31653, new Class[]{TextView.class}, CharSequence.class);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // Before layout getWidth() is 0, so width can be zero or negative. Then every non-empty
        // line is broken after each character, because only the first character on a line is
        // accepted unconditionally.
        int width = (textView.getWidth() - textView.getPaddingLeft()) - textView.getPaddingRight();
        float emptyLineWidth = 0.0f;
        // Carriage returns are dropped. String.split also discards trailing empty pieces, so
        // trailing newlines in the content are lost. Empty text gives one empty piece and comes
        // out empty.
        String[] split = text.replaceAll("\r", "").split("\n");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The newlines removed by split are appended back after each source line, and the last one
        // is dropped at the end.
        for (String line : split) {
            if (paint.measureText(line) <= width) {
                spannableStringBuilder.append((CharSequence) line);
            } else {
                float usedWidth = emptyLineWidth;
                for (int i = 0; i != line.length(); i++) {
                    char charAt = line.charAt(i);
                    float lineWidth = usedWidth;
                    usedWidth += paint.measureText(String.valueOf(charAt));
                    // a character wider than the whole line still goes on a line of its own
                    if (usedWidth <= width || lineWidth == emptyLineWidth) {
                        spannableStringBuilder.append(charAt);
                    } else {
                        spannableStringBuilder.append("\n");
                        // Example: width 100 and each character 30 wide, line "abcd". a, b and c
                        // bring usedWidth to 90, and d makes 120, so a newline is appended. i then
                        // steps back, so d is measured again from 0 on the new line, giving
                        // "abc\nd".
                        i--;
                        usedWidth = emptyLineWidth;
                    }
                }
            }
            spannableStringBuilder.append("\n");
        }
        if (spannableStringBuilder.length() > 0) {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
        }
        return spannableStringBuilder.toString();
    }
}
