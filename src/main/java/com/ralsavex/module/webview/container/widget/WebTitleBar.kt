/*
 * A RelativeLayout that inflates a title bar with a title text into itself and forwards clicks on
 * its back and close buttons to sets of caller-registered listeners. Each click is first reported
 * to AutoTrackClick, then passed to every listener in the matching set. The old button row's
 * buttons and the button container are exposed as properties for callers to fill or change.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.lib.webcontainer.R
import com.ralsavex.module.webview.lib.webcontainer.databinding.WebcontainerLayoutTitlebarBinding
import kotlin.jvm.JvmOverloads

class WebTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val backClickListeners: MutableSet<OnClickListener> = HashSet()

    val closeClickListeners: MutableSet<OnClickListener> = HashSet()

    /**
     * Inflated into this view before the properties and init block below read its children, so
     * this declaration must come first.
     */
    val viewBinding = WebcontainerLayoutTitlebarBinding.inflate(LayoutInflater.from(context), this)

    val leftButton: ImageView = viewBinding.titlebarBtnRowOldLeftBtn

    val rightButton: TextView = viewBinding.titlebarBtnRowOldRightBtn

    val buttonContainer: LinearLayout = viewBinding.titlebarButtonContainer

    val buttonContainerChildCount get() = buttonContainer.childCount

    init {
        viewBinding.titlebarBackBtn.setOnClickListener(this)
        viewBinding.titlebarCloseBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // A null view or any other id matches no branch, so the click is tracked but no listener
        // runs.
        when (v?.id) {
            R.id.titlebar_back_btn -> {
                backClickListeners.forEach {
                    it.onClick(v)
                }
            }
            R.id.titlebar_close_btn -> {
                closeClickListeners.forEach {
                    it.onClick(v)
                }
            }
        }
    }

    fun setCloseBtnVisible(visible: Boolean) {
        viewBinding.titlebarCloseBtn.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setRightButton(text: String) {
        rightButton.text = text
    }

    fun setTitle(title : String?){
        // A null title shows as empty text rather than leaving the previous title in place.
        viewBinding.titlebarTitle.text = title ?: ""
    }

    /**
     * Only this view's own visibility changes; its children keep their own settings, including a
     * close button hidden through setCloseBtnVisible.
     */
    fun setVisible(visible: Boolean) {
        visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
