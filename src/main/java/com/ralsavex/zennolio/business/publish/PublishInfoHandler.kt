/*
 * A function object that forwards each non-null PublishInfoVo to the fragment's ensureDada.
 */
package com.ralsavex.zennolio.business.publish

import com.ralsavex.zennolio.business.publish.vo.PublishInfoVo

/**
 * 数据处理回调
 */
class PublishInfoHandler(
    private val fragment: PublishFragment,
) : (PublishInfoVo) -> Unit {
    override fun invoke(vo: PublishInfoVo) {
        fragment.ensureDada(vo)
    }
}
