/*
 * Fills the more dialog's item area from a loaded result, or falls back to a failure toast.
 */
package com.ralsavex.uilib.moredialog

import android.widget.Toast
import com.ralsavex.uilib.moredialog.databinding.UiMoredialogMoreBinding

// 数据绑定
internal fun MoreDialogFragment.bindMoreDialogResult(binding: UiMoredialogMoreBinding, result: Result<MoreDialogVo>) {
    // A failed result gives null here, so only the toast runs.
    result.getOrNull()?.apply {
        generateItems(this, binding.clItem, binding.flowItem)
    } ?: Toast.makeText(context, "数据获取失败。", Toast.LENGTH_SHORT).show()
}
