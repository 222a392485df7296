package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 查询主页联系方式的结果
 */
@Keep
class ContactVo
