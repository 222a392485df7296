/*
 * Lists three handler states, PREVIEW, SUCCESS and DONE, with a nullable static patch hook.
 */
package com.ralsavex.uilib.zxing.decoding

import com.meituan.robust.ChangeQuickRedirect

enum class MLKitCaptureActivityHandlerState {

    PREVIEW,

    SUCCESS,

    DONE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
