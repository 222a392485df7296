/*
 * Click handler that records the tap with AutoTrackClick, then asks the content view to open the
 * user detail page.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MineContentView

/**
 * 内容区点击监听，点击后打开用户详情。
 */
class MineContentActionListener(
    val contentView: MineContentView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        contentView.openUserDetail()
    }
}
