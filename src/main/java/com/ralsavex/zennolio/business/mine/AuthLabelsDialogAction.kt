/*
 * Shows the authentication label bottom dialog for the mine page once the gate has let the data
 * through. It first clears the fragment's loading state. For non-null data, it then either shows
 * an error toast when both the authenticated and unauthenticated label lists are empty, or opens a
 * bottom dialog tagged "mine_bottom_dialog_auth". That dialog holds the constructor's data and the
 * personal info view's auth uid. Dialog events pass through AuthDialogListener into an
 * AuthDataListener that wraps MineFragmentInitDataClosure6x1x1.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.business.mine.view.AuthDataListener
import com.ralsavex.zennolio.business.mine.vo.AuthFraternityAuthLabelVo
import lib.common.club.business.mine.auth.AuthDialogListener
import shared.sdk.util.global.holder.AppUtilsHolder
import lib.common.widget.dialog.builder.BottomDialogBuilder
import lib.common.widget.dialog.model.DialogData
import lib.common.widget.dialog.model.DialogOptions
import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

/**
 * 认证标签信息 - 展示
 *
 */
internal class AuthLabelsDialogAction(
    private val fragment: MineFragment,
    private val data: AuthFraternityAuthLabelVo?,
) : (AuthFraternityAuthLabelVo) -> Unit {

    /**
     * 校验通过后执行操作
     */
    override fun invoke(vo: AuthFraternityAuthLabelVo) {

        // 取消loading弹窗
        fragment.setLoading(false)

        val view: MinePersonalInfoView = fragment.personalInfoView

        val listener = MineFragmentInitDataClosure6x1x1(fragment)

        // When data is null, no toast and no dialog appear; only the loading state has been
        // cleared.
        if (data != null) {
            // 如果认证标签为空，则提示
            if (AppUtilsHolder.lists.isEmpty(data.authenticatedLabels) &&
                AppUtilsHolder.lists.isEmpty(data.unAuthenticatedLabels)
            ) {
                // The dialog is skipped only when both lists are empty; one non-empty list is
                // enough to open it.
                ToastBuilder.make(
                    "该用户未设置认证标签，无法认证", ToastStyle.ERROR
                ).show()
            } else {
                // 如果获取到标签，显示认证标签页面

                // 展示标签列表
                val manager =
                    (AppUtilsHolder.activities.currentActivity() as BaseActivity).supportFragmentManager
                val authUid: String = view.authUid
                // 监听器
                val dataListener = AuthDataListener(listener)
                // 弹窗
                BottomDialogBuilder.create<AuthFraternityAuthLabelVo>()
                    // 设置标识
                    .setTag("mine_bottom_dialog_auth").setData(
                        DialogData<AuthFraternityAuthLabelVo>().apply {
                            // The qualified this reads the class's constructor data, because a
                            // bare data inside apply would resolve to the DialogData's own
                            // property.
                            this.data = this@AuthLabelsDialogAction.data
                            this.uid = authUid
                        }).setOptions(DialogOptions().apply {
                        this.type = 1
                        this.enabled = true
                    }).setListener(AuthDialogListener(dataListener)).show(manager)
            }
        }
    }
}
