/*
 * Sends HTTP requests through the shared client from OkHttpClientHolder and turns each JSON reply
 * into a NetworkResponse of the type that the caller's ResultCallback subclass declares.
 * sendRequest builds the request with a user agent, a channel cookie and any headers from the
 * container's headers provider, then enqueues it. ResponseCallback reads the body on OkHttp's
 * callback thread, finds the target type through getCallbackType, parses it with GsonUtils and
 * sends the outcome to onSuccess or onFailure. The user agent is computed once and kept in
 * userAgentCache. Most methods first ask PatchProxy and, when its result is supported, return that
 * result instead of running their own body.
 */
package app.webview.ssl

import android.text.TextUtils
import android.webkit.WebView
import app.webres.util.GsonUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.network.NetworkResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okio.Buffer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object NetworkRequester{
	@JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
	@JvmField
	var userAgentCache: String? = null
	/**
	 * Resolves the Gson target type for a callback by delegating to getCallbackType2, unless a
	 * patch supplies the type.
	 */
	private fun getCallbackType(callback: ResultCallback<*>?): Type {
                var patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(callback),
                        this, changeQuickRedirect, false, 26490, arrayOf<Class<*>>(
                        ResultCallback::class.java), Type::class.java)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as Type
                }
                return getCallbackType2(callback)
			}

	/**
	 * A null body leaves the builder's default GET, and a non-null body makes the request a POST.
	 * The call is asynchronous, so this returns before either callback method runs.
	 */
	fun <T> sendRequest(url: String, body: RequestBody?, callback: ResultCallback<NetworkResponse<T>>) {
		if (PatchProxy.proxy(arrayOf<Any?>(url, body, callback), this, changeQuickRedirect, false, 26491,
				arrayOf<Class<*>>(String::class.java, RequestBody::class.java, ResultCallback::class.java), Void.TYPE).isSupported) {
			return
		}
		val builder = Request.Builder().url(url)
		if (body != null) {
			builder.post(body)
		}
		// Each header is set in its own try because OkHttp's header() throws on characters it
		// rejects. A bad value then skips only that header and not the whole request.
		try {
			builder.header("User-Agent", userAgent)
		} catch (igor: Throwable) {
		}
		try {
			// The cookie carries only t plus the channel. Because header() replaces any earlier
			// value, a provider header with the same name, applied below, overrides this cookie or
			// the user agent.
			builder.header("Cookie", "t=" + WebContainer.getChannel())
		} catch (igor: Throwable) {
		}
		val extraHeadersProvider = WebContainer.getProvider().headersProvider
		if (extraHeadersProvider != null) {
			val extraHeaders = extraHeadersProvider.getHeaders()
			if (extraHeaders != null) {
				run {
					for (i in extraHeaders.entries) {
						try {
							builder.header(i.key, i.value)
						} catch (igor: Throwable) {
							i.key
							i.value
						}
					}
				}
			}
		}
		val request = builder.build()
		val call = OkHttpClientHolder.client.newCall(request)
		call.enqueue(ResponseCallback(callback, request))
	}

	/**
	 * Takes the http.agent system property and falls back to a WebView's user agent string when
	 * that is null or empty. It then sanitizes the string so it can be sent as a header value.
	 */
	val userAgent: String
		get() {
                var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
                        this, changeQuickRedirect, false, 26489, arrayOf<Class<*>>(), String::class.java)
            return if (patchProxyResult.isSupported) patchProxyResult.result as String else {
                if (userAgentCache == null) {
                    val result = StringBuilder()
                    try {
                        var agent = System.getProperty("http.agent")
                        if (TextUtils.isEmpty(agent)) {
                            // Any exception here is reported below and leaves the cache null. The
                            // getter then returns an empty string, and the next read tries again.
                            agent = WebView(WebContainer.getApplication()).settings.userAgentString
                        }
                        val length = agent.length
                        var i = 0
                        // The scan stops at the first code point outside 32..126, and the inner
                        // loop then rewrites the rest, so the string is copied only when needed.
                        // Example: "Mozilla/5.0 (Ü)" becomes "Mozilla/5.0 (?)". A surrogate pair
                        // counts as one code point and yields a single '?'.
                        while (i < length) {
                            val codePoint = agent.codePointAt(i)
                            if (codePoint !in 32..126) {
                                // Replace characters that are non-printable or non-ASCII with '?'.
                                val stringBuffer = Buffer()
                                    .writeUtf8(agent, 0, i)
                                    .writeUtf8CodePoint('?'.code)
                                var j = i + Character.charCount(codePoint)
                                while (j < length) {
                                    val codePoint2 = agent.codePointAt(j)
                                    stringBuffer.writeUtf8CodePoint(
                                        if (codePoint2 >= 32 && codePoint2 < 127) codePoint2 else '?'.code
                                    )
                                    j += Character.charCount(codePoint2)
                                }
                                agent = stringBuffer.readUtf8()
                                stringBuffer.skip(stringBuffer.size())
                                break
                            }
                            i += Character.charCount(codePoint)
                        }
                        // result is still empty here, so the cache holds exactly the sanitized
                        // agent.
                        userAgentCache = result.append(agent).toString()
                        if (WebContainer.initialized) {
                            WebContainer.getProvider().logger.log("NetworkRequest", "userAgent:" + userAgentCache)
                        }
                    } catch (throwable: Throwable) {
                        WebContainer.getProvider().errorReporter.report("getUserAgent", throwable)
                    }
                }

                // An empty string is returned when the computation failed.
                userAgentCache ?: ""
            }    }

	/**
	 * Bridges OkHttp's Callback to a ResultCallback. The request is kept only for logging and
	 * error reports.
	 */
	private class ResponseCallback<T>(private val callback: ResultCallback<NetworkResponse<T>>, private val request: Request) : Callback {
		/**
		 * Connection, timeout and cancellation failures reach the caller as the raw IOException,
		 * without wrapping.
		 */
		override fun onFailure(call: Call, e: IOException) {
			var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(call, e), this, changeQuickRedirect, false,
					26494, arrayOf<Class<*>>(Call::class.java, IOException::class.java), Void.TYPE)
			if (patchProxyResult.isSupported) {
				return
			} else {
				callback.onFailure(e)
				WebContainer.getProvider().logger.log("NetworkRequest", "[onFailure] error:" + e.message)
			}
		}

		@Suppress("UNCHECKED_CAST")
		override fun onResponse(call: Call, response: Response) {
			var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(call, response), this, changeQuickRedirect, false,
					26495, arrayOf<Class<*>>(Call::class.java, Response::class.java), Void.TYPE)
			if (patchProxyResult.isSupported) {
				return
			}
			// The body is read once and logged in full, and a missing body is treated as an empty
			// string. The status code is not checked, so a 4xx or 5xx body is parsed the same way
			// as a 2xx body.
			val result = try {
				val data = if (response.body() != null) response.body()!!.string() else ""
				WebContainer.getProvider().logger.log("NetworkRequest", "[onResponse] url:" + request.url() + " code:" + response.code() + " response:" + data)
				GsonUtils.fromJsonType<Any>(
						data,
						NetworkRequester.getCallbackType(callback)
				) as NetworkResponse<T>?
			} catch (throwable: Throwable) {
				WebContainer.getProvider().errorReporter.report("接口数据解析失败", throwable)
				callback.onFailure(Exception("接口数据解析失败", throwable))
				return
			}
			// Exceptions thrown by the caller's own onSuccess or onFailure are reported, not
			// rethrown, so they do not propagate into OkHttp's callback thread.
			try {
				if (result != null) {
					callback.onSuccess(result)
				} else {
					callback.onFailure(Exception("response为空"))
				}
			} catch (throwable: Throwable) {
				WebContainer.getProvider().errorReporter.report("处理接口返回数据异常, url:" + request.url(), throwable)
			}
		}

		companion object {
			@JvmField
            var changeQuickRedirect: ChangeQuickRedirect?=null
		}
	}
	/**
	 * Reads the first type argument of the callback's direct generic superclass. Example: for
	 * object : ResultCallback<NetworkResponse<User>>() the result is NetworkResponse<User>, which
	 * is what Gson needs. A null callback yields Any. If the direct superclass is not
	 * parameterized, the cast throws ClassCastException, so the callback must be a direct subclass
	 * that names its type.
	 */
	private fun getCallbackType2(callback: ResultCallback<*>?): Type {
		return if (callback == null) {
			Any::class.java
		} else {
			var param: Type? = null
			// A patch may supply the type in place of reflection.
			val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), callback, ResultCallback.changeQuickRedirect, false, 26496,
					arrayOf<Class<*>>(), Type::class.java)
			if (patchProxyResult.isSupported) {
				param = patchProxyResult.result as Type?
			} else {
				val superClass = callback.javaClass.genericSuperclass as ParameterizedType?
				if (superClass != null) {
					val result = superClass.actualTypeArguments
					if (result != null) {
						param = result[0]
					}
				}
			}
			param ?: throw IllegalStateException("callback:" + callback + "#泛型参数不正确")
		}
	}
}
