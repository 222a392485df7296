/*
 * Network callback for the bottom tab config. A success publishes the jump URL and tab list to
 * TabConfigStore; failures and errors leave the stored values unchanged.
 */
package main.tabconfig

import com.ralsavex.zennolio.business.main.vo.MainTabConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class TabConfigCallback : ZZCallback<MainTabConfigVo?>() {

    override fun onSuccess(data: MainTabConfigVo?) {
        handleSuccess(data)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }

    override fun onError(throwable: Throwable) {
    }

    private fun handleSuccess(data: MainTabConfigVo?) {
        // Uses setValue, so this must run on the main thread; a null response sets both values to
        // null.
        TabConfigStore.jumpUrlData.value = data?.jumpUrl
        TabConfigStore.tabListData.value = data?.tabBarConfigVOList
    }
}
