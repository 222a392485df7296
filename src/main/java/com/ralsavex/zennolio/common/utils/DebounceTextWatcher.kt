package com.ralsavex.zennolio.common.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 防抖的输入监听：输入停止 delayMillis 毫秒后才回调 afterTextChanged（只回调最后一次），
 * beforeTextChanged / onTextChanged 照常即时回调
 */
fun EditText.addDebounceTextChangedListener(watcher: TextWatcher, delayMillis: Long) {
    val handler = Handler(Looper.getMainLooper())
    addTextChangedListener(object : TextWatcher {
        private var pending: Runnable? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            watcher.beforeTextChanged(s, start, count, after)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            watcher.onTextChanged(s, start, before, count)

        override fun afterTextChanged(s: Editable?) {
            pending?.let { handler.removeCallbacks(it) }
            pending = Runnable { watcher.afterTextChanged(s) }.also { handler.postDelayed(it, delayMillis) }
        }
    })
}
