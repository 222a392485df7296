/*
 * Copies the query parameters of an original URL onto a landing page URL. processParameters
 * handles a null or empty original and otherwise calls processUrl. processUrl reads the original's
 * non-empty parameters through parseQueryParams, drops appName and, if anything is left, passes
 * the rest to rebuildUrl. rebuildUrl lets these parameters override the landing page's own ones,
 * picks an output layout from the fragment, path and query, and encodes the parameters with
 * buildQueryString. Failures are logged and return the landing page URL unchanged.
 */
package com.ralsavex.module.rn.fallback

import android.net.Uri
import app.rn.support.RnLogger

/**
 * 统一的 URL 参数处理器
 */
object RNUrlParameterProcessor {
    
    private val logger = RnLogger("RNUrlParameterProcessor")
    
    /**
     * Each key and value is percent-encoded with Uri.encode, and the pairs are joined by & in the
     * map's iteration order, so {"a b": "1", "c": "2"} gives a%20b=1&c=2. An empty map gives an
     * empty string, which callers test to decide whether to append a ?.
     */
    fun buildQueryString(params: Map<String, String>): String {
        return if (params.isNotEmpty()) {
            params.entries.joinToString("&") { entry ->
                val encodedKey = Uri.encode(entry.key)
                val encodedValue = Uri.encode(entry.value)
                "$encodedKey=$encodedValue"
            }
        } else {
            ""
        }
    }
    
    /**
     * 解析URI的查询参数（统一方法），忽略空值参数
     */
    fun parseQueryParams(uri: Uri): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // Names come from a set, and getQueryParameter returns the first decoded value, so
        // ?a=1&a=2&b= yields only a=1.
        uri.queryParameterNames.forEach { name ->
            val value = uri.getQueryParameter(name)
            if (!value.isNullOrEmpty()) {
                params[name] = value
            }
        }
        return params
    }
    
    /**
     * 处理URL参数 - 核心逻辑
     * 
     * @param landPageUrl 落地页URL
     * @param originalUrl 原始URL
     * @return 处理后的URL
     */
    fun processUrl(landPageUrl: String, originalUrl: String): String {
        try {
            logger.debug("Processing URL parameters, LandPageUrl: $landPageUrl, OriginalUrl: $originalUrl")
            
            val originalUri = Uri.parse(originalUrl)
            
            val originalParams = parseQueryParams(originalUri)
            
            // appName is never carried over to the landing page; if it was the only parameter, the
            // landing URL is returned as is.
            originalParams.remove("appName")
            
            if (originalParams.isEmpty()) {
                logger.debug("No parameters to process, returning original landPageUrl")
                return landPageUrl
            }
            
            // 重新构建URL
            val landPageUri = Uri.parse(landPageUrl)
            val result = rebuildUrl(landPageUri, originalParams)
            logger.debug("Processed URL: $result")
            return result
        } catch (e: Exception) {
            logger.error("URL processing failed: ${e.message}")
            // Any parse or build failure falls back to the unmodified landing URL.
            return landPageUrl
        }
    }
    
    /**
     * 重新构建URL，按路径、query和fragment的形态处理
     */
    fun rebuildUrl(uri: Uri, newParams: Map<String, String>): String {
        val path = uri.path ?: ""
        val fragment = uri.fragment
        val queryParts = uri.query
        
        // 合并参数：保留现有的和新增的
        val finalParams = mutableMapOf<String, String>()
        
        // 首先添加现有的参数（使用统一方法）
        if (!queryParts.isNullOrEmpty()) {
            // The map keeps insertion order, and putAll replaces values in place, so landing
            // ?a=1&b=2 with new {b=3, c=4} gives a=1&b=3&c=4.
            val existingParams = parseQueryParams(uri)
            existingParams.forEach { (key, value) ->
                finalParams[key] = value
            }
        }
        
        // 然后添加新的参数（新的参数会覆盖重复的）
        finalParams.putAll(newParams)
        
        // 按优先级处理不同的URL格式
        return when {
            // 情况1：有fragment且路径包含.html - 保留fragment，只更新或添加参数
            fragment != null && path.contains(".html") -> {
                // 使用.html路径，保留原始fragment结构
                val basePath = "${uri.scheme}://${uri.authority}${uri.path}"
                val queryPart = buildQueryString(finalParams)
                if (queryPart.isNotEmpty()) {
                    "$basePath?$queryPart#$fragment"
                } else {
                    "$basePath#$fragment"
                }
            }
            // 情况2：有fragment且有query参数
            fragment != null && queryParts.isNullOrEmpty().not() -> {
                // 有query部分，在其基础上拼接fragment路径
                val basePath = "${uri.scheme}://${uri.authority}${uri.path}"
                val fragmentPart = if (fragment.startsWith("/")) {
                    "$basePath$fragment"
                } else {
                    "$basePath/$fragment"
                }
                val queryPart = buildQueryString(finalParams)
                if (queryPart.isNotEmpty()) {
                    "$fragmentPart?$queryPart#$fragment"
                } else {
                    "$fragmentPart#$fragment"
                }
            }
            // 情况3：有path，没有fragment和query参数
            (path.isNotEmpty() && fragment == null && queryParts.isNullOrEmpty()) -> {
                // With no existing query, finalParams holds only the new parameters.
                var result = "${uri.scheme}://${uri.authority}${uri.path}"
                val queryPart = buildQueryString(finalParams)
                if (queryPart.isNotEmpty()) {
                    result = "$result?$queryPart"
                }
                result
            }
            // 情况4：有query参数但没有fragment - 拼接到QueryParams
            (!queryParts.isNullOrEmpty() && fragment == null) -> {
                var result = "${uri.scheme}://${uri.authority}${uri.path}"
                val queryPart = buildQueryString(finalParams)
                if (queryPart.isNotEmpty()) {
                    result = "$result?$queryPart"
                }
                result
            }
            // 情况5：其它情况 - 拼接参数和fragment
            else -> {
                // Reached when a fragment exists with neither a query nor an .html path, or when
                // the path, query and fragment are all absent.
                var result = "${uri.scheme}://${uri.authority}${uri.path}"
                val queryPart = buildQueryString(finalParams)
                val fragment = uri.fragment
                if (queryPart.isNotEmpty()) {
                    result = "$result?$queryPart"
                }
                // An empty fragment is not written, so no bare # is appended.
                if (!fragment.isNullOrEmpty()) {
                    result = "$result#$fragment"
                }
                result
            }
        }
    }
    
    /**
     * 外部调用入口
     */
    fun processParameters(landPageUrl: String, originalUrl: String?): String {
        // A null or empty original skips parsing entirely.
        if (originalUrl.isNullOrEmpty()) {
            return landPageUrl
        }
        
        return try {
            processUrl(landPageUrl, originalUrl)
        } catch (e: Exception) {
            logger.error("URL parameter processing failed: ${e.message}")
            landPageUrl
        }
    }
}
