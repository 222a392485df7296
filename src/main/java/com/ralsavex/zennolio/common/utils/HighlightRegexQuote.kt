/*
 * Turns plain text into a regex that matches it literally, using Pattern.quote.
 */
package com.ralsavex.zennolio.common.utils

import java.util.regex.Pattern

/**
 * 正则表达式的特殊字符会被转义后进行高亮显示
 *
 */
internal object HighlightRegexQuote: (String) -> CharSequence {

    override fun invoke(text: String): CharSequence {
        return Pattern.quote(text)
    }
}
