/*
 * Turns a poster request into a Result: a null reply or a thrown error from the API call becomes a
 * failure. The picture is fetched separately with a blocking OkHttp call on the IO dispatcher.
 */
package com.ralsavex.base.poster.repository

import com.ralsavex.base.poster.model.request.SharePosterRequest
import com.ralsavex.base.poster.model.response.SharePosterResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import poster.api.PosterApi
import poster.repo.PosterRepository

/**
 * Poster request through [PosterApi]; the picture is fetched with a plain OkHttp GET.
 */
class SharePosterRepositoryImpl(private val api: PosterApi) : PosterRepository {

    /**
     * Built on the first download only; requestSharePoster never touches it.
     */
    private val client by lazy { OkHttpClient() }

    override suspend fun requestSharePoster(request: SharePosterRequest): Result<SharePosterResponse> =
        runCatching {
            // A null reply is turned into a failure rather than a success holding null.
            api.fetchSharePoster(request.scene, request.extParamJson, request.pictureType, request.pageUrl)
                ?: throw IllegalStateException("empty poster response")
        }

    override suspend fun downloadPicture(url: String): Result<ByteArray> = withContext(Dispatchers.IO) {
        runCatching {
            // use closes the response and its body on every path, including the throws below.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
                response.body()?.bytes() ?: throw IllegalStateException("empty body")
            }
        }
    }
}
