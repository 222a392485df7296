/*
 * Same shape as the push callback but for web launches: onFinish is empty and onFail logs the
 * error code and bus.
 */
package app.route.launch

import app.router.RouteCallback
import app.log.Logger2
import com.ralsavex.zzrouter.vo.RouteBus

class WebLaunchCallback : RouteCallback {
    override fun onFinish(routeBus: RouteBus) {
    }

    override fun onFail(routeBus: RouteBus, errCode: Int) {
        Logger2.write(30, "[DoAppLaunchUtils] webLaunch fail, errCode=$errCode $routeBus")
    }
}
