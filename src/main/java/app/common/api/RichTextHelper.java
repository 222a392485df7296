/*
 * Deprecated interface declaring highlightRange, which returns Spanned, and toPlainText.
 */
package app.common.api;

import android.text.Spanned;

/**
 * 富文本处理接口
 */
@Deprecated
public interface RichTextHelper {
    Spanned highlightRange(String text, int start, int end);

    String toPlainText(String text);
}
