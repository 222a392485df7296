/*
 * Shows a toast saying the upload succeeded, whatever value it receives. A Robust patch that
 * handles the call suppresses the toast.
 */
package com.ralsavex.zennolio.business.selling

import app.relation.callback.ToastUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UploadSuccessCallback : (Any) -> Unit {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(p1: Any) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 10889, arrayOf(Any::class.java), Void.TYPE).isSupported) return
        ToastUtils.show("上传成功")
    }
}
