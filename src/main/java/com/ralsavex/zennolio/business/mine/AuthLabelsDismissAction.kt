package com.ralsavex.zennolio.business.mine

/**
 * 认证标签信息 - 空值
 *
 */
internal class AuthLabelsDismissAction(private val fragment: MineFragment) : () -> Unit {

    /**
     * 校验未通过时执行操作
     */
    override fun invoke() {

        // 取消loading弹窗
        fragment.showLoading(false)
    }
}
