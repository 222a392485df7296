package com.ralsavex.zennolio.business.mine.vo

/**
 * Only 1 and 2 are named here; any other sexCode matches neither.
 */
object SexCode {
    // 通过 sexCode 来判断是男还是女
    const val MALE = 1    // 男
    const val FEMALE = 2  // 女
}
