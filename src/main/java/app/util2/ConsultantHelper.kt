/*
 * Fetches the consultant configuration over the network and opens the matching consultant link.
 * jumpContactConsultant enqueues the request with a ConsultantCallback, which picks one
 * ConsultantVo by the type's ordinal, may toast its tip text, and passes it to
 * openConsultantInternal to open its jumpUrl.
 */
package app.util2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import im.api.ChatMessageApi
import com.ralsavex.zennolio.common.config.ConsultantConfigVo
import com.ralsavex.zennolio.common.config.ConsultantType
import com.ralsavex.zennolio.common.config.ConsultantVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import kotlinx.coroutines.launch

object ConsultantHelper {

    fun jumpContactConsultant(context: FragmentActivity?, consultantType: ConsultantType) {
        // A null or dead activity returns before any request is sent, so the callback is only
        // built with a usable activity.
        if (ServiceRegistry.appInfo.isActivityDead(context) || context == null) {
            return
        }
        ZZCallHolder.redirectConfig.create(ChatMessageApi::class.java)
            .getConsultantConfig().enqueue(
                ConsultantCallback(
                    context,
                    consultantType
                )
            )
    }

    class ConsultantCallback(
        private val activity: FragmentActivity,
        private val type: ConsultantType
    ) : ZZCallback<ConsultantConfigVo?>(activity) {
        override fun onFail(respCode: Int, errMsg: String?) {
            CommonUtils.showToastMessage(errMsg)
        }

        override fun onError(throwable: Throwable) {
            CommonUtils.showErrorToast()
        }

        override fun onSuccess(o: ConsultantConfigVo?) {
            // Ordinals 0, 1 and 2 select default, im and leadsPublishSell; a null response or a
            // missing entry ends in the silent return below.
            val vo: ConsultantVo? = when (type.ordinal) {
                0 -> o?.default
                1 -> o?.im
                2 -> o?.leadsPublishSell
                else -> throw NoWhenBranchMatchedException()
            }
            if (vo == null) {
                return
            }
            if (vo.tipText.isNullOrBlank()) {
                openConsultantInternal(activity, vo)
            } else {
                // The coroutine is bound to the activity's lifecycle, so the toast and the open
                // are dropped if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    // Show the tip first, then open the consultant page
                    CommonUtils.showToastMessage(vo.tipText)
                    openConsultantInternal(activity, vo)
                }
            }
        }

    }

    internal fun openConsultantInternal(activity: FragmentActivity, vo: ConsultantVo) {
        // If the URI cannot be opened, the lambda shows a failure toast instead.
        CommonUtils.openUri(activity, vo.jumpUrl) {
            CommonUtils.showToastMessage("联系人工失败")
        }
    }

}
