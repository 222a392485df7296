/*
 * Wraps one OkHttp client that uploads log files as multipart posts and reports each outcome to a
 * ResultCallback. The client is built on first use and then reused, with 20-second connect, read
 * and write timeouts. When trustAllCerts is set, it accepts any server certificate and host name
 * through TrustAllManager. sendPostRequest builds the request and queues it, and ReplyCallback
 * turns the reply body into a success flag.
 */
package app.lego.logsend

import lego.callback.ResultCallback
import lego.log.Logger2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

/**
 * Log upload network client wrapper.
 */
internal class NetworkClient(val logger: Logger2, val trustAllCerts: Boolean) {

    /**
     * This stays null until getHttpClient first runs; after that every request shares the cached
     * client.
     */
    private var httpClient: OkHttpClient? = null

    fun getHttpClient(): OkHttpClient = httpClient ?: run {
        val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
        // Certificate and host name checks are skipped only when trustAllCerts is set
        if (trustAllCerts) {
            // If SSL setup throws, the trace is printed and the client is built with the builder's
            // default TLS handling.
            try {
                val trustAllManager = TrustAllManager()
                // This local array hides the trustAllCerts property inside the try.
                val trustAllCerts = arrayOf<TrustManager>(trustAllManager)
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustAllCerts, SecureRandom())
                clientBuilder.sslSocketFactory(sslContext.socketFactory, trustAllManager)
                        .hostnameVerifier { _, _ -> true }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        clientBuilder.build().apply { httpClient = this }
    }

    /**
     * Posts the file as a multipart form (the file under fileKey, plus params) with the given
     * headers; the listener hears success only when the server answers "true". A request that
     * cannot be built fails the listener at once.
     */
    fun sendPostRequest(url: String, fileKey: String, file: File, params: Map<String, String>?,
                        headers: Map<String, String>?, listener: ResultCallback?) {
        try {
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Text fields go in before the file part; a null map adds none.
            params?.forEach { (key, value) -> bodyBuilder.addFormDataPart(key, value) }
            bodyBuilder.addFormDataPart(fileKey, file.name,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file))
            val requestBuilder = Request.Builder().url(url).post(bodyBuilder.build())
            headers?.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
            // enqueue returns at once, and the listener is called later from OkHttp's callback.
            getHttpClient().newCall(requestBuilder.build()).enqueue(ReplyCallback(listener))
        } catch (e: Throwable) {
            logger.error(e, "LegoNetworkClient", "sendPostRequest error")
            listener?.onResult(false, e.toString())
        }
    }

    private class ReplyCallback(private val listener: ResultCallback?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener?.onResult(false, e.message ?: "")
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()?.string()
            // Success needs the body to be exactly "true"; any other text or a missing body is a
            // failure, and the text is passed on as the message.
            listener?.onResult("true" == body, body ?: "")
        }
    }

}
