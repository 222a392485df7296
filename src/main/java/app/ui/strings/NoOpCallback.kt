package app.ui.strings

import com.tencent.imsdk.v2.V2TIMCallback

/** IM call result nobody waits for (status subscription and unsubscription): both outcomes are ignored. */
class NoOpCallback : V2TIMCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }
}
