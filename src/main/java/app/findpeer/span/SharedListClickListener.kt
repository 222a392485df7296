/*
 * Click listener that reports the click and opens the given image URL list in the media browser,
 * starting at index 0.
 */
package app.findpeer.span

import android.content.Context
import android.view.View
import app.util2.MediaBrowser
import com.ralsavex.autotrack.sdk.AutoTrackClick

/**
 * 列表的点击监听。
 *
 * 点击后从第一项开始浏览列表。
 */
class SharedListClickListener(
    val context: Context,
    val list: List<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        AutoTrackClick.autoTrackOnClick(view)
        MediaBrowser.browseImageList(context, list, 0)
    }
}
