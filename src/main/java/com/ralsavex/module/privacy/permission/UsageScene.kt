/*
 * Names the context a permission is used in, with an id that RequestPermissionAction passes to
 * PermissionManager and a display name. It can be sent through a Parcel: writeToParcel writes
 * sceneId then name, and CREATOR reads them back in the same order, turning a null string into "".
 * UNKNOWN is the scene a new RequestParams starts with.
 */
package com.ralsavex.module.privacy.permission

import android.os.Parcel
import android.os.Parcelable
import app.analytics.appendStringAndChar
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class UsageScene(val sceneId: String, val name: String) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val UNKNOWN = UsageScene("unknown", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<UsageScene> {
            override fun createFromParcel(parcel: Parcel): UsageScene {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this, changeQuickRedirect, false, 22754, arrayOf<Class<*>>(Parcel::class.java), UsageScene::class.java
                )
                if (result.isSupported) {
                    return result.result as UsageScene
                }
                // Reads sceneId first and name second, mirroring writeToParcel.
                return UsageScene(parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<UsageScene?> {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(size),
                    this, changeQuickRedirect, false, 22756, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Array<Any>::class.java
                )
                if (result.isSupported) {
                    @Suppress("UNCHECKED_CAST")
                    return result.result as Array<UsageScene?>
                }
                // Returns a null-filled array of the requested size.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this, changeQuickRedirect, false, 22753, arrayOf<Class<*>>(), String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Starts with the bare sceneId, followed by name='.
        return appendStringAndChar(newBuilderFromString("").append(sceneId).append(" name='"), name, '\'')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this, changeQuickRedirect, false, 22752, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This order must match the reads in createFromParcel.
        dest.writeString(sceneId)
        dest.writeString(name)
    }
}
