/*
 * Base for activities shown as a dialog-style panel: onCreate makes a DialogStyleLayout the whole
 * content, puts the subclass's layout inside it and then lets the subclass set up its views.
 * Closing goes through the panel, since finish only asks it to dismiss and its onDismiss callback
 * calls realFinish to end the activity.
 */
package com.ralsavex.module.rn.debugger.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.ralsavex.module.dialog_style_layout.DialogStyle
import com.ralsavex.module.dialog_style_layout.DialogStyleLayout

abstract class RNDebuggerBaseActivity : FragmentActivity() {
    private val dialogLayout by lazy {
        DialogStyleLayout(this)
    }

    // Only dismisses the dialog; the activity really finishes from the dismiss callback.
    override fun finish() {
        dialogLayout.dismiss()
    }

    private fun realFinish() {
        super.finish()
        // Zero for both animations turns off the window transition, so only the panel's own
        // dismissal is seen.
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogLayout)
        initDialogLayout()
        // Runs after initDialogLayout, so the subclass's views are already inflated inside the
        // panel.
        initContentLayout()
    }

    @LayoutRes
    abstract fun getContentLayoutId(): Int

    abstract fun initContentLayout()

    @SuppressLint("InflateParams")
    private fun initDialogLayout() {
        dialogLayout.setContentView(LayoutInflater.from(this).inflate(getContentLayoutId(), null))
        dialogLayout.dialogStyle = (
            DialogStyle(
                cornerRadius = 32,
                heightRatio = 0.88f
            )
        )

        dialogLayout.callback = (
            object : DialogStyleLayout.DialogStyleLayoutCallback {
                override fun onDismiss() {
                    realFinish()
                }

                override fun onReshow() {
                }

                override fun onAlreadyShown() {
                }

                override fun onShowCancelled() {
                }

            }
        )

        // The panel appears 50 ms after setup rather than straight away in onCreate.
        dialogLayout.postDelayed({
            dialogLayout.show()
        }, 50)
    }
}
