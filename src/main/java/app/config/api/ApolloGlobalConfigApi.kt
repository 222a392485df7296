/*
 * Declares two Retrofit GET endpoints that query different settings keys but decode into the same
 * ApolloGlobalConfigVo type.
 */
package app.config.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo
import retrofit2.http.GET

/**
 * Apollo全局配置接口
 */
interface ApolloGlobalConfigApi {

    /**
     * Full URLs override the Retrofit base URL, unlike the relative path in AppGlobalConfigApi.
     */
    @GET("https://config.example/settings?keys=native-global-config")
    fun fetchGlobalConfig(): NetworkCall<ApolloGlobalConfigVo>

    @GET("https://config.example/settings?keys=hero-netproxy-operation-config")
    fun fetchNetProxyConfig(): NetworkCall<ApolloGlobalConfigVo>
}
