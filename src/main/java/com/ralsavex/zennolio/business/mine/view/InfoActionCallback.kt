/*
 * Turns the certification dialog's action codes into listener calls: 1001 calls the secondary
 * action and 1002 calls the primary action. Other codes do nothing.
 */
package com.ralsavex.zennolio.business.mine.view

// 认证弹窗按钮回调，按弹窗返回的操作码分发
class InfoActionCallback(private val view: MinePersonalInfoView) : (Int) -> Unit {
    override fun invoke(actionCode: Int) {
        when (actionCode) {
            1001 -> view.actionListener?.onSecondaryAction()
            1002 -> view.actionListener?.onPrimaryAction()
        }
    }
}
