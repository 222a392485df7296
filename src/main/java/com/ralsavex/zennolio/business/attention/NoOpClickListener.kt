/*
 * ViewClickListener whose onClick ignores every view it receives, usable wherever a listener must
 * be supplied but nothing should happen.
 */
package com.ralsavex.zennolio.business.attention

import android.view.View
import app.peers.misc.ViewClickListener

/**
 * ---------------------------------------------------------------------------------------------
 * Description: 空点击事件处理
 * ---------------------------------------------------------------------------------------------
 */
class NoOpClickListener : ViewClickListener {
    override fun onClick(view: View) { }
}
