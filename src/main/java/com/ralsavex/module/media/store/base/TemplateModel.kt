/*
 * Holds one template's data (ids, image and jump URLs, text, a picked picture with its hash, flags
 * and nested sample and tip models) and moves it through Android Parcels. writeToParcel writes the
 * sixteen fields in constructor order, and the Parcel constructor, reached through CREATOR and
 * TemplateModelCreator, reads them back in that same order, so both lists must change together.
 * Every method except describeContents and the Parcel constructor first passes its arguments and a
 * fixed id to PatchProxy with the companion's changeQuickRedirect, and returns early when the
 * result reports isSupported. equals, hashCode and toString each cover all sixteen fields.
 */
package com.ralsavex.module.media.store.base

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Most fields are var, so an instance kept in a HashSet or used as a map key changes its hash when
 * reset or a setter runs.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class TemplateModel constructor(
    var templateId: String?,
    var templateImgUrl: String?,
    var demoImgUrl: String?,
    var demoJumpUrl: String?,
    var text: String?,
    var realPic: String?,
    var imageMD5: String?,
    var defaultPhotoPic: String?,
    var autoAdd: Boolean?,
    var autoAddName: String?,
    var reminderText: String?,
    var autoPopUpJumpUrl: String?,
    var sample: SampleModel?,
    var tip: TipModel?,
    val autoEnterBoxSelection: Boolean?,
    val boxSelectionTipMessage: String?
) : Parcelable {
    /**
     * Clears the picked picture and its hash and, only when autoAddName is non-null and non-empty,
     * puts it back into text; with autoAddName null or "", text keeps whatever it held.
     */
    fun reset() {
        // When PatchProxy reports the call as supported, none of the reset steps below run.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21042, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        realPic = null
        imageMD5 = null
        if (!autoAddName.isNullOrEmpty()) {
            text = autoAddName
        }
    }

    /**
     * Reads must mirror writeToParcel field for field; one read out of place shifts every later
     * field onto the wrong property. The `as? Boolean` casts give null when null was written,
     * matching the nullable Boolean properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SampleModel::class.java.classLoader),
        parcel.readParcelable(TipModel::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    /**
     * The nullable Booleans go through writeValue, not a primitive write, so null survives the
     * round trip; writeParcelable also records a null sample or tip, which readParcelable returns
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 21041, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        parcel.writeString(templateId)
        parcel.writeString(templateImgUrl)
        parcel.writeString(demoImgUrl)
        parcel.writeString(demoJumpUrl)
        parcel.writeString(text)
        parcel.writeString(realPic)
        parcel.writeString(imageMD5)
        parcel.writeString(defaultPhotoPic)
        parcel.writeValue(autoAdd)
        parcel.writeString(autoAddName)
        parcel.writeString(reminderText)
        parcel.writeString(autoPopUpJumpUrl)
        parcel.writeParcelable(sample, flags)
        parcel.writeParcelable(tip, flags)
        parcel.writeValue(autoEnterBoxSelection)
        parcel.writeString(boxSelectionTipMessage)
    }

    /**
     * Zero declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A patch result, when supported, decides equality; otherwise two models are equal only if all
     * sixteen fields match, with nested models compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 21047, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is TemplateModel) return false
        if (templateId != other.templateId) return false
        if (templateImgUrl != other.templateImgUrl) return false
        if (demoImgUrl != other.demoImgUrl) return false
        if (demoJumpUrl != other.demoJumpUrl) return false
        if (text != other.text) return false
        if (realPic != other.realPic) return false
        if (imageMD5 != other.imageMD5) return false
        if (defaultPhotoPic != other.defaultPhotoPic) return false
        if (autoAdd != other.autoAdd) return false
        if (autoAddName != other.autoAddName) return false
        if (reminderText != other.reminderText) return false
        if (autoPopUpJumpUrl != other.autoPopUpJumpUrl) return false
        if (sample != other.sample) return false
        if (tip != other.tip) return false
        if (autoEnterBoxSelection != other.autoEnterBoxSelection) return false
        if (boxSelectionTipMessage != other.boxSelectionTipMessage) return false
        return true
    }

    /**
     * Folds the fields in constructor order as result = 31 * result + fieldHash, counting null as
     * 0, so a model whose fields are all null hashes to 0; overflow simply wraps around in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21046, arrayOf<Class<*>>(), Int::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = templateId?.hashCode() ?: 0
        result = 31 * result + (templateImgUrl?.hashCode() ?: 0)
        result = 31 * result + (demoImgUrl?.hashCode() ?: 0)
        result = 31 * result + (demoJumpUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (realPic?.hashCode() ?: 0)
        result = 31 * result + (imageMD5?.hashCode() ?: 0)
        result = 31 * result + (defaultPhotoPic?.hashCode() ?: 0)
        result = 31 * result + (autoAdd?.hashCode() ?: 0)
        result = 31 * result + (autoAddName?.hashCode() ?: 0)
        result = 31 * result + (reminderText?.hashCode() ?: 0)
        result = 31 * result + (autoPopUpJumpUrl?.hashCode() ?: 0)
        result = 31 * result + (sample?.hashCode() ?: 0)
        result = 31 * result + (tip?.hashCode() ?: 0)
        result = 31 * result + (autoEnterBoxSelection?.hashCode() ?: 0)
        result = 31 * result + (boxSelectionTipMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, so the text shows the image URLs and the imageMD5 value as they are.
     */
    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21045, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "TemplateModel(templateId=$templateId, templateImgUrl=$templateImgUrl, demoImgUrl=$demoImgUrl, demoJumpUrl=$demoJumpUrl, text=$text, realPic=$realPic, imageMD5=$imageMD5, defaultPhotoPic=$defaultPhotoPic, autoAdd=$autoAdd, autoAddName=$autoAddName, reminderText=$reminderText, autoPopUpJumpUrl=$autoPopUpJumpUrl, sample=$sample, tip=$tip, autoEnterBoxSelection=$autoEnterBoxSelection, boxSelectionTipMessage=$boxSelectionTipMessage)"
    }

    /**
     * Builds models from Parcels for the Android framework; it consults its own
     * changeQuickRedirect, not the one in the model's companion.
     */
    class TemplateModelCreator : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(parcel: Parcel): TemplateModel {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 21048, arrayOf<Class<*>>(Parcel::class.java), TemplateModel::class.java)
            if (result.isSupported) {
                return result.result as TemplateModel
            }
            return TemplateModel(parcel)
        }

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<TemplateModel?> {
            // Without a supported patch result, returns an array of the requested size with every
            // slot null.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(size), this, changeQuickRedirect, false, 21050, arrayOf<Class<*>>(Int::class.java), Array<Any>::class.java)
            if (result.isSupported) {
                return result.result as Array<TemplateModel?>
            }
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * changeQuickRedirect is a mutable static shared by all instances; while it is null each proxy
     * call gets no redirect to use.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR = TemplateModelCreator()
    }
}
