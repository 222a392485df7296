package com.ralsavex.zennolio.glory

import androidx.annotation.Keep

import app.callback.DataItem

/**
 * @property list List<GloryItemVo>
 */
@Keep
data class GloryVo (var list:List<GloryItemVo>? = null) : DataItem
