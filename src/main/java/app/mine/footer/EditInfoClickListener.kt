/*
 * Each click is reported to auto-track, then passed to the edit view's item listener, if set, with
 * the info, position -1 and code 1000.
 */
package app.mine.footer

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.HeroEditInfo
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo

class EditInfoClickListener(
    private val editInfo: HeroEditInfo,
    private val info: MineInfoVo
) : View.OnClickListener {

    override fun onClick(view: View?) {
        AutoTrackClick.autoTrackOnClick(view)
        editInfo.onItemClick?.onItemClick(info, -1, 1000)
    }
}
