package com.ralsavex.module.rn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.rn.container.listener.RNActivityLauncher
import app.router.RouteJumper
import com.ralsavex.module.rn.container.RNContainerActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * Opens an RN page from `<scheme>://jump/core/reactNative/jump/<appName>?k=v`: the query comes as
 * the route extras, the last path segment names the app unless the query does, and the full route
 * url is kept as "url" for the container.
 */
@Route(action = "jump", pageType = "reactNative", tradeLine = "core")
class RNContainerJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        val args = Bundle(routeBus?.extras ?: Bundle()).apply {
            if (getString("appName").isNullOrEmpty()) {
                putString("appName", routeBus?.uri?.lastPathSegment)
            }
            if (getString("url").isNullOrEmpty()) {
                putString("url", routeBus?.url)
            }
        }
        val slot = RNActivityLauncher.acquireActivity(args.getString("appName"), RNContainerActivity::class.java)
        return RNActivityLauncher.createIntent(context, slot, args)
    }
}
