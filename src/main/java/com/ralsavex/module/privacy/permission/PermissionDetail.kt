/*
 * Describes one permission with a display name, settings text and optional group, on top of
 * PermissionInfo2, and can be passed through a Parcel. writeToParcel writes five strings in a
 * fixed order, and createFromParcel reads them back in that same order, so the two must change
 * together. toString gives a readable line for logs and leaves out group.
 */
package com.ralsavex.module.privacy.permission

import android.os.Parcel
import android.os.Parcelable
import app.permission.request.PermissionInfo2
import app.analytics.appendStringAndChar
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class PermissionDetail(
    val name: String,
    permission: String,
    val settingDesc: String,
    description: String,
    val group: String?
) : PermissionInfo2(permission, description), Parcelable {
    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Parcel looks for
     * when it rebuilds this type.
     */
    companion object CREATOR : Parcelable.Creator<PermissionDetail> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): PermissionDetail {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 22740,
                arrayOf<Class<*>>(Parcel::class.java), PermissionDetail::class.java
            )
            if (result.isSupported) {
                return result.result
                        as PermissionDetail
            }
            // Reads name, permission, settingDesc, description and group in that order. A null
            // string becomes "" for the first four fields, while group may stay null.
            return PermissionDetail(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PermissionDetail?> {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(size), this, changeQuickRedirect,
                false, 22742, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Array<Any>::class.java
            )
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as Array<PermissionDetail?>
            }
            // Returns a null-filled array of the requested size.
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this, changeQuickRedirect, false, 22739, arrayOf<Class<*>>(), String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Builds name='…' permission='…' settingDesc='…' description='…'; group is not included.
        return appendStringAndChar(
            newBuilderFromString("name='").append(name).append("' permission='")
                .append(permission)
                .append("' settingDesc='").append(settingDesc).append("' description='"), description, '\''
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 22738,
                arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE
            )
                .isSupported
        ) {
            return
        }
        // This order must match the reads in createFromParcel; group is written even when it is
        // null.
        dest.writeString(name)
        dest.writeString(permission)
        dest.writeString(settingDesc)
        dest.writeString(description)
        dest.writeString(group)
    }
}
