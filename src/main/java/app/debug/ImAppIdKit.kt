/*
 * Debug switch for whether the IM release app id is used. Its state is stored in SwitchConfig
 * under key_im_release_app_id and cached in the companion. The panel shows the switch position
 * through isStandalone, and each toggle through onVisibleChanged writes both the cache and the
 * stored value.
 */
package app.debug

import android.app.Application
import android.content.Context
import app.welsatix.activity.SwitchConfig
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import app.log.Logger2
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    group = RootKitGroup::class,
    type = KitType.SWITCH,
    name = "IM-线上AppId",
    sortNum = 4
)
class ImAppIdKit : WelsaTixItem() {
    companion object ImAppIdHolder {
        /**
         * Null means not yet loaded; the first isReleaseAppId call fills it from storage,
         * defaulting to false.
         */
        private var releaseAppId: Boolean? = null

        private val TAG = ImAppIdKit::class.simpleName

        fun isReleaseAppId(): Boolean {
            releaseAppId ?: kotlin.run {
                releaseAppId = SwitchConfig.getBoolean("key_im_release_app_id", false)
            }
            // Comparing with true turns the nullable cache into a plain Boolean.
            return releaseAppId == true
        }
    }

    override fun onStart(context: Context?) {

    }

    override fun onAppCreate(application: Application?) {
        Logger2.log(20, "${TAG} onAppInit: ${isReleaseAppId()}")
    }

    override fun isStandalone(): Boolean = isReleaseAppId()

    override fun onVisibleChanged(context: Context?, standalone: Boolean) {
        Logger2.log(20, "${TAG} onSwitchChanged: $standalone")

        // Setting the cache as well as storage keeps isReleaseAppId in step without reloading.
        releaseAppId = standalone
        SwitchConfig.putBoolean("key_im_release_app_id", standalone)
        CommonUtils.showToastAlt("")
    }
}
