package lib.common.widget.dialog.builder

import androidx.fragment.app.FragmentManager
import app.dialog.api.DialogHandle
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import lib.common.widget.dialog.model.DialogData
import lib.common.widget.dialog.model.DialogOptions

/**
 * Builds a dialog registered under a tag (app.dialog.model.DialogRegistry) and shows it through
 * the built [DialogLauncher].
 */
class BottomDialogBuilder<T> private constructor() {

    private var tag: String? = null
    private var data: DialogData<T>? = null
    private var options: DialogOptions? = null
    private var listener: DialogCallback<*>? = null

    fun setTag(tag: String): BottomDialogBuilder<T> = apply { this.tag = tag }

    fun setData(data: DialogData<T>): BottomDialogBuilder<T> = apply { this.data = data }

    fun setOptions(options: DialogOptions): BottomDialogBuilder<T> = apply { this.options = options }

    fun setListener(listener: DialogCallback<*>): BottomDialogBuilder<T> = apply { this.listener = listener }

    fun show(manager: FragmentManager): DialogHandle? {
        val launcher = DialogLauncher.create()
        launcher.tag = tag
        launcher.dialogData = DialogArgs<T>().also { args ->
            args.data = data?.data
            args.title = data?.uid
        }
        options?.let { opts ->
            launcher.config = DialogLayoutConfig().also { config ->
                config.gravity = opts.type
                config.dimAmountSet = opts.enabled
            }
        }
        launcher.callback = listener
        return launcher.show(manager)
    }

    companion object {
        @JvmStatic
        fun <T> create(): BottomDialogBuilder<T> = BottomDialogBuilder()
    }
}
