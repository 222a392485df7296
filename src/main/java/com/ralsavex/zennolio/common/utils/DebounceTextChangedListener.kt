package com.ralsavex.zennolio.common.utils

import android.text.TextWatcher
import android.widget.TextView

/**
 * 添加防抖的 TextWatcher：三个回调各自只在输入停止 delayMillis 后执行最后一次
 */
fun TextView.addDebounceTextChangedListener(watcher: TextWatcher, delayMillis: Long) {
    // Keys carry this view's identity, so two fields debounce independently.
    val key = "TextChanged@${System.identityHashCode(this)}"
    addTextChangedListener(DebounceTextWatcher("$key#before", delayMillis, watcher, "$key#on", "$key#after"))
}
