package app.dialog2

import android.content.DialogInterface

/**
 * The negative (cancel) button of the system fallback dialog: runs its action once clicked.
 */
class NegativeClickListener(
    @JvmField val action: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
