/*
 * Turns install data into in-app navigation. parseOpenInstallData reads a jumpUrl field from the
 * JSON payload and passes it to routeToUrl. routeToUrl dispatches it through RouteDispatcher with
 * jump source 32, starting from the current activity when it is alive and from the application
 * context otherwise.
 */
package app.util2

import android.content.Context
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.log.Logger2
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import org.json.JSONObject

object OpenInstallRouter {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * 解析安装数据
   * @param appData 安装数据
   */
  fun parseOpenInstallData(appData: AppData?, error: Error?) {
    Logger2.log(20, "parseData data: $appData error: $error")
    // The error is only logged; a null appData or an empty payload ends here.
    if (appData == null) {
      return
    }
    val data = appData.data
    if (data.isEmpty()) {
      return
    }
    try {
      // optString gives an empty string when the key is absent, which the next check treats as
      // nothing to route; malformed JSON throws and is caught below.
      val jumpUrl: String? = JSONObject(data).optString("jumpUrl")
      if (jumpUrl.isNullOrEmpty()){
        return
      }
      routeToUrl(jumpUrl)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun routeToUrl(jumpUrl: String?) {
    Logger2.log(20, "doRouter jumpUrl: $jumpUrl")
    val appContext = ServiceRegistry.appInfo as ContextResources
    val currentActivity = appContext.getCurrentActivity()
    val context: Context? =
        if (appContext.isActivityDead(currentActivity)) {
          appContext.getAppContext()
        } else {
          currentActivity
        }
    RouteDispatcher.buildBusFromString(jumpUrl)
        .apply { jumpSource = 32 }
        .jumpFromContext(context)
  }
}
