/*
 * Handles the remote config fetch result: success stores the returned config, failure or error
 * clears it, and each path then recomputes the enabled state.
 */
package vellatia.config

import com.ralsavex.zennolio.vellatia.vo.VellatiaConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class VellatiaConfigCallback : ZZCallback<VellatiaConfigVo>() {
    override fun onSuccess(result: VellatiaConfigVo?) {
        VellatiaManager.config = result
        VellatiaManager.updateEnabledByUid()
    }

    /**
     * A cleared config makes updateEnabledByUid turn the feature off.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        VellatiaManager.config = null
        VellatiaManager.updateEnabledByUid()
    }

    override fun onError(throwable: Throwable) {
        VellatiaManager.config = null
        VellatiaManager.updateEnabledByUid()
    }
}
