package main.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.main.vo.MainTabConfigVo
import retrofit2.http.POST

/**
 * 获取底部 TabBar 配置接口。
 */
interface MainTabApi {

    /**
     * 拉取底部导航配置。
     */
    @POST("/bellania/hero_social_interaction/getBottomTabBarV1")
    fun fetchBottomTabBar(): NetworkCall<MainTabConfigVo?>
}
