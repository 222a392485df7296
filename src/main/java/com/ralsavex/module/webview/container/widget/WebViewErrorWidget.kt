/*
 * Shows a half-transparent black error overlay over a web view. Its child views are inflated
 * lazily on the first show(), and close and reload clicks are passed on to an ErrorCallback. A
 * message set before inflation is stored and applied once the layout exists. showAutoReload starts
 * a coroutine tied to the given lifecycle that counts down on the reload button and then clicks
 * it. dismiss() and detaching from the window both cancel that job.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res.ids.DialogLayouts
import app.res.ids.ResourceIds
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: webviewerror组件
 */
@NBSInstrumented
class WebViewErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Kept so a message set before the layout is inflated can still be applied in initLayout.
     */
    private var errorMessage: String? = null
    private var errorMessageTv: TextView? = null
    private var errorReload: TextView? = null
    private var callback: ErrorCallback? = null
    var countdownDismissJob : Job? = null

    interface ErrorCallback {
        fun onReload()
        fun onClose()
    }

    init {
        setBackgroundColor(Color.argb(0x7D, 0, 0, 0))
        visibility = View.GONE
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(DialogLayouts.webcontainer_error_widget, this, true)
        errorMessageTv = findViewById(ResourceIds.error_message)
        errorMessage?.run { errorMessageTv?.text = this }
        // Close hides the widget and cancels any countdown before notifying the callback, while
        // reload only notifies and leaves visibility to the callback.
        findViewById<View>(ResourceIds.error_close).setOnClickListener {
            dismiss()
            this.callback?.onClose()
        }
        errorReload = findViewById(ResourceIds.error_reload)
        errorReload?.setOnClickListener {
            this.callback?.onReload()
        }
    }

    fun dismiss() {
        this.isVisible = false
        countdownDismissJob?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownDismissJob?.cancel()
    }

    fun setCallback(callback: ErrorCallback) {
        this.callback = callback
    }

    fun setErrorMessage(message: String) {
        this.errorMessage = message
        errorMessageTv?.text = message
    }

    fun show() {
        // errorMessageTv serves as the inflated flag, so the layout is inflated at most once.
        if (errorMessageTv == null) {
            initLayout()
        }
        this.isVisible = true
    }

    fun showAutoReload(lifecycleOwner: LifecycleOwner, countDownTime: Int) {
        show()
        // Cancels any earlier countdown so two coroutines never drive the same button.
        countdownDismissJob?.cancel()
        // Counts down on the reload button once per second, then clicks it at zero
        countdownDismissJob = lifecycleOwner.lifecycleScope.launch {
            // Captured before counting so the label can be restored at zero or on cancellation.
            // For example, countDownTime 3 shows "(3)", "(2)" and "(1)" one second apart, then
            // restores the text and clicks.
            val originText = errorReload?.text ?: ""
            var time = countDownTime
            try {
                while (time >= 0) {
                    if(time == 0) {
                        errorReload?.text = originText
                        errorReload?.performClick()
                    }else {
                        errorReload?.text = "$originText(${time})"
                        delay(1000)
                    }
                    time--
                }
            }catch(e: CancellationException) {
                errorReload?.text = originText
            }

        }
    }


}
