/*
 * A RelativeLayout that inflates the inner title bar layout into itself and forwards clicks on its
 * back and close buttons to sets of caller-registered listeners. The view is the click handler for
 * both buttons: each click is first reported to AutoTrackClick, then passed to every listener in
 * the matching set. Callers place the button rows with setMarginTop and show or hide them with
 * setVisible and setCloseBtnVisible. They also use the old button row's left and right buttons
 * directly.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.lib.webcontainer.R
import com.ralsavex.module.webview.lib.webcontainer.databinding.WebcontainerLayoutInnerTitlebarBinding
import kotlin.jvm.JvmOverloads

class WebInnerTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Called on a back button click; as a HashSet it keeps one entry per listener instance and
     * does not define the order in which listeners run.
     */
    val backClickListeners: MutableSet<OnClickListener> = HashSet()

    val closeClickListeners: MutableSet<OnClickListener> = HashSet()

    /**
     * Inflating with this view as the parent puts the layout's children here before the properties
     * and init block below read them, so this declaration must stay above them.
     */
    val viewBinding = WebcontainerLayoutInnerTitlebarBinding.inflate(
        LayoutInflater.from(context), this
    )

    val leftButton: ImageView = viewBinding.innerTitlebarBtnRowOldLeftBtn

    val rightButton: TextView = viewBinding.innerTitlebarBtnRowOldRightBtn

    /**
     * Computed on each read, so it shows the container's current number of children.
     */
    val buttonContainerChildCount get() = viewBinding.innerTitlebarButtonContainer.childCount

    init {
        viewBinding.innerTitlebarBackBtn.setOnClickListener(this)
        viewBinding.innerTitlebarCloseBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        // A null view gives a null id and matches no branch, as does any other id, so those clicks
        // are tracked but not forwarded.
        when (v?.id) {
            R.id.inner_titlebar_back_btn -> {
                backClickListeners.forEach {
                    it.onClick(v)
                }
            }
            R.id.inner_titlebar_close_btn -> {
                closeClickListeners.forEach {
                    it.onClick(v)
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden close button also gives up its space in the
     * layout.
     */
    fun setCloseBtnVisible(visible: Boolean) {
        viewBinding.innerTitlebarCloseBtn.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * 设置各按钮条的marginTop
     */
    fun setMarginTop(marginTop: Int) {
        // 返回按钮条
        val innerBackParams = (viewBinding.innerTitlebarBackLayout.layoutParams as MarginLayoutParams)
        // setMargins replaces all four margins, so the row's left, right and bottom margins become
        // 0 and only the top takes the given value.
        innerBackParams.setMargins(0, marginTop, 0, 0)
        // Assigning the params back makes the view request a new layout, so the changed margin
        // takes effect.
        viewBinding.innerTitlebarBackLayout.layoutParams = innerBackParams
        // 新按钮条
        val buttonContainerParams = (viewBinding.innerTitlebarButtonContainer.layoutParams as MarginLayoutParams)
        buttonContainerParams.setMargins(0, marginTop, 0, 0)
        viewBinding.innerTitlebarButtonContainer.layoutParams = buttonContainerParams
        // 旧按钮条
        val btnParams = (viewBinding.innerTitlebarBtnRowOld.layoutParams as MarginLayoutParams)
        btnParams.setMargins(0, marginTop, 0, 0)
        viewBinding.innerTitlebarBtnRowOld.layoutParams = btnParams
    }

    fun setRightButton(text: String) {
        rightButton.text = text
    }

    /**
     * Showing does not touch the close button but hiding sets it to GONE, so after
     * setVisible(false) then setVisible(true) it stays hidden until setCloseBtnVisible(true) is
     * called.
     */
    fun setVisible(visible: Boolean) {
        if (visible) {
            visibility = View.VISIBLE
            viewBinding.innerTitlebarBackLayout.visibility = View.VISIBLE
            viewBinding.innerTitlebarBackBtn.visibility = View.VISIBLE
            viewBinding.innerTitlebarBtnRowOld.visibility = View.VISIBLE
            viewBinding.innerTitlebarButtonContainer.visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            viewBinding.innerTitlebarBackLayout.visibility = View.GONE
            viewBinding.innerTitlebarBackBtn.visibility = View.GONE
            viewBinding.innerTitlebarCloseBtn.visibility = View.GONE
            viewBinding.innerTitlebarBtnRowOld.visibility = View.GONE
            viewBinding.innerTitlebarButtonContainer.visibility = View.GONE
        }
    }

}
