/*
 * The search view's own clear listener runs first, if set, and then the text is emptied.
 */
package app.countdown

import android.view.View
import com.ralsavex.zennolio.common.view.SearchView

/**
 * 内部清除按钮监听器
 */
class SearchClearListener(private val searchView: SearchView) : View.OnClickListener {
	override fun onClick(v: View?) {
		searchView.cleanClickListener?.onClick(v)
		searchView.setText(null)
	}
}
