/*
 * Load-more footer that uses a padded layout; the loading, failed and end view ids must all exist
 * in that layout.
 */
package app.mine.footer

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.ralsavex.zennolio.R

class PaddedLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = R.layout.brvah_quick_view_load_more_padding_mine

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
