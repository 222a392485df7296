/*
 * Sends the same request again while the response status is 500 to 599, for up to maxRetry extra
 * times, and closes each discarded response first.
 */
package app.net.security.impl

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 服务端返回5xx时重新请求，最多重试maxRetry次
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var response: Response = chain.proceed(request)
    var retryNum = 0

    // With maxRetry 2, three 503 answers mean three calls in all, and the third response is
    // returned.
    while (response != null && response.code() >= 500 && response.code() <= 599 && retryNum < maxRetry) {
      retryNum++
      response.close()
      response = chain.proceed(request)
    }

    return response
  }
}
