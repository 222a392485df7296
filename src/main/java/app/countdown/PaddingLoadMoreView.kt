/*
 * Supplies the BRVAH load-more footer with a custom layout and with the ids of its loading,
 * failure and end views.
 */
package app.countdown

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.R

class PaddingLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        // Every id returned below must exist inside this layout, because the base class looks the
        // views up in it.
        return R.layout.brvah_quick_view_load_more_padding
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
