/*
 * Hooks the crash intercept logic calls to show toasts, open URLs and show boot dialogs.
 */
package crash.intercept2

import com.ralsavex.zennolio.crash.vo.CrashInterceptBootVo

interface CrashInterceptCallback {
    // 展示Toast
    fun showToast(msg: String?)

    // 打开url
    fun openUrl(url: String)

    // 弹出开机弹窗
    fun showBootDialog(bootVo: CrashInterceptBootVo)
}
