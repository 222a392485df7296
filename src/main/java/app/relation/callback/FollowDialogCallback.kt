/*
 * Converts the PopupInfo a dialog reports into a FollowUtils.DialogResult for the lambda given at
 * construction.
 */
package app.relation.callback

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.util.FollowUtils

/**
 * 关注弹窗回调
 */
class FollowDialogCallback(private val callback: (FollowUtils.DialogResult) -> Unit) : DialogCallback<Any>() {
  override fun onResult(dialogCallBackEntity: PopupInfo) { if (PatchProxy.proxy(arrayOf<Any>(dialogCallBackEntity), this, changeQuickRedirect, false, 17927, arrayOf<Class<*>>(PopupInfo::class.java), Void.TYPE).isSupported) return
    // Code 1002 gives CONFIRM and any other code gives CANCEL. If a patch handles onResult, the
    // lambda is not called at all.
    if (dialogCallBackEntity.code == 1002) {
      callback(FollowUtils.DialogResult.CONFIRM)
    } else {
      callback(FollowUtils.DialogResult.CANCEL)
    }
  }

  companion object {
    /**
     * 热更新资源重定向参数
     *
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
