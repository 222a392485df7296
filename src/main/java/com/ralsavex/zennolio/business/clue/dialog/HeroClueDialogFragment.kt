/*
 * Base for clue condition dialogs; it reapplies setDialogStyle with 0.95f each time the dialog
 * starts.
 */
package com.ralsavex.zennolio.business.clue.dialog

import com.ralsavex.zennolio.base.dialog.ZennoLioBaseDialogFragment

/**
 * @功能描述：线索条件选择弹窗
 *
 */
open class HeroClueDialogFragment<T> : ZennoLioBaseDialogFragment<T>() {

    override fun onStart() {
        super.onStart()
        setDialogStyle(0.95f)
    }

}
