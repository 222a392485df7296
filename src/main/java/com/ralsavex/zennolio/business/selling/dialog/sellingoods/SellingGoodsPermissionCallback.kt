/*
 * Reacts to the permission result for selling. A denial fires the fragment's action listener and
 * closes the fragment. A grant opens a two-button confirmation dialog as a child of the fragment.
 * The grant path reads the remaining collection time from a TextView in the host activity. A
 * non-empty, visible time with clue state "100" opens the time warning, stored in mDialog2 and
 * wired to SellingGoodsTimeConfirmCallback. Every other case opens the price prompt, stored in
 * mDialog and wired to SellingGoodsPriceConfirmCallback. Both callbacks receive first and second
 * unchanged.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import android.view.View
import android.widget.TextView
import com.ralsavex.zennolio.R
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogLauncher

class SellingGoodsPermissionCallback(private val fragment: SellingGoodsDialogFragment,
                                     private val price: String, private val first: String, private val second: String) : DefaultPermissionResultListener() {

    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        fragment.mOnActionListener?.invoke()
        fragment.dismiss()
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The view is looked up on the activity, not the fragment, so the result is null when the
        // activity layout lacks it, and time then stays empty.
        val tvTitleTime = fragment.requireActivity().findViewById<TextView>(R.id.tv_title_time)
        var time = ""
        if (tvTitleTime != null && tvTitleTime.visibility == View.VISIBLE) {
            val charSequence = tvTitleTime.text
            if (charSequence != null && charSequence.isNotEmpty()) {
                time = tvTitleTime.text.toString()
            }
        }
        // For example, clueState "100" with the view showing "02:10:00" takes the warning branch,
        // while clueState "100" with a hidden view takes the price branch.
        if (fragment.clueState == "100" && time.isNotEmpty()) {
            // 线索状态为100且仍有剩余收集时间时，额外提示卖出会立即结束报价
            val dialogLauncher = DialogLauncher.create()
            dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType"
            val dialogArgs = DialogArgs<Any?>()
            dialogArgs.content = "你的剩余收集时间 还有${time}，现在卖给ta就会立即结束报价，请确认，要现在决定吗"
            dialogArgs.buttons = arrayOf("再想想", "卖给TA")
            dialogLauncher.dialogData = dialogArgs
            val layoutConfig = DialogLayoutConfig()
            layoutConfig.gravity = 0
            dialogLauncher.config = layoutConfig
            dialogLauncher.callback = SellingGoodsTimeConfirmCallback(fragment, first, second)
            fragment.mDialog2 = dialogLauncher.show(fragment.childFragmentManager)
        } else {
            val dialogLauncher = DialogLauncher.create()
            dialogLauncher.tag = "HunterTitleContentLeftAndRightTwoBtnType"
            val dialogArgs = DialogArgs<Any?>()
            dialogArgs.content = "是否以¥${price}跟TA成交？"
            dialogArgs.buttons = arrayOf("取消", "确认")
            dialogLauncher.dialogData = dialogArgs
            val layoutConfig = DialogLayoutConfig()
            layoutConfig.gravity = 0
            dialogLauncher.config = layoutConfig
            dialogLauncher.callback = SellingGoodsPriceConfirmCallback(fragment, first, second)
            fragment.mDialog = dialogLauncher.show(fragment.childFragmentManager)
        }
    }
}
