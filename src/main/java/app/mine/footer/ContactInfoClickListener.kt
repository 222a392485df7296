/*
 * Click handler for one contact entry: it records the click with AutoTrackClick, then passes the
 * view and its ContactInformationsVo to the content view's profileContactClickListener, and does
 * nothing more when that listener is null.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.MineContentView
import com.ralsavex.zennolio.business.mine.vo.ContactInformationsVo

/**
 * 联系方式条目点击监听器。
 */
class ContactInfoClickListener(
    val contentView: MineContentView,
    val item: ContactInformationsVo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AutoTrackClick.autoTrackOnClick(v)
        contentView.profileContactClickListener?.onContactClick(v!!, item)
    }
}
