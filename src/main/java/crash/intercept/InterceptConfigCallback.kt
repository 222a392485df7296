/*
 * Receives the intercept config list from a network call and replaces the contents of
 * CrashInterceptManager.interceptConfigs with it. A successful response with a null body leaves
 * the list empty, so no crash is intercepted afterwards. A failure or an error leaves the current
 * list unchanged.
 */
package crash.intercept

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.crash.vo.CrashInterceptConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 崩溃配置回调接口实现类
 */
class InterceptConfigCallback : ZZCallback<List<CrashInterceptConfigVo>>() {
    override fun onSuccess(result: List<CrashInterceptConfigVo>?) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 14539, arrayOf(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Clearing before adding means the list holds only the latest result, with nothing carried
        // over from earlier responses.
        CrashInterceptManager.interceptConfigs.run {
            clear()
            if (result != null) {
                addAll(result)
            }
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 14540, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
