/*
 * Implements MineContentView.Callback with an empty body, overriding nothing.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.mine.view.MineContentView

class ContentViewListener : MineContentView.Callback {

}
