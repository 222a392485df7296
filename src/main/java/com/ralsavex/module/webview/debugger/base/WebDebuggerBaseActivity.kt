/*
 * Base activity that shows a subclass layout inside a DialogStyleLayout card; onCreate installs
 * the layout, fills and styles it, then calls initContentLayout, so the subclass views exist by
 * then.
 */
package com.ralsavex.module.webview.debugger.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.ralsavex.module.dialog_style_layout.DialogStyle
import com.ralsavex.module.dialog_style_layout.DialogStyleLayout

abstract class WebDebuggerBaseActivity : FragmentActivity() {

    private val dialogLayout: DialogStyleLayout by lazy {
        DialogStyleLayout(this)
    }

    private fun realFinish() {
        super.finish()
        // Passing zero for both animations means no activity transition plays on exit.
        overridePendingTransition(0, 0)
    }

    /**
     * Closing goes through the dialog: finish only dismisses it, and the onDismiss callback calls
     * realFinish to end the activity.
     */
    override fun finish() {
        dialogLayout.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogLayout)
        initDialogLayout()
        initContentLayout()
    }

    @SuppressLint("InflateParams")
    private fun initDialogLayout() {
        dialogLayout.setContentView(LayoutInflater.from(this).inflate(getContentLayoutId(), null))
        dialogLayout.dialogStyle =
            DialogStyle(
                cornerRadius = 32,
                widthRatio = 0.88f
            )
        dialogLayout.callback = (object : DialogStyleLayout.DialogStyleLayoutCallback {
            override fun onShowCancelled() {

            }

            override fun onAlreadyShown() {
            }

            override fun onReshow() {
            }

            override fun onDismiss() {
                realFinish()
            }

        })
        // Showing is deferred 50 ms after setup rather than happening right away inside onCreate.
        dialogLayout.postDelayed({
            dialogLayout.show()
        }, 50)
    }

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun initContentLayout()

}
