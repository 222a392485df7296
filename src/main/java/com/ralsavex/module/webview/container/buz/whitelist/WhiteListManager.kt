/*
 * Holds four WhitelistValidator instances that decide whether a URL may be loaded, may reach an
 * API, may receive synced cookies, or may carry appended query parameters, and keeps their lists
 * current. Construction seeds the lists from the JSON last saved under key_whitelist, or from
 * WebContainer.whitelistConfig when none is saved. It then installs strategies through
 * initValidators before applying strategy-specific settings, since those settings only reach a
 * checker of a matching type. executeUpdate fetches a fresh list through WhiteListLoader, saves it
 * and pushes it into the validators, coordinated by the companion lock together with the updating,
 * loaded and lastFailureTime fields. The verification methods delegate to a validator and report
 * usage through BuryingPointUtils.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import android.net.Uri
import android.os.SystemClock
import kotlinx.coroutines.runBlocking
import app.log.Logger2
import i.d0.i.f0.b.e.whitelist.WhiteListConfig
import i.d0.i.f0.b.e.whitelist.WhiteListLoader
import i.d0.i.f0.b.e.whitelist.strategy.HostSuffixWhiteListStrategy
import i.d0.i.f0.b.e.whitelist.strategy.PathWhiteListStrategy
import app.webview.ssl.ResultCallback
import app.webview.download.BuryingPointUtils
import app.webview.download.WebContainerPrefs
import app.webres.util.GsonUtils
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.whitelist.verifystrategy.ServerVerifyStrategy
import com.ralsavex.module.webview.container.buz.whitelist.verifystrategy.WithBlacklistStrategy
import com.ralsavex.module.webview.container.network.NetworkResponse

class WhiteListManager {
    /**
     * Checks URLs before loading; filled from urlDomainWhitePaths or config hosts, with
     * PathWhiteListStrategy as the fallback checker.
     */
    private val domainValidator: WhitelistValidator = WhitelistValidator()
    /**
     * Checks URLs for API access; filled from hosts or config ports, with
     * HostSuffixWhiteListStrategy as the fallback checker.
     */
    private val hostValidator: WhitelistValidator = WhitelistValidator()
    /**
     * Decides cookie syncing and findMatchingDomain; filled from cookies or config domains, with
     * WithBlacklistStrategy as the fallback checker and banCookies as its blacklist.
     */
    internal val cookieValidator: WhitelistValidator = WhitelistValidator()
    /**
     * Starts with eight built-in entries, each domain with and without a leading dot; a downloaded
     * or configured list is passed to updateWhitelist later, only when non-null.
     */
    private val queryParamValidator: WhitelistValidator = WhitelistValidator().apply {
        updateWhitelist(arrayListOf(
            ".market.example", "market.example", ".phones.example", "phones.example", ".goods.example", "goods.example", ".tools.example", "tools.example"
        ))
    }

    /**
     * True while a WhiteListLoader request is in flight; changed only under lock, and other
     * executeUpdate callers wait on lock while it is set.
     */
    private var updating: Boolean = false
    /**
     * Null until the first outcome; only true lets executeUpdate answer onSuccess without a
     * request, so null and false both lead to a fetch.
     */
    private var loaded: Boolean? = null
    /**
     * elapsedRealtime of the last failed response, 0 meaning none yet; an exception in onFailure
     * does not set it, so only failed responses start throttling.
     */
    private var lastFailureTime: Long = 0
    // 更新失败后，在此间隔内不再重新拉取白名单
    private val updateIntervalMillis: Long = 60 * 60 * 1000


    init {

        // A saved download wins as a whole: when key_whitelist yields an object, every list comes
        // from it, even a null one, and config is used only when nothing is saved.
        val whiteListConfig = WebContainer.whitelistConfig
        val whitelistJson = WebContainerPrefs.getString("key_whitelist", null)
        val download = if (whitelistJson != null) GsonUtils.fromJson(whitelistJson, WebDomainWhiteVo::class.java) else null
        // Config fields map under other names: hosts to load-URL paths, domains to cookies, paths
        // to banned cookies, ports to API hosts, excludes to query params; reloadFromConfig uses
        // the same mapping.
        val cachedWhitelist = if (download != null) download.urlDomainWhitePaths else whiteListConfig?.hosts
        val cachedCookies = if (download != null) download.cookies else whiteListConfig?.domains
        val cachedBanCookies = if (download != null) download.banCookies else whiteListConfig?.paths
        val cachedHosts = if (download != null) download.hosts else whiteListConfig?.ports
        val cachedQueryParams = if (download != null) download.urlAppendQueryParamsWhiteList else whiteListConfig?.excludes


        // These three lists are passed even when null; the query-param list is updated only when
        // non-null, so otherwise its built-in entries stay.
        domainValidator.updateWhitelist(cachedWhitelist)
        cookieValidator.updateWhitelist(cachedCookies)
        hostValidator.updateWhitelist(cachedHosts)
        cachedQueryParams?.let {
            queryParamValidator.updateWhitelist(it)
        }
        // Checkers must exist before the two setters below, which act only on a
        // ServerVerifyStrategy or WithBlacklistStrategy checker already installed.
        initValidators(whiteListConfig)
        // Only a saved download can set this flag; without one the checker's flag is left
        // unchanged.
        download?.canPassWhenCloudVerifyError()?.let {
            setCanPassWhenCloudVerifyError(it)
        }
        setBanCookies(cachedBanCookies)

    }

    /**
     * Uses PathWhiteListStrategy on the query-param list; no usage event is reported.
     */
    suspend fun checkQueryParams(url: String): ValidateResult {
        return queryParamValidator.verify(url)
    }

    suspend fun isUrlSafeToLoad(
        sourceTag: String?, url: String, uri: Uri?, method: String?, request: WhiteListExtendVO?
    ): ValidateResult {
        // When the container config's enableCache flag is true, verification, timing and usage
        // reporting are all skipped and a pass result is returned.
        if (WebContainer.config?.enableCache == true) {
            Logger2.log( "url verify disabled, return true")
            return ValidateResult.passResult()
        }

        // 记录开始时间
        val startTime = System.currentTimeMillis()

        // Only this check passes sourceTag, method and the extended request to the validator; the
        // result's cached flag is logged as 1 or 0.
        val result = domainValidator.verify(url, sourceTag, method, request)

        val endTime = System.currentTimeMillis()
        val timeElapsed = endTime - startTime

        WebContainer.apmLogger.logInfo("loadUrlTimeConsumed", mapOf(
            "url" to url,
            "cached" to if (result.cached) "1" else "0",
            "timeConsumed" to timeElapsed.toString()
        ))

        reportUsage("loadUrl", url, uri, result.isValid())
        return result
    }

    private fun reportUsage(type: String, url: String, uri: Uri?, valid: Boolean) {
        val scheme = uri?.scheme?.let {
            schme -> schme

        }?:""
        val host = uri?.host?.let {
            host -> host
        }?:""
        val schemeHost = "$scheme://$host"
        BuryingPointUtils.trackEvent("webWhiteAuth", "webUrlAuthUsage",
            "type", type, "schemeHost", schemeHost,
            "url", url, "authResult", if (valid) "1" else "0")

        if (!valid) {
            WebContainer.webProvider.errorReporter.report(
                "WebContainer_WhiteListManager_webUrlAuthFailed_$type",
                "type:$type url:$url")
        }
    }

    /**
     * The uri for reporting is parsed from url itself, whereas isUrlSafeToLoad takes it from the
     * caller.
     */
    suspend fun allowAccessApi(url: String): ValidateResult {
        val result = hostValidator.verify(url)
        reportUsage("accessApi", url, android.net.Uri.parse(
            url), result.isValid())
        return result
    }

    /**
     * Config strategies override existing checkers; the fallbacks below fill only a validator
     * still without one, so repeated calls keep earlier checkers unless config supplies new ones.
     */
    fun initValidators(whiteListConfig: WhiteListConfig?) {

        whiteListConfig?.loadUrlStrategy?.let {
            domainValidator.setUrlChecker(it)
        }

        whiteListConfig?.redirectStrategy?.let {
            cookieValidator.setUrlChecker(it)
        }

        whiteListConfig?.hostStrategy?.let {
            hostValidator.setUrlChecker(it)
        }

        if (domainValidator.urlChecker == null) {
            domainValidator.setUrlChecker(PathWhiteListStrategy())
        }

        if (cookieValidator.urlChecker == null) {
            cookieValidator.setUrlChecker(WithBlacklistStrategy())
        }

        if (hostValidator.urlChecker == null) {
            hostValidator.setUrlChecker(HostSuffixWhiteListStrategy())
        }

        // Always replaced, so any earlier query-param checker is discarded on each call.
        queryParamValidator.setUrlChecker(PathWhiteListStrategy())
    }

    /**
     * Reinstalls strategies from current config; lists are overwritten only when force is true,
     * and then only from non-null fields, so with force false the lists are not touched.
     */
    fun reloadFromConfig(force:Boolean) {

        val whiteListConfig = WebContainer.whitelistConfig

        initValidators(whiteListConfig)

        if (force){
            whiteListConfig?.hosts?.let {
                domainValidator.updateWhitelist(it)
            }

            whiteListConfig?.ports?.let {
                hostValidator.updateWhitelist(it)
            }

            whiteListConfig?.domains?.let {
                cookieValidator.updateWhitelist(it)
            }

            // Takes effect only if the cookie checker is a WithBlacklistStrategy at this point.
            whiteListConfig?.paths?.let {
                setBanCookies(it)
            }

            whiteListConfig?.excludes?.let {
                queryParamValidator.updateWhitelist(it)
            }
        }


    }

    /**
     * Does nothing unless the load-URL checker is a ServerVerifyStrategy.
     */
    private fun setCanPassWhenCloudVerifyError(canPass:Boolean) {
        domainValidator.urlChecker?.let {checker->
            if (checker is ServerVerifyStrategy){
                checker.canPassWhenCloudVerifyError = canPass
            }
        }
    }

    /**
     * Null banCookies sets the blacklist to null; duplicate entries collapse in the HashSet.
     */
    private fun setBanCookies(banCookies:List<String>?) {
        cookieValidator.urlChecker?.let {checker->
            if (checker is WithBlacklistStrategy){
                checker.blacklist = banCookies?.toHashSet()
            }
        }
    }

    /**
     * Suffix match against the cookie whitelist: for a.shop.example, entries .shop.example and
     * shop.example both match and whichever the whitelist yields first is returned; a null domain,
     * a null whitelist or no match gives null.
     */
    fun findMatchingDomain(requestDomain: String?): String? {
        return cookieValidator.whitelist?.toList()?.find { requestDomain?.endsWith(it) == true }
    }


    /**
     * Runs the update protocol under the companion lock: waits while a fetch runs, answers from
     * loaded when possible, otherwise starts one fetch whose callbacks reacquire the lock, record
     * the outcome and wake waiters.
     */
    fun executeUpdate(callback: UpdateCallback) {

        synchronized(lock) {
            // After waking, a waiter sees the finished fetch's state: onSuccess after a success,
            // onThrottled after a failed response, but a new fetch after an exception.
            if (updating) {
                try {
                    (lock as java.lang.Object).wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            if (loaded ?: false) {
                callback.onSuccess()
            } else {
                // An empty agent name counts as loaded, so later calls succeed at once without
                // fetching.
                val baseUrl = WebContainer.getAgentName()
                if (baseUrl.isEmpty()) {
                    Logger2.log( "base url is empty, no need to load WebWhiteList")
                    loaded = true
                   callback.onSuccess()
                    return
                }

                // updateIntervalMillis is 3,600,000 ms: a failure at elapsedRealtime 10,000,000
                // throttles calls until 13,600,000.
                if (lastFailureTime != 0L && SystemClock.elapsedRealtime() - lastFailureTime < updateIntervalMillis) {
                    callback.onThrottled()
                    Logger2.log("get hosts on frequently")
                    return
                }
                // Set before the request so concurrent callers block; every callback path clears
                // it and calls notifyAll.
                updating = true

                BuryingPointUtils.trackEvent("webWhiteAuth", "webHostsUpdateStartV2")
                // The callbacks reacquire lock themselves; as the lock is reentrant, this also
                // works if the loader answers on this thread.
                WhiteListLoader.loadWhiteList(domainValidator.urlChecker is ServerVerifyStrategy, object : ResultCallback<NetworkResponse<WebDomainWhiteVo>>() {
                    // loaded and lastFailureTime stay unchanged here, so the next call may fetch
                    // again without throttling.
                    override fun onFailure(t: Exception?) {
                        synchronized(lock) {
                            updating = false
                            callback.onError()
                            BuryingPointUtils.trackEvent("webWhiteAuth", "webHostsUpdateFailedV2", "type", "2")
                            (lock as java.lang.Object).notifyAll()
                        }
                    }

                    override fun onSuccess(response: NetworkResponse<WebDomainWhiteVo>) {
                        // Success needs respCode 0 and non-null data; a null payload or any other
                        // code sets loaded false and starts the throttle window.
                        if (response.respCode == 0) {
                            val result = response.respData
                            synchronized(lock) {
                                if (result != null) {
                                    loaded = true
                                    // Saved before applying, so a later construction's init seeds
                                    // the validators from this payload.
                                    WebContainerPrefs.putString2("key_whitelist", GsonUtils.toJson(result))
                                    domainValidator.updateWhitelist(result.urlDomainWhitePaths)
                                    cookieValidator.updateWhitelist(result.cookies)
                                    hostValidator.updateWhitelist(result.hosts)
                                    result.urlAppendQueryParamsWhiteList?.let {
                                        queryParamValidator.updateWhitelist(it)
                                    }
                                    setCanPassWhenCloudVerifyError(result.canPassWhenCloudVerifyError())
                                    setBanCookies(result.banCookies)
                                    // Callbacks run with lock held and before updating is cleared.
                                    callback.onSuccess()
                                    BuryingPointUtils.trackEvent("webWhiteAuth", "webHostsUpdateSuccessV2")
                                } else {
                                    loaded = false
                                    lastFailureTime = SystemClock.elapsedRealtime()
                                    callback.onFailed()
                                    BuryingPointUtils.trackEvent("webWhiteAuth", "webHostsUpdateFailedV2")
                                }
                                updating = false
                                (lock as java.lang.Object).notifyAll()
                            }
                        } else {
                            synchronized(lock) {
                                loaded = false
                                lastFailureTime = SystemClock.elapsedRealtime()
                                callback.onFailed()
                                updating = false
                                val errMsg = response.errMsg
                                BuryingPointUtils.trackEvent(
                                    "webWhiteAuth", "webHostsUpdateFailedV2",
                                    "type", "1", "code", response.respCode.toString(), "msg", errMsg ?: ""
                                )
                                (lock as java.lang.Object).notifyAll()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Each executeUpdate outcome maps to one method: onSuccess when already loaded or fetched,
     * onThrottled inside the failure window, onFailed for a bad response, onError for an
     * exception.
     */
    interface UpdateCallback {
        fun onThrottled()
        fun onError()
        fun onFailed()
        fun onSuccess()
    }

    /**
     * Starts an update for callers that do not wait for its outcome.
     */
    fun executeUpdate() = executeUpdate(NoOpUpdateCallback())

    /**
     * Alias of allowAccessApi, including its usage report.
     */
    suspend fun validateAccessApi(url: String): ValidateResult = allowAccessApi(url)

    /**
     * Whether cookies may be synced to [url]: checked by the cookie validator, on the calling
     * thread.
     */
    fun isSyncCookie(url: String, uri: Uri?): ValidateResult = runBlocking {
        // Unlike the load and API checks, no usage event is reported here.
        cookieValidator.verify(url)
    }

    /**
     * The host part of [uri], the key under which cookie writes are timed.
     */
    fun getHostForUri(uri: Uri?): String? = uri?.host

    /**
     * instance is created eagerly with the companion, and getInstance returns that same object to
     * Java callers.
     */
    companion object {
        @JvmField
        val instance = WhiteListManager()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Belongs to the companion, so every WhiteListManager shares it; executeUpdate and its
         * callbacks wait and notify on it.
         */
        val lock = java.lang.Object()
    }
}
