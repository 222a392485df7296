/*
 * Blocking HTTP helpers written as Kotlin extensions and exposed to Java as static methods of
 * SyncCalls. executeSync sends a Request, and parseResponse turns the Response into a typed
 * ZZRespData.
 */
@file:JvmName("SyncCalls")

package app.net

import app.net.security.impl.HttpClientHolder
import app.net.security.impl.JsonUtils
import com.google.gson.reflect.TypeToken
import com.ralsavex.module.network.retrofitzz.ZZRespData
import okhttp3.Request
import okhttp3.Response

/**
 * 在当前线程用 SDK 的 OkHttpClient 发出请求并等待响应；网络错误抛 IOException
 */
fun Request.executeSync(): Response = HttpClientHolder.client.newCall(this).execute()

/**
 * 把响应体按 {"respCode":..,"respData":{..}} 解析，respData 为 dataClass；读完即关闭响应。
 * 请求不成功、没有响应体或 JSON 不合法时返回 null
 */
fun <T> Response.parseResponse(dataClass: Class<T>): ZZRespData<T>? {
    use { response ->
        if (!response.isSuccessful) {
            return null
        }
        val body = response.body()?.string() ?: return null
        // Builds the ZZRespData<dataClass> type at runtime because T is erased, and Gson needs the
        // full generic type to fill respData.
        val type = TypeToken.getParameterized(ZZRespData::class.java, dataClass).type
        return JsonUtils.fromJson<ZZRespData<T>>(body, type)
    }
}
