package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * Body of the reshoot-picture upload: the clue it belongs to and the uploaded image urls.
 */
@Keep
data class ReshootRequestVo(
    val clueId: String,
    val imgList: List<String>
)
