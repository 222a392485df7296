/*
 * Lets the lifecycle provider build MoreDialogViewModel with the given params, because the view
 * model has no no-argument constructor.
 */
package com.ralsavex.uilib.moredialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MoreDialogViewModelFactory(
    private val data: MoreDialogParams?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for MoreDialogViewModel or any of its supertypes. Any other requested class throws.
        if(modelClass.isAssignableFrom(MoreDialogViewModel::class.java)) {
            return MoreDialogViewModel(data) as T
        }
        throw IllegalArgumentException("只可以创建MoreDialogViewModel")
    }
}
