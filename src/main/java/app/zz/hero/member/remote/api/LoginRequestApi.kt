package app.zz.hero.member.remote.api

import app.callback2.NetworkCall
import retrofit2.http.POST

/**
 * Requests made right after a login.
 */
interface LoginRequestApi {

    /**
     * 获取商家侠客会员信息 (JSON text, saved per uid)
     */
    @POST("/bellania/hero_member/sellerHeroMember")
    fun sellerHeroMember(): NetworkCall<String>
}
