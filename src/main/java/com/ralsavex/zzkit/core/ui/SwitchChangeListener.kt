/*
 * Forwards each SwitchView check change to the adapter with the holder's current layout position,
 * and never intercepts the switch animation.
 */
package com.ralsavex.zzkit.core.ui

import com.ralsavex.zzkit.core.view.SwitchView

class SwitchChangeListener(val adapter: WelsaTixAdapter, val holder: WelsaTixAdapter.SwitchViewHolder) : SwitchView.OnCheckedChangeListener {

    override fun onCheckedChanged(isChecked: Boolean) {
        adapter.onSwitchChanged(holder.layoutPosition, isChecked)
    }

    override fun interceptAnimation(): Boolean = false
}
