/*
 * Carries a dialog's type, title, message and optional throwable across an Intent as a Parcelable.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. getErrorMessage tells whether the values can
 * be shown.
 */
package com.ralsavex.module.warningdialog

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DialogData(val type: Int,
                          val title: String?,
                          val msg: String?,
                          val throwable: Throwable?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DialogData> {
        // Robust hot-patch redirect slot
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Rebuilds an instance through the Parcel constructor unless patched.
         */
        override fun createFromParcel(source: Parcel): DialogData {
            val result = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 25244,
                    arrayOf<Class<*>>(Parcel::class.java), DialogData::class.java)
            if (result.isSupported) {
                return result.result as DialogData
            }
            return DialogData(source)
        }

        override fun newArray(size: Int): Array<DialogData?> {
            val result = PatchProxy.proxy(arrayOf<Any?>(java.lang.Integer.valueOf(size)), this, changeQuickRedirect, false, 25246,
                    arrayOf<Class<*>>(Int::class.java), Array<Any>::class.java)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as Array<DialogData?>
            }
            // Every slot starts null, as Parcelable.Creator expects.
            return Array<DialogData?>(size) { null }
        }
    }

    /**
     * Reads mirror writeToParcel's order: int, string, string, serializable; changing one side
     * shifts all later fields. A missing or non-Throwable value becomes null through as?.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readSerializable() as? Throwable
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, Integer.valueOf(flags)), this, changeQuickRedirect, false, 25243,
                arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        with(dest) {
            writeInt(this@DialogData.type)
            writeString(this@DialogData.title)
            writeString(this@DialogData.msg)
            // Throwable is Serializable, so it is written with its stack trace; null is allowed.
            writeSerializable(this@DialogData.throwable)
        }
    }

    /**
     * Why this data cannot be shown, or null when it can: the type must be one the dialog knows
     * (1 throw, 2 print stack, 3 acknowledge), the first two need a throwable, and a title is
     * required.
     */
    fun getErrorMessage(): String? = when {
        // The first failing check wins: type 5 reports the type even with no title; type 2 without
        // a throwable reports that; type 3 with title "" reports the title.
        type !in 1..3 -> "type只能是1、2、3，当前为$type"
        (type == 1 || type == 2) && throwable == null -> "type为$type 时throwable不能为空"
        title.isNullOrEmpty() -> "title不能为空"
        else -> null
    }

    override fun toString(): String {
        // Unpatched output looks like DialogData(type=3, title=T, msg=null, throwable=null).
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25242, emptyArray<Class<*>>(),
                String::class.java)
        return if (result.isSupported) {
            result.result as String
        } else StringBuilder("DialogData(type=")
                .append(type).append(", title=").append(title).append(", msg=").append(msg).append(", throwable=")
                .append(throwable)
                .append(')')
                .toString()
    }
}
