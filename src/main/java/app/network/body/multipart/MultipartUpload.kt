package app.network.body.multipart

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Builds the multipart form body of an upload request: form fields and file parts, in the order
 * they are added, on top of OkHttp's [MultipartBody.Builder].
 */
object MultipartUpload {

    class MultipartUploadBuilder {
        private val builder = MultipartBody.Builder()

        /** The multipart type, e.g. [MultipartBody.FORM]. */
        fun setType(type: MediaType): MultipartUploadBuilder {
            builder.setType(type)
            return this
        }

        /** A file part: name, file name and the file's body. */
        fun addFormPart(name: String, fileName: String?, body: RequestBody): MultipartUploadBuilder {
            builder.addFormDataPart(name, fileName, body)
            return this
        }

        /** A plain form field; a null value is sent as an empty string. */
        fun addField(name: String, value: String?): MultipartUploadBuilder {
            builder.addFormDataPart(name, value ?: "")
            return this
        }

        fun build(): MultipartBody = builder.build()
    }
}
