package app.launch

import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.appstart.ActivityLaunchViewModel

class LaunchState {
    @JvmField
    var prefs: SharedPreferences = ZPMManager.application()
        .getSharedPreferences("zpm", 0)

    @JvmField
    var firstTime: Boolean = prefs.getBoolean("firstTime", true)

    @JvmField
    var lastLaunchTime: Long = 0

    @JvmField
    var extras: Map<String, String>? = null

    @JvmField
    val splashDelayMillis = 500L

    fun getLaunchViewModel(context: ViewModelStoreOwner): ActivityLaunchViewModel {
        // The provider is scoped to the given owner, so repeated calls with the same owner return
        // the same ViewModel instance.
        return ViewModelProvider(context).get(ActivityLaunchViewModel::class.java)
    }

    // 空实现，不做任何处理
    fun log(string: String) {
    }
}
