/*
 * Wraps a TextWatcher and passes each of its three callbacks to
 * DebounceThrottleUtils.debounceByKey, each under its own key and all with the same delayMillis.
 * Inside that block the wrapped watcher gets the original arguments.
 */
package com.ralsavex.zennolio.common.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * 防抖TextWatcher，保持和系统的一致
 */
class DebounceTextWatcher(private val beforeKey: String, private val delayMillis: Long,
                          private val watcher: TextWatcher,
                          private val onChangedKey: String,
                          private val afterKey: String) : TextWatcher {

    /**
     * Uses afterKey, so this callback is keyed apart from the other two unless the same string is
     * passed twice.
     */
    override fun afterTextChanged(s: Editable?) {
        DebounceThrottleUtils.debounceByKey(afterKey, delayMillis) {
            watcher.afterTextChanged(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        DebounceThrottleUtils.debounceByKey(beforeKey, delayMillis) {
            watcher.beforeTextChanged(s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        DebounceThrottleUtils.debounceByKey(onChangedKey, delayMillis) {
            watcher.onTextChanged(s, start, before, count)
        }
    }

}
