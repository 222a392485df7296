/*
 * Retrofit GET endpoint that sends a page url as the url query parameter and returns developer
 * info for it.
 */
package debugger.api

import com.ralsavex.module.webview.debugger.databean.DevelopersInfoBean

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 说明：
 * 获取当前url的开发说明
 * */
interface UrlMessageApi {
    @GET("appcicd/apptool/geturlmessage")
    fun getUrlMessage(@Query("url") url: String): Call<DevelopersInfoBean>
}
