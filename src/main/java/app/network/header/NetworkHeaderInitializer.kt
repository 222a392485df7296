package app.network.header

import app.boot.task.TaskAction
import app.boot2.AppConfigBoot
import app.boot3.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.zennolio.module.network.header.NetworkHeaderManager

/**
 * 网络请求头初始化：写入每个请求 Cookie 里的固定参数（平台标识、版本、渠道、64 位支持、分辨率），
 * 之后 NetworkHeaderManager 的请求头和 CookieHelper 的 Cookie 都带上它们（React Native 容器的 Cookie 也依赖它）
 */
@Boot(name = "NetworkHeader", dependencies = [AppConfigBoot::class, NetworkBoot::class])
class NetworkHeaderInitializer : TaskAction {
    override fun execute2(config: ModuleConfig) {
        NetworkHeaderManager.CookieParams.putParams()
    }
}
