/*
 * A click finds the activity behind the title bar's context and presses back; nothing happens
 * without one.
 */
package app.countdown

import android.view.View
import com.ralsavex.zennolio.common.view.TitleBarLayout
import app.util2.ContextUtils

class BackClickListener(private val titleBar: TitleBarLayout) : View.OnClickListener {
	override fun onClick(v: View?) {
		ContextUtils.getActivity(titleBar.context)?.onBackPressed()
	}
}
