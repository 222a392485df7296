/*
 * A no-argument callback that builds the fragment's buttons from holderList and then shows the
 * common error tip.
 */
package com.ralsavex.zennolio.business.publish

import com.ralsavex.zennolio.util.CommonUtils

/**
 * 创建列表数据
 */
class PublishButtonListHandler(
    private val fragment: PublishFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.ensureButtonList(fragment.holderList)
        CommonUtils.showErrorTip()
    }
}
