/*
 * Defines the poster data operations as suspend calls that return a Result: requesting the share
 * poster and downloading picture bytes.
 */
package poster.repo

import com.ralsavex.base.poster.model.request.SharePosterRequest
import com.ralsavex.base.poster.model.response.SharePosterResponse

interface PosterRepository {
    suspend fun requestSharePoster(request: SharePosterRequest): Result<SharePosterResponse>
    suspend fun downloadPicture(url: String): Result<ByteArray>
}
