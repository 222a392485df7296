/*
 * Wraps a nullable list of picture strings, which stays null unless supplied.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class PictureListVo(val pictureList: List<String>?=null)
