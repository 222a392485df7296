/*
 * Forwards a popup result to the share listener only when its code is 1004, casting the payload to
 * a nullable MineShareVo; other codes are dropped.
 */
package app.findpeer.span

import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment
import com.ralsavex.zennolio.business.mine.vo.MineShareVo
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

/**
 * 分享结果回调处理
 */
class ShareCallbackHandler(
    private val callback: MinePriceFragment.ShareListener
) : DialogCallback<Any>() {

    override fun onResult(dialogCallBackEntity: PopupInfo) {
        if (dialogCallBackEntity.code == 1004) {
            callback.onShare(dialogCallBackEntity.payload as MineShareVo?)
        }
    }
}
