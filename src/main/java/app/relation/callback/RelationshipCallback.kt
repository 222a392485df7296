/*
 * A network callback that passes a successful RelationshipVo to the given lambda and shows a toast
 * when the request fails. A transport error shows a toast with a null message. A server failure
 * shows a toast with errMsg and ignores respCode. A null payload ends quietly, with no toast and
 * no lambda call.
 */
package app.relation.callback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.RelationshipVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

class RelationshipCallback(private val callback: (RelationshipVo) -> Unit) : ZZCallback<Any>() {
  override fun onError(throwable: Throwable) { if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 17921, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) return
    CommonUtils.showToastMessage(null)
  }

  override fun onFail(respCode: Int, errMsg: String?) {
    if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 17920, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE).isSupported) return
    CommonUtils.showToastMessage(errMsg)
  }

  override fun onSuccess(data: Any?) { if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 17922, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) return
    // The payload must be a RelationshipVo or null. Any other type makes this cast throw
    // ClassCastException.
    handleSuccess(data as RelationshipVo?)
  }

  private fun handleSuccess(data: RelationshipVo?) { if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 17919, arrayOf<Class<*>>(RelationshipVo::class.java), Void.TYPE).isSupported) return
    // Null data is dropped here, so the lambda only ever receives a non-null value.
    if (data != null) {
      callback.invoke(data)
    }
  }

  companion object {
    /**
     * 热更新资源重定向参数
     *
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
