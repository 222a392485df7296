package hotfix.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.hotfix.vo.HotfixConfigVo
import retrofit2.http.GET

/**
 * 获取热修复补丁配置接口。
 */
interface HotfixConfigApi {

    /**
     * Absolute URL on the front-end config host, like the other native-*-config requests; the
     * answer lists the patches to load.
     */
    @GET("https://feconf.example/feconf/appfe.hero?keys=native-hotfix-config")
    fun getConfig(): NetworkCall<HotfixConfigVo>
}
