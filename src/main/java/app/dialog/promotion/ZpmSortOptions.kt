/*
 * Shared ZPMSort constants, each pairing an id with a label.
 */
package app.dialog.promotion

/**
 * ZPMSort 常量定义
 */
object ZpmSortOptions {

    val OPTION_1 = ZPMSort(1, "查看流水")

    val OPTION_2 = ZPMSort(2, "去补拍")

    val OPTION_3 = ZPMSort(3, "不想卖了")
    val OPTION_4 = ZPMSort(4, "确认报价")
    val OPTION_5 = ZPMSort(5, "查看报价")
    val OPTION_6 = ZPMSort(6, "立即拿下")

    /**
     * Same label as OPTION_6 but a different id, so the two are not equal.
     */
    val OPTION_7 = ZPMSort(7, "立即拿下")
    val OPTION_8 = ZPMSort(8, "补拍发送")

    /**
     * No constant uses id 9.
     */
    val OPTION_10 = ZPMSort(10, "查看更多报价")

    val OPTION_11 = ZPMSort(11, "聊一聊")

    val OPTION_12 = ZPMSort(12, "卖给TA")

    val OPTION_13 = ZPMSort(13, "下单")

    /**
     * Ids repeat across suffixed constants, and OPTION_1_B equals OPTION_1_C because id and name
     * both match.
     */
    val OPTION_8_B = ZPMSort(8, "顶部小贴士")

    val OPTION_1_B = ZPMSort(1, "展开按钮")

    val OPTION_2_B = ZPMSort(2, "收起按钮")

    val OPTION_1_C = ZPMSort(1, "展开按钮")

    val OPTION_2_C = ZPMSort(2, "收起按钮")

    val OPTION_3_B = ZPMSort(3, "照片点击")
}
