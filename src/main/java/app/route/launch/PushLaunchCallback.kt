/*
 * Route callback for push launches: a finished jump does nothing, and a failed one is logged with
 * its error code and bus.
 */
package app.route.launch

import app.router.RouteCallback
import app.log.Logger2
import com.ralsavex.zzrouter.vo.RouteBus

class PushLaunchCallback : RouteCallback {
    override fun onFinish(routeBus: RouteBus) {
    }

    override fun onFail(routeBus: RouteBus, errCode: Int) {
        Logger2.write(
            30,
            "[DoAppLaunchUtils] pushLaunch fail: errCode=$errCode $routeBus"
        )
    }
}
