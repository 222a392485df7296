/*
 * Records launch statistics each time the app enters the foreground. trace fills a map with launch
 * type, first-launch flag, landing page and ViewModel launch data, persists the first-launch flag,
 * then starts a main-thread coroutine. traceForPushAndWebStart only acts after trace has stored
 * that map, and rewrites it for a newer foreground page.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.appstart.ActivityLaunchViewModel
import com.ralsavex.zpm.appstart.trace
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LaunchState {
    @JvmField
    var prefs: SharedPreferences = ZPMManager.getApplication()
        .getSharedPreferences("zpm", Context.MODE_PRIVATE)

    @JvmField
    var firstTime: Boolean = prefs.getBoolean("firstTime", true)

    @JvmField
    var lastLaunchTime: Long = 0

    @JvmField
    var extras: Map<String, String>? = null

    @JvmField
    val splashDelayMillis = 500L

    fun getLaunchViewModel(context: ViewModelStoreOwner): ActivityLaunchViewModel {
        return ViewModelProvider(context).get(ActivityLaunchViewModel::class.java)
    }

    /**
     * 应用切到前台时的启动统计：记下启动类型（冷/热）、是否首次启动、落地页及其启动参数，
     * 延迟 [splashDelayMillis] 后在主线程上报一次 AppStart（见 appstart/AppStartTrace.kt）。
     */
    fun trace(activity: Activity, coldLaunch: Boolean) {
        lastLaunchTime = SystemClock.elapsedRealtime()
        val params = LinkedHashMap<String, String>()
        params["launchtype"] = if (coldLaunch) "cold" else "hot"
        params["isfirst"] = if (firstTime) "1" else "0"
        params["page"] = activity.javaClass.name
        putLaunchParams(activity, params)
        extras = params
        if (firstTime) {
            firstTime = false
            prefs.edit().putBoolean("firstTime", false).apply()
        }
        // Calls the imported trace extension on this instance in a coroutine on the main
        // dispatcher, after extras has already been set.
        MainScope().launch { this@LaunchState.trace() }
    }

    /**
     * push、H5 拉起应用时，前台已有页面：若启动统计尚未上报，补上此页面的落地页和启动参数。
     */
    fun traceForPushAndWebStart(activity: Activity) {
        // Returns early until trace has stored extras; the copy keeps the earlier launchtype and
        // isfirst while page and ViewModel data are overwritten.
        val pending = extras ?: return
        val params = LinkedHashMap(pending)
        params["page"] = activity.javaClass.name
        putLaunchParams(activity, params)
        extras = params
    }

    private fun putLaunchParams(activity: Activity, params: MutableMap<String, String>) {
        // Activities that are not ViewModelStoreOwners add nothing; otherwise the ViewModel's
        // params merge first, refcontent and from can replace them, and a from of 0 is left out.
        val owner = activity as? ViewModelStoreOwner ?: return
        val viewModel = getLaunchViewModel(owner)
        viewModel.params?.let { params.putAll(it) }
        viewModel.refcontent?.let { params["refcontent"] = it }
        if (viewModel.from != 0) {
            params["from"] = viewModel.from.toString()
        }
    }

    // 空实现，不做任何处理
    fun log(string: String) {
    }
}
