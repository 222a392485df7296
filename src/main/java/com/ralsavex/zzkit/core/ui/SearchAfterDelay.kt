/*
 * Waits 300 ms before searching kits for the text, so cancelling the coroutine during the wait
 * skips that search.
 */
package com.ralsavex.zzkit.core.ui

import android.text.Editable

import kotlinx.coroutines.delay

/**
 * 输入停顿后再执行搜索
 */
internal suspend fun WelsaTixFragment.searchAfterDelay(text: Editable?) {
    delay(300L)
    searchKits(text.toString())
}
