/*
 * A switch that asks its listener before a click changes the state, and reports each real change
 * along with whether a click caused it. toggle sets fromUser around super.toggle, which calls
 * setChecked while the flag is still set.
 */
package com.ralsavex.module.privacy.permission.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 权限开关：点击前询问监听器是否拦截，状态改变时说明是否由用户点击引起
 */
class PrivacySwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    interface PrivacySwitchListener {
        fun shouldIntercept(): Boolean

        fun onCheckedChanged(isChecked: Boolean, isFromUser: Boolean)
    }

    private var switchListener: PrivacySwitchListener? = null

    /**
     * True only while super.toggle runs, so setChecked calls made from code report false.
     */
    private var fromUser = false

    fun setOnCheckedChangeListener2(listener: PrivacySwitchListener?) {
        switchListener = listener
    }

    /**
     * A click toggles through here; an intercepting listener keeps the state as it is.
     */
    override fun toggle() {
        if (switchListener?.shouldIntercept() == true) {
            return
        }
        fromUser = true
        try {
            super.toggle()
        } finally {
            fromUser = false
        }
    }

    override fun setChecked(checked: Boolean) {
        // Compared before the super call, so setting the current value again notifies nobody.
        val changed = checked != isChecked
        super.setChecked(checked)
        if (changed) {
            switchListener?.onCheckedChanged(checked, fromUser)
        }
    }
}
