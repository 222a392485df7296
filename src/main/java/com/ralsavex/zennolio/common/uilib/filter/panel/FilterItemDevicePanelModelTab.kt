/*
 * Extends AnimationEndListener with an empty body, keeping only the inherited behavior.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import app.callback.AnimationEndListener

class FilterItemDevicePanelModelTab : AnimationEndListener() {
	
}
