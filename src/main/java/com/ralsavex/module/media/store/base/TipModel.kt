/*
 * Holds a tip's text plus background and text color strings, and lets it pass through Android
 * Parcels. The secondary constructor reads three strings in the same order that writeToParcel
 * writes them, and CREATOR builds instances through that constructor. equals, hashCode and
 * toString all use the same three fields.
 */
package com.ralsavex.module.media.store.base

import android.os.Parcel
import android.os.Parcelable

/**
 * 信息展示
 */
data class TipModel(
    /**
     * 主要信息
     */
    val text: String?,
    /**
     * 背景颜色
     */
    val bgColor: String?,
    /**
     * 主要信息 字体颜色
     */
    val textColor: String?,
) : Parcelable {

    /**
     * A tip is worth showing only when it has text.
     */
    val isValid: Boolean
        get() = !text.isNullOrEmpty()

    /**
     * Reads text, bgColor and textColor in that order. This must match writeToParcel exactly, or
     * values will land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TipModel> {
            override fun createFromParcel(parcel: Parcel): TipModel {
                return TipModel(parcel)
            }

            override fun newArray(size: Int): Array<TipModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TipModel) return false

        if (text != other.text) return false
        if (bgColor != other.bgColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each field is folded in with factor 31. Two tips that are
        // equal by equals therefore always get the same hash.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TipModel(text=" + text + ", bgColor=" + bgColor + ", textColor=" + textColor + ')'
    }
}
