/*
 * Declares the Retrofit pair that writes and reads an IM chat's pinned and do-not-disturb options.
 * Both send a ZZRequestVo body map; the write returns a String and the read returns a
 * C2CChatInfoVo.
 */
package im.api

import com.ralsavex.zennolio.business.im.vo.C2CChatInfoVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

interface ImOptionApi {

    /**
     * 设置Im是否置顶/免打扰
     */
    @POST("/bellania/hero_user/setImOption")
    fun setImOption(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<String>

    /**
     * 获取Im是否置顶/免打扰
     */
    @POST("/bellania/hero_user/getImOption")
    fun getImOption(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<C2CChatInfoVo>

}
