/*
 * Describes one glory entry that Gson reads by reflection, which is why @Keep preserves it. All
 * fields are nullable, and name accepts either "name" or "labelName".
 */
package com.ralsavex.zennolio.glory

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.callback.DataItem

@Keep
data class GloryItemVo(val id: String?,
                       @SerializedName(value = "name", alternate = ["labelName"]) val name: String?,
                       val icon: String?,
                       val img: String?,
                       val gif: String?,
                       val desc: String?,
                       val sceneCode: Int?) : DataItem
