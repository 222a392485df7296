/*
 * Carries the data of one click: sort name, jump target, ids, extra key-value pairs, an optional
 * click callback and a result action. The constructor trims the sort name, toString prints every
 * field, and Builder sets only the sort name and extras.
 */
package com.ralsavex.zpm

import android.view.View

class ClickCommonParams(
    sortName: String? = null,
    val jumpUrl: String? = null,
    val jumpPageQuery: String? = null,
    val infoId: String? = null,
    val postId: String? = null,
    val firsttab: String? = null,
    val extraCustomParams: Map<String, String>? = null,
    val onClick: ((View) -> Unit)? = null,
    val execution: ResultExecution? = null
) {

    /**
     * Each constant carries its lowercase string in value.
     */
    enum class ResultExecution(val value: String) { COLLECT("collect"), SHARE("share"), MESSAGE("message"), ADD_TO_CART("addtocart"), BUY("buy"), PAY("pay") }

    var sortName:String? = null

    init {
        // sortName is cut to at most 20 characters
        this.sortName = sortName?.let {
            // For example, a 25-character name keeps its first 20 characters, and null stays null.
            if (it.length > 20) {
                it.substring(0, 20)
            } else {
                it
            }
        }
    }

    override fun toString(): String {
        return "clickCommonParams{" +
                "sortName:" + sortName +
                ", jumpUrl:" + jumpUrl +
                ", jumpPageQuery:" + jumpPageQuery +
                ", infoId:" + infoId +
                ", postId:" + postId +
                ",firsttab:" + firsttab +
                ", extraCustomParams:" + extraCustomParams +
                ", onClick:" + onClick +
                ", execution:" + execution +
                '}'
    }

    class Builder() {
        var sortName: String? = null
        var extraCustomParams: Map<String, String>? = null

        /**
         * Every other field, onClick included, is left null.
         */
        fun build(): ClickCommonParams =
            ClickCommonParams(sortName = sortName, onClick = null, extraCustomParams = extraCustomParams)
    }

}
