/*
 * Holds one permission boot instruction: bootType picks among the coded actions below, and the
 * other nullable fields carry the texts and URLs those actions use.
 */
package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

@Keep
data class UserPermissionBootVo(

    val bootType:Int?,

    /**
     * toast msg
     */
    val toastMsg:String?,

    /**
     * jump url for bootType- 2 / 3
     */
    val jumpUrl:String?,

    /**
     * 弹窗弹出底纹标题——在BootType等于5的时候返回数据
     */
    val dialogTitle:String?,

    /**
     * 弹窗弹出底纹文案——在BootType等于5的时候返回数据
     */
    val dialogContent:String?,

    val dialogLeftButton:String?,

    val dialogRightButton:String?,

    val dialogRightButtonJumpUrl:String?

    ) {
    /**
     * Codes 1 to 6 for bootType; jumpUrl pairs with 2 and 3, dialog fields with 5.
     */
    companion object {

        /**
         * Toast
         */
        const val TYPE_TOAST = 1

        /**
         * 路由跳转
         */
        const val TYPE_ROUTER = 2

        /**
         * 路由跳转前Toast
         */
        const val TYPE_TOAST_ROUTER = 3

        /**
         * 进入会员招募
         */
        const val TYPE_MEMBER_JOIN = 4

        /**
         * 弹框
         */
        const val TYPE_DIALOG = 5

        /**
         * 联系CA
         */
        const val TYPE_CONTACT_CONSULTANT = 6

    }
}
