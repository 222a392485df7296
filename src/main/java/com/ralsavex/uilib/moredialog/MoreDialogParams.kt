/*
 * Bundles the options for a more dialog into one Parcelable value that can pass between Android
 * components; every constructor field defaults to null or false.
 */
package com.ralsavex.uilib.moredialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only primary-constructor properties are parceled and compared, so channelItems comes back null
 * after unparceling and is ignored by equals, hashCode and copy.
 */
@Parcelize
data class MoreDialogParams(
    val moreDialogVo: MoreDialogVo? = null,
    val zpmPageId: String? = null,
    val extend: String? = null,
    val custom: String? = null,
    val showChannelSection: Boolean = false,
    val tabId: String? = null,
    val clickItem: String? = null,
    val keywordExtParam: String? = null,
    val keyword: String? = null,
    val isDebug: Boolean = false,
    val uid: String? = null,
    val abTest: String? = null
) : Parcelable {
  // Not part of the parcel; set after construction.
  var channelItems: List<ChannelItemConfig>? = null
}
