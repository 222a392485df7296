/*
 * Declares two form-encoded POST endpoints that each take a JSON string in the condition field,
 * and TokenProvider wraps them as blocking calls for worker threads. fetchFederationToken supplies
 * upload credentials and fetchCosFileNameSync supplies the remote file name. Both return null
 * instead of throwing when the call, the body or the response data is missing, so callers treat
 * null as failure.
 */
package app.upload.video.cos

import androidx.annotation.WorkerThread
import app.callback2.ZZCallHolder
import app.callback2.NetworkCall
import app.upload.video.VideoUploader
import com.ralsavex.module.media.upload.video.cos.CosFileName
import com.ralsavex.module.media.upload.video.cos.FederationToken
import app.log.Logger2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.File
import org.json.JSONObject

interface CosApi {

    /**
     * 请求文件名
     */
    @FormUrlEncoded
    @POST("/bellania/media_logic/generateFileName")
    fun generateFileName(@Field("condition") condition: String): NetworkCall<CosFileName>

    /**
     * 获取联合身份临时凭证
     */
    @FormUrlEncoded
    @POST("/bellania/media_logic/getTmpFederationToken")
    fun getFederationToken(@Field("condition") condition: String): NetworkCall<FederationToken>

    companion object {
        // Always 0, as beginVersion returns a constant.
        val VERSION = beginVersion()
        private fun beginVersion(): Int {
            return 0
        }
    }

    object TokenProvider {
        @WorkerThread
        fun fetchFederationToken(): FederationToken? {
            try {
                val pathSign = VideoUploader.cosPathSign
                // When VideoUploader.cosPathSign is null or empty a fixed default is sent, giving
                // a condition of the form {"pathSign":"<value>"}.
                val response = ZZCallHolder.instance
                    .create(CosApi::class.java)
                    .getFederationToken("{\"pathSign\":\"${if (pathSign.isNullOrEmpty()) "1UMshEKfyQU" else pathSign}\"}")
                    .execute().body()
                return response?.respData
            } catch (t : Throwable) {
                Logger2.logThrowable(30, "VideoUploader -> ZZMediaApiService fetchFederationToken err", t)
                return null
            }
        }

        @WorkerThread
        fun fetchCosFileNameSync(videoFile: File): String? {
            try {
                // JSONObject.quote escapes the name into a JSON string; a 2048-byte clip.mp4 sends
                // {"fileName":"clip.mp4","size":2048}.
                val response = ZZCallHolder.instance
                    .create(CosApi::class.java)
                    .generateFileName("{\"fileName\":${JSONObject.quote(videoFile.name)},\"size\":${videoFile.length()}}")
                    .execute().body()
                return response?.respData?.fileName
            } catch (t : Throwable) {
                Logger2.logThrowable(30, "VideoUploader -> ZZMediaApiService fetchCosFileNameAsync err", t)
                return null
            }
        }
    }
}
