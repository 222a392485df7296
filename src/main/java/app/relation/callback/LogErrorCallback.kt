/*
 * A network callback that only prints the stack trace of transport errors. Successful and failed
 * responses are ignored.
 */
package app.relation.callback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

class LogErrorCallback : ZZCallback<Any>() {
  override fun onError(throwable: Throwable) {
    if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 17882, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) return
    // The error goes only to the standard error stream. The user sees no message.
    throwable.printStackTrace()
  }

  override fun onSuccess(data: Any?) { }

  override fun onFail(respCode: Int, errMsg: String?) { }

  companion object {
    /**
     * 热更新资源重定向参数
     *
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
