/*
 * Sealed parcelable payloads for whitelist extensions, each subclass fixing its type string.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
sealed class WhiteListExtendVO private constructor(val type: String, open val json: String? = null) : Parcelable {

    /**
     * Passes only the type string, so json keeps its null default and infoId stays separate.
     */
    @Keep
    @Parcelize
    data class Kaquan(val infoId: String) : WhiteListExtendVO("kaquan")

    @Keep
    @Parcelize
    data class NavigateForward(override val json: String) : WhiteListExtendVO("navigateForward", json)
}
