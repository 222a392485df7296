/*
 * Declares a Retrofit service for reading and saving a user's custom and base profile info and for
 * fetching setup options. The save calls post a request object as the body and get back a nullable
 * String; the two reads are parameterless GETs.
 */
package app.logout.api

import com.ralsavex.zennolio.business.mine.net.RequestSaveBaseInfo
import com.ralsavex.zennolio.business.mine.net.RequestSaveOuterInfo
import com.ralsavex.zennolio.business.mine.net.RequestSetupOptions
import com.ralsavex.zennolio.business.mine.vo.SetupOption
import com.ralsavex.zennolio.business.mine.vo.UserBaseInfo
import com.ralsavex.zennolio.business.mine.vo.UserOuterInfoVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingsApi {
    /**
     * 保存用户自定义信息
     */
    @POST("/bellania/hero_user/saveOuterInfo")
    fun saveOuterInfo(@Body extraInfoRequest: RequestSaveOuterInfo): NetworkCall<String?>

    /**
     * 获取用户自定义信息
     */
    @GET("/bellania/hero_user/queryOuterInfo")
    fun getOuterInfo(): NetworkCall<UserOuterInfoVo?>

    @GET("/bellania/hero_user/queryUserBaseInfo")
    fun getUserBaseInfo(): NetworkCall<UserBaseInfo?>

    @POST("/bellania/hero_user/saveUserBaseInfo")
    fun saveUserBaseInfo(@Body req: RequestSaveBaseInfo): NetworkCall<String?>

    /**
     * Uses POST with a RequestSetupOptions body; both the list and its entries are nullable, so
     * callers must handle null entries as well as a null list.
     */
    @POST("/bellania/hero_user/querySetupOptions")
    fun getSetupOptions(@Body req: RequestSetupOptions): NetworkCall<List<SetupOption?>?>
}
